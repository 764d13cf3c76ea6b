/*
 * Binds the dialog_to_new_app layout, rooted in a RelativeLayout, to four child views: two images
 * and two text views. Both inflate overloads inflate that layout and pass the root to bind. bind
 * looks the children up in a fixed order and throws with the name of the first absent ID, so a
 * returned binding never holds a null field.
 */
package cn.melnoto.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.melnoto.main.R;

public final class DialogToNewAppBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView appLogo;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final TextView tvAppUpdate;

  @NonNull
  public final TextView tvContent;

  public DialogToNewAppBinding(@NonNull RelativeLayout rootView, @NonNull ImageView appLogo,
      @NonNull ImageView ivBg, @NonNull TextView tvAppUpdate, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.appLogo = appLogo;
    this.ivBg = ivBg;
    this.tvAppUpdate = tvAppUpdate;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogToNewAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogToNewAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached; when attachToParent is true it is added with addView below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_to_new_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogToNewAppBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.app_logo;
      ImageView appLogo = rootView.findViewById(id);
      if (appLogo == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.tvAppUpdate;
      TextView tvAppUpdate = rootView.findViewById(id);
      if (tvAppUpdate == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout raises ClassCastException here, after all four
      // children were found.
      return new DialogToNewAppBinding((RelativeLayout) rootView, appLogo, ivBg, tvAppUpdate,
          tvContent);
    }
    // With app_logo and iv_bg present but tvAppUpdate absent, id is still R.id.tvAppUpdate, and
    // the message ends in that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
