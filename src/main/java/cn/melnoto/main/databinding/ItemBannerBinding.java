/*
 * Wraps the item_banner layout, a RelativeLayout root holding a FrameLayout with id
 * express_ad_container and an ImageView with id img. The inflate overloads inflate the layout and
 * pass its root to bind. bind looks up both children and throws a NullPointerException naming the
 * first id it cannot find.
 */
package cn.melnoto.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.melnoto.main.R;

public final class ItemBannerBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout expressAdContainer;

  @NonNull
  public final ImageView img;

  public ItemBannerBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout expressAdContainer, @NonNull ImageView img) {
    this.rootView = rootView;
    this.expressAdContainer = expressAdContainer;
    this.img = img;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; with attachToParent true it is added by hand and
    // must not be null.
    View root = inflater.inflate(R.layout.item_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBannerBinding bind(@NonNull View rootView) {
    int id;
    // The order of lookups decides which name the error reports: if both children are missing, id
    // is still R.id.express_ad_container at the break, so only that id is named and img is never
    // searched.
    missingId: {
      id = R.id.express_ad_container;
      FrameLayout expressAdContainer = (FrameLayout) rootView.findViewById(id);
      if (expressAdContainer == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = (ImageView) rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a root of another type throws ClassCastException
      // here.
      return new ItemBannerBinding((RelativeLayout) rootView, expressAdContainer, img);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
