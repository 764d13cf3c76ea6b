/*
 * Gives typed access to the fragment_video_all layout: a RelativeLayout root holding an ImageView,
 * a RecyclerView, a SmartRefreshLayout and a RelativeLayout with id rl_no_network. Both inflate
 * overloads end in bind. bind finds the four children by id, in that order, and either constructs
 * the binding or throws with the name of the first one absent.
 */
package cn.melnoto.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.melnoto.main.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentVideoAllBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final RecyclerView recyclerData;

  /**
   * Typed as SmartRefreshLayout from the refresh library, so bind casts the found view to that
   * class. If the layout puts another class under refreshLayout, the cast throws
   * ClassCastException.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlNoNetwork;

  public FragmentVideoAllBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivSearch,
      @NonNull RecyclerView recyclerData, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RelativeLayout rlNoNetwork) {
    this.rootView = rootView;
    this.ivSearch = ivSearch;
    this.recyclerData = recyclerData;
    this.refreshLayout = refreshLayout;
    this.rlNoNetwork = rlNoNetwork;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the call returns the inflated root, not parent. parent still
    // shapes the root's layout params, and addView below does the attaching.
    View root = inflater.inflate(R.layout.fragment_video_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoAllBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_search;
      ImageView ivSearch = (ImageView) rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.recyclerData;
      RecyclerView recyclerData = (RecyclerView) rootView.findViewById(id);
      if (recyclerData == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rl_no_network;
      RelativeLayout rlNoNetwork = (RelativeLayout) rootView.findViewById(id);
      if (rlNoNetwork == null) {
        break missingId;
      }

      return new FragmentVideoAllBinding((RelativeLayout) rootView, ivSearch, recyclerData,
          refreshLayout, rlNoNetwork);
    }
    // Reached only through a break, with id holding the failed lookup. getResourceName gives its
    // package:id/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
