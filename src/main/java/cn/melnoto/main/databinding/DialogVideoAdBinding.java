/*
 * Binds the dialog_video_ad layout, a RelativeLayout holding two text views, so callers get typed
 * fields instead of calling findViewById. inflate produces the tree and defers to bind, which
 * checks tv_quit then tv_submit and throws naming the first one missing.
 */
package cn.melnoto.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.melnoto.main.R;

public final class DialogVideoAdBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView tvQuit;

  @NonNull
  public final TextView tvSubmit;

  public DialogVideoAdBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvQuit,
      @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.tvQuit = tvQuit;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVideoAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVideoAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached even when a parent is given, so the parent only informs layout
    // params; addView below attaches it when requested and fails on a null parent.
    View root = inflater.inflate(R.layout.dialog_video_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVideoAdBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tv_quit;
      TextView tvQuit = rootView.findViewById(id);
      if (tvQuit == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      // The cast succeeds only when the bound root is a RelativeLayout.
      return new DialogVideoAdBinding((RelativeLayout) rootView, tvQuit, tvSubmit);
    }
    // If tv_quit is found but tv_submit is not, id is R.id.tv_submit here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
