/*
 * Binds the fragment_home_child layout, whose LinearLayout root contains a RecyclerView and a
 * SmartRefreshLayout from the scwang refresh library. Each inflate overload creates the view tree
 * and hands it to bind. bind requires both child ids to be present before it builds the object,
 * and the first missing one aborts with a NullPointerException naming it.
 */
package cn.melnoto.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.melnoto.main.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentHomeChildBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerData;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  public FragmentHomeChildBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerData, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.recyclerData = recyclerData;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only shapes the layout parameters; attaching happens afterwards through
    // addView, which then needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_home_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeChildBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // recyclerData is checked before refreshLayout, so if both are missing only recyclerData
    // appears in the error.
    missingId: {
      id = R.id.recyclerData;
      RecyclerView recyclerData = rootView.findViewById(id);
      if (recyclerData == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      // findViewById searches the root and its descendants. A view with this id that is not a
      // SmartRefreshLayout fails with ClassCastException here rather than reaching the null check.
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Succeeds only when the root element of the layout is a LinearLayout.
      return new FragmentHomeChildBinding((LinearLayout) rootView, recyclerData, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
