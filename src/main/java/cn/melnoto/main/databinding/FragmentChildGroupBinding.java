/*
 * Binds the fragment_child_group layout, a RelativeLayout root holding a LinearLayout, a
 * RecyclerView, a nested RelativeLayout and a SwipeRefreshLayout. The inflate methods produce the
 * view tree and call bind, which resolves container, listview, rl_add_group and swipeLayout in
 * that order. Any lookup that returns null ends the labeled block early, and the method then
 * throws with that ID's resource name, so every field of a returned binding is set.
 */
package cn.melnoto.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import cn.melnoto.main.R;

public final class FragmentChildGroupBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RecyclerView listview;

  @NonNull
  public final RelativeLayout rlAddGroup;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  /**
   * Stores the views without checking them; use bind or inflate to get the non-null guarantee.
   */
  public FragmentChildGroupBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout container, @NonNull RecyclerView listview,
      @NonNull RelativeLayout rlAddGroup, @NonNull SwipeRefreshLayout swipeLayout) {
    this.rootView = rootView;
    this.container = container;
    this.listview = listview;
    this.rlAddGroup = rlAddGroup;
    this.swipeLayout = swipeLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChildGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChildGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false yields layout params from the parent without attaching; attachment
    // happens only through the addView below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_child_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChildGroupBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.container;
      LinearLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.listview;
      RecyclerView listview = rootView.findViewById(id);
      if (listview == null) {
        break missingId;
      }

      id = R.id.rl_add_group;
      RelativeLayout rlAddGroup = rootView.findViewById(id);
      if (rlAddGroup == null) {
        break missingId;
      }

      id = R.id.swipeLayout;
      SwipeRefreshLayout swipeLayout = rootView.findViewById(id);
      if (swipeLayout == null) {
        break missingId;
      }

      // The root view itself must be a RelativeLayout, separate from the rl_add_group child, or
      // this cast throws ClassCastException.
      return new FragmentChildGroupBinding((RelativeLayout) rootView, container, listview,
          rlAddGroup, swipeLayout);
    }
    // For example, with container and listview found but rl_add_group absent, id equals
    // R.id.rl_add_group here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
