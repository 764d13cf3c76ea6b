/*
 * Binds the item_user_film layout: a LinearLayout root with a FlowLayout from the base view
 * package, five ImageViews and three TextViews, all required. inflate builds the views from the
 * resource and hands the root to bind, which resolves every child by id in a fixed order and fails
 * on the first one that is absent. The resulting object only holds references and does not set any
 * content on the views.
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

import com.welvovel.base.view.FlowLayout;

public final class ItemUserFilmBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FlowLayout flowLayout;

  @NonNull
  public final ImageView ivImg1;

  @NonNull
  public final ImageView ivImg2;

  @NonNull
  public final ImageView ivImg3;

  @NonNull
  public final ImageView ivImg4;

  @NonNull
  public final ImageView ivUser;

  /**
   * This field is typed as TextView, and bind casts iv_user_name to TextView, so the layout must
   * use a TextView or a subclass there.
   */
  @NonNull
  public final TextView ivUserName;

  @NonNull
  public final TextView tvDz;

  @NonNull
  public final TextView tvPdTitle;

  public ItemUserFilmBinding(@NonNull LinearLayout rootView, @NonNull FlowLayout flowLayout,
      @NonNull ImageView ivImg1, @NonNull ImageView ivImg2, @NonNull ImageView ivImg3,
      @NonNull ImageView ivImg4, @NonNull ImageView ivUser, @NonNull TextView ivUserName,
      @NonNull TextView tvDz, @NonNull TextView tvPdTitle) {
    this.rootView = rootView;
    this.flowLayout = flowLayout;
    this.ivImg1 = ivImg1;
    this.ivImg2 = ivImg2;
    this.ivImg3 = ivImg3;
    this.ivImg4 = ivImg4;
    this.ivUser = ivUser;
    this.ivUserName = ivUserName;
    this.tvDz = tvDz;
    this.tvPdTitle = tvPdTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserFilmBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, returning a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserFilmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_user_film, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserFilmBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error can name the missing one.
    int id;
    // The FlowLayout is looked up first, so a layout missing both flowLayout and iv_img1 reports
    // flowLayout; a view of the wrong class under an id throws ClassCastException instead of this
    // message.
    missingId: {
      id = R.id.flowLayout;
      FlowLayout flowLayout = (FlowLayout) rootView.findViewById(id);
      if (flowLayout == null) {
        break missingId;
      }

      id = R.id.iv_img1;
      ImageView ivImg1 = (ImageView) rootView.findViewById(id);
      if (ivImg1 == null) {
        break missingId;
      }

      id = R.id.iv_img2;
      ImageView ivImg2 = (ImageView) rootView.findViewById(id);
      if (ivImg2 == null) {
        break missingId;
      }

      id = R.id.iv_img3;
      ImageView ivImg3 = (ImageView) rootView.findViewById(id);
      if (ivImg3 == null) {
        break missingId;
      }

      id = R.id.iv_img4;
      ImageView ivImg4 = (ImageView) rootView.findViewById(id);
      if (ivImg4 == null) {
        break missingId;
      }

      id = R.id.iv_user;
      ImageView ivUser = (ImageView) rootView.findViewById(id);
      if (ivUser == null) {
        break missingId;
      }

      id = R.id.iv_user_name;
      TextView ivUserName = (TextView) rootView.findViewById(id);
      if (ivUserName == null) {
        break missingId;
      }

      id = R.id.tv_dz;
      TextView tvDz = (TextView) rootView.findViewById(id);
      if (tvDz == null) {
        break missingId;
      }

      id = R.id.tv_pd_title;
      TextView tvPdTitle = (TextView) rootView.findViewById(id);
      if (tvPdTitle == null) {
        break missingId;
      }

      // The four image views are passed in numeric order, ivImg1 to ivImg4, matching the
      // constructor's parameter order; swapping these arguments would silently cross-wire fields
      // of the same type.
      return new ItemUserFilmBinding((LinearLayout) rootView, flowLayout, ivImg1, ivImg2, ivImg3,
          ivImg4, ivUser, ivUserName, tvDz, tvPdTitle);
    }
    // id holds the last value assigned before the break, so it is the first id that findViewById
    // could not find.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
