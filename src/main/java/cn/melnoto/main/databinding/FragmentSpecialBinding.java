/*
 * Binds the fragment_special layout, whose RelativeLayout root holds a SmartRefreshLayout, a
 * RelativeLayout with the ID rl_no_network and a RecyclerView. inflate creates the view tree and
 * passes its root to bind, which looks up the three children in that order and constructs the
 * binding only when all are found. The constructor itself checks nothing, so direct callers must
 * pass real views.
 */
package cn.melnoto.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.melnoto.main.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentSpecialBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlNoNetwork;

  @NonNull
  public final RecyclerView rvSpecial;

  public FragmentSpecialBinding(@NonNull RelativeLayout rootView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RelativeLayout rlNoNetwork,
      @NonNull RecyclerView rvSpecial) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.rlNoNetwork = rlNoNetwork;
    this.rvSpecial = rvSpecial;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSpecialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSpecialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself; when attachToParent is
    // set, addView attaches it afterwards instead.
    View root = inflater.inflate(R.layout.fragment_special, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSpecialBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id before searching, so the first null result leaves id on that
    // view's ID; later lookups are skipped and the exception reports only that one ID.
    missingId: {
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

      id = R.id.rv_special;
      RecyclerView rvSpecial = (RecyclerView) rootView.findViewById(id);
      if (rvSpecial == null) {
        break missingId;
      }

      return new FragmentSpecialBinding((RelativeLayout) rootView, refreshLayout, rlNoNetwork,
          rvSpecial);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
