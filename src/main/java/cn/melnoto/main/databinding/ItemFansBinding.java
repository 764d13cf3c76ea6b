/*
 * Wraps the item_fans layout, a LinearLayout root with two image views, one untyped view and five
 * text views, in a holder of final fields. inflate creates the tree without attaching, optionally
 * adds it to the parent, and passes it to bind, which looks up all eight children in a fixed order
 * and either builds the holder or throws for the first id it cannot find.
 */
package cn.melnoto.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.melnoto.main.R;

public final class ItemFansBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView isSel;

  @NonNull
  public final View isShow;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvDgz;

  @NonNull
  public final TextView tvGz;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the views as given without checks; bind is the path that ensures none is null.
   */
  public ItemFansBinding(@NonNull LinearLayout rootView, @NonNull ImageView isSel,
      @NonNull View isShow, @NonNull ImageView ivImage, @NonNull TextView tvDgz,
      @NonNull TextView tvGz, @NonNull TextView tvMessage, @NonNull TextView tvTime,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.isSel = isSel;
    this.isShow = isShow;
    this.ivImage = ivImage;
    this.tvDgz = tvDgz;
    this.tvGz = tvGz;
    this.tvMessage = tvMessage;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFansBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching by hand after inflating keeps the return value as the layout root; with
    // attachToParent true the parent has to be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.item_fans, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFansBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.is_sel;
      ImageView isSel = (ImageView) rootView.findViewById(id);
      if (isSel == null) {
        break missingId;
      }

      id = R.id.is_show;
      // Kept as a plain View, so any widget type with this id is accepted without a cast.
      View isShow = rootView.findViewById(id);
      if (isShow == null) {
        break missingId;
      }

      // Example: if is_sel and is_show are found but iv_image is not, id holds R.id.iv_image at
      // the break and the message ends with its id/iv_image name.
      id = R.id.iv_image;
      ImageView ivImage = (ImageView) rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tv_dgz;
      TextView tvDgz = (TextView) rootView.findViewById(id);
      if (tvDgz == null) {
        break missingId;
      }

      id = R.id.tv_gz;
      TextView tvGz = (TextView) rootView.findViewById(id);
      if (tvGz == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = (TextView) rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = (TextView) rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the root has to be a LinearLayout or the
      // cast throws.
      return new ItemFansBinding((LinearLayout) rootView, isSel, isShow, ivImage, tvDgz, tvGz,
          tvMessage, tvTime, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
