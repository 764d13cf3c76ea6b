/*
 * Holds a reference to the single FrameLayout container in the layout_home_ad layout. Both inflate
 * methods build the layout and pass its root to bind, which finds the container by id and stores
 * it with the LinearLayout root in an instance whose fields never change.
 */
package cn.melnoto.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.melnoto.main.R;

public final class LayoutHomeAdBinding implements ViewBinding {
  /**
   * The outer LinearLayout; bind casts the given view to it and getRoot returns it.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout expressHomeContainer;

  public LayoutHomeAdBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout expressHomeContainer) {
    this.rootView = rootView;
    this.expressHomeContainer = expressHomeContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeAdBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout_ attributes without layout params and the view
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_home_ad, parent, false);
    // A true attachToParent needs a non-null parent, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeAdBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      // The only required child; if it is absent the exception below names express_home_container.
      id = R.id.express_home_container;
      FrameLayout expressHomeContainer = rootView.findViewById(id);
      if (expressHomeContainer == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new LayoutHomeAdBinding((LinearLayout) rootView, expressHomeContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
