/*
 * Binds the fragment_findfilm layout to typed view references. Either inflate call builds the
 * layout and hands it to bind, which finds the search icon, the no-network panel, the tab strip
 * and the pager by id. bind then stores them in the final fields of one binding object. Callers
 * keep the binding and read the fields directly, so the id lookups run once in bind instead of on
 * every access.
 */
package cn.melnoto.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import cn.melnoto.main.R;

import com.google.android.material.tabs.TabLayout;

public final class FragmentFindfilmBinding implements ViewBinding {
  /**
   * Holds the exact view handed to bind, so getRoot and every child field share one inflated tree.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final RelativeLayout rlNoNetwork;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager2;

  public FragmentFindfilmBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivSearch,
      @NonNull RelativeLayout rlNoNetwork, @NonNull TabLayout tabLayout,
      @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.ivSearch = ivSearch;
    this.rlNoNetwork = rlNoNetwork;
    this.tabLayout = tabLayout;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFindfilmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFindfilmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false, so parent only supplies layout params. Attaching happens
    // afterwards, which means a null parent works when attachToParent is false, while true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_findfilm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFindfilmBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.iv_search;
      ImageView ivSearch = rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.rl_no_network;
      RelativeLayout rlNoNetwork = rootView.findViewById(id);
      if (rlNoNetwork == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager2;
      ViewPager2 viewPager2 = rootView.findViewById(id);
      if (viewPager2 == null) {
        break missingId;
      }

      // The cast needs the layout's top element to be a RelativeLayout; any other root type throws
      // ClassCastException even when every id is found.
      return new FragmentFindfilmBinding((RelativeLayout) rootView, ivSearch, rlNoNetwork,
          tabLayout, viewPager2);
    }
    // id still holds the lookup that failed, so if tab_layout is absent the message names
    // tab_layout rather than a view checked earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
