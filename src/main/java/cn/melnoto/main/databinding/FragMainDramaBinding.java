/*
 * Binds the frag_main_drama layout to its FrameLayout root and the single required child,
 * fl_container. The inflate overloads inflate that layout and delegate to bind. bind performs one
 * lookup and throws a NullPointerException carrying the full resource name of fl_container when it
 * is absent.
 */
package cn.melnoto.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.melnoto.main.R;

public final class FragMainDramaBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  public FragMainDramaBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flContainer) {
    this.rootView = rootView;
    this.flContainer = flContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragMainDramaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragMainDramaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root; attachToParent decides whether addView runs next, and in
    // that case parent must not be null.
    View root = inflater.inflate(R.layout.frag_main_drama, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragMainDramaBinding bind(@NonNull View rootView) {
    int id = R.id.fl_container;
    FrameLayout flContainer = rootView.findViewById(id);
    if (flContainer == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException if the root is not a FrameLayout, even though fl_container was
    // found.
    return new FragMainDramaBinding((FrameLayout) rootView, flContainer);
  }
}
