/*
 * Wraps the binder_video_all_list layout, a LinearLayout root holding a FrameLayout adFagment and
 * a RecyclerView recycler. Both inflate overloads end in bind, which requires the two children in
 * that order and throws NullPointerException naming the first one it cannot find.
 */
package cn.melnoto.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.melnoto.main.R;

public final class BinderVideoAllListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout adFagment;

  @NonNull
  public final RecyclerView recycler;

  public BinderVideoAllListBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout adFagment, @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.adFagment = adFagment;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BinderVideoAllListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BinderVideoAllListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params for the root; attaching is left to the flag below, which must
    // not be true when parent is null or addView throws.
    View root = inflater.inflate(R.layout.binder_video_all_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BinderVideoAllListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ad_fagment;
      FrameLayout adFagment = (FrameLayout) rootView.findViewById(id);
      if (adFagment == null) {
        break missingId;
      }

      // Reached only once ad_fagment was found; if recycler is then missing, id now holds
      // R.id.recycler and the message names it.
      id = R.id.recycler;
      RecyclerView recycler = (RecyclerView) rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      // The root cast throws ClassCastException for any root that is not a LinearLayout.
      return new BinderVideoAllListBinding((LinearLayout) rootView, adFagment, recycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
