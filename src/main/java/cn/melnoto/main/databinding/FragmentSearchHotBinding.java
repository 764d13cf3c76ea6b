/*
 * Holds the views of the fragment_search_hot layout, rooted in a NestedScrollView. They are the
 * huanyipi TextView, a clear-history ImageView, the rvHistory and rvHot RecyclerViews, a
 * FrameLayout named searchAdContainer, a TabLayout and a ViewPager2. Inflation and binding follow
 * one path: inflate builds the tree, optionally adds it to a parent, and bind checks all seven ids
 * before creating the object. A missing id ends binding with a NullPointerException carrying that
 * id's resource name.
 */
package cn.melnoto.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import cn.melnoto.main.R;

import com.google.android.material.tabs.TabLayout;

public final class FragmentSearchHotBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final TextView huanyipi;

  @NonNull
  public final ImageView ivSeekClearHistory;

  @NonNull
  public final RecyclerView rvHistory;

  @NonNull
  public final RecyclerView rvHot;

  @NonNull
  public final FrameLayout searchAdContainer;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager2;

  /**
   * Plain field assignment; the non-null guarantee comes from bind.
   */
  public FragmentSearchHotBinding(@NonNull NestedScrollView rootView, @NonNull TextView huanyipi,
      @NonNull ImageView ivSeekClearHistory, @NonNull RecyclerView rvHistory,
      @NonNull RecyclerView rvHot, @NonNull FrameLayout searchAdContainer,
      @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.huanyipi = huanyipi;
    this.ivSeekClearHistory = ivSeekClearHistory;
    this.rvHistory = rvHistory;
    this.rvHot = rvHot;
    this.searchAdContainer = searchAdContainer;
    this.tabLayout = tabLayout;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchHotBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the result detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only. A true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.fragment_search_hot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchHotBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // id is updated before every search, so the code after the block knows which lookup failed.
    // For example, if rv_hot and tab_layout are both missing, the error reports rv_hot.
    missingId: {
      id = R.id.huanyipi;
      TextView huanyipi = rootView.findViewById(id);
      if (huanyipi == null) {
        break missingId;
      }

      id = R.id.iv_seek_clear_history;
      ImageView ivSeekClearHistory = rootView.findViewById(id);
      if (ivSeekClearHistory == null) {
        break missingId;
      }

      id = R.id.rv_history;
      RecyclerView rvHistory = rootView.findViewById(id);
      if (rvHistory == null) {
        break missingId;
      }

      id = R.id.rv_hot;
      RecyclerView rvHot = rootView.findViewById(id);
      if (rvHot == null) {
        break missingId;
      }

      id = R.id.search_ad_container;
      // searchAdContainer must be a FrameLayout; a view of another class with this id throws
      // ClassCastException here.
      FrameLayout searchAdContainer = rootView.findViewById(id);
      if (searchAdContainer == null) {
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

      // The root cast expects the layout's outermost element to be a NestedScrollView.
      return new FragmentSearchHotBinding((NestedScrollView) rootView, huanyipi, ivSeekClearHistory,
          rvHistory, rvHot, searchAdContainer, tabLayout, viewPager2);
    }
    // The full resource name, not the raw integer, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
