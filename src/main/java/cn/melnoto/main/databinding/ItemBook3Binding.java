/*
 * Wraps the item_book3 layout, a ConstraintLayout root holding a RoundImageView with id image and
 * a TextView with id tv_vod_name. Both inflate overloads inflate the layout and pass its root to
 * bind. bind looks up both children and returns the binding, or throws a NullPointerException with
 * the resource name of the first id it cannot find.
 */
package cn.melnoto.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.melnoto.main.R;

import com.welvovel.base.view.RoundImageView;

public final class ItemBook3Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RoundImageView image;

  @NonNull
  public final TextView tvVodName;

  public ItemBook3Binding(@NonNull ConstraintLayout rootView, @NonNull RoundImageView image,
      @NonNull TextView tvVodName) {
    this.rootView = rootView;
    this.image = image;
    this.tvVodName = tvVodName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBook3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBook3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the result is the item's own root; attachToParent true adds it to
    // the parent by hand, so parent must not be null.
    View root = inflater.inflate(R.layout.item_book3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBook3Binding bind(@NonNull View rootView) {
    int id;
    // The break leaves id on the child that failed. For example, a layout with image but without
    // tv_vod_name reports tv_vod_name. A root that is not a ConstraintLayout throws
    // ClassCastException at the return.
    missingId: {
      id = R.id.image;
      RoundImageView image = (RoundImageView) rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.tv_vod_name;
      TextView tvVodName = (TextView) rootView.findViewById(id);
      if (tvVodName == null) {
        break missingId;
      }

      return new ItemBook3Binding((ConstraintLayout) rootView, image, tvVodName);
    }
    // Reached only via break; the resource name of id makes the error readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
