/*
 * Binds the dialog_quit layout, which has a LinearLayout root holding an inner LinearLayout, a
 * FrameLayout and two TextViews. Both inflate paths hand the tree to bind. bind looks up the four
 * children by ID and throws an exception naming the first absent one.
 */
package cn.melnoto.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.melnoto.main.R;

public final class DialogQuitBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final LinearLayout llDialog;

  @NonNull
  public final FrameLayout ttAdView;

  @NonNull
  public final TextView tvQuit;

  public DialogQuitBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull LinearLayout llDialog, @NonNull FrameLayout ttAdView, @NonNull TextView tvQuit) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.llDialog = llDialog;
    this.ttAdView = ttAdView;
    this.tvQuit = tvQuit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogQuitBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller decides where the returned root is placed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogQuitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_quit, parent, false);
    // If attachToParent is true and parent is null, a NullPointerException is thrown here, after
    // inflation has already happened.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogQuitBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Order is cancel, ll_dialog, tt_ad_view, tv_Quit. Resource IDs are case-sensitive, so the
    // lookup matches only the exact name tv_Quit.
    missingId: {
      id = R.id.cancel;
      TextView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.ll_dialog;
      LinearLayout llDialog = rootView.findViewById(id);
      if (llDialog == null) {
        break missingId;
      }

      id = R.id.tt_ad_view;
      // A view with this ID that is not a FrameLayout causes ClassCastException at this
      // assignment.
      FrameLayout ttAdView = rootView.findViewById(id);
      if (ttAdView == null) {
        break missingId;
      }

      id = R.id.tv_Quit;
      TextView tvQuit = rootView.findViewById(id);
      if (tvQuit == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast.
      return new DialogQuitBinding((LinearLayout) rootView, cancel, llDialog, ttAdView, tvQuit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
