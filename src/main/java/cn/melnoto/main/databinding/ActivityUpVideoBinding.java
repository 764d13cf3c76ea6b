/*
 * Binds the activity_up_video layout: a ConstraintLayout root with three ImageViews and one
 * TextView. bind looks up the four children by ID in the order civ_user, iv_my_bg, iv_nodata,
 * tv_name and builds the binding only when all of them exist. Otherwise it throws a
 * NullPointerException naming the first absent ID. Both inflate methods go through bind, so every
 * instance they return has all five references set.
 */
package cn.melnoto.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.melnoto.main.R;

public final class ActivityUpVideoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView civUser;

  @NonNull
  public final ImageView ivMyBg;

  @NonNull
  public final ImageView ivNodata;

  @NonNull
  public final TextView tvName;

  /**
   * Stores the references as given; only bind checks them for null.
   */
  public ActivityUpVideoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView civUser,
      @NonNull ImageView ivMyBg, @NonNull ImageView ivNodata, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.civUser = civUser;
    this.ivMyBg = ivMyBg;
    this.ivNodata = ivNodata;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root, not parent, is returned; a null parent combined
    // with attachToParent set to true fails at addView.
    View root = inflater.inflate(R.layout.activity_up_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpVideoBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's ID for the error message.
    int id;
    // For example, with civ_user and iv_my_bg present but iv_nodata missing, the third check
    // breaks out and tv_name is never searched.
    missingId: {
      id = R.id.civ_user;
      ImageView civUser = rootView.findViewById(id);
      if (civUser == null) {
        break missingId;
      }

      id = R.id.iv_my_bg;
      ImageView ivMyBg = rootView.findViewById(id);
      if (ivMyBg == null) {
        break missingId;
      }

      id = R.id.iv_nodata;
      ImageView ivNodata = rootView.findViewById(id);
      if (ivNodata == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the view passed to bind is a ConstraintLayout.
      return new ActivityUpVideoBinding((ConstraintLayout) rootView, civUser, ivMyBg, ivNodata,
          tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
