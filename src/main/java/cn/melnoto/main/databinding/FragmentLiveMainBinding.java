/*
 * Binds the fragment_live_main layout, whose root is itself the RecyclerView. There is therefore
 * no child lookup and no missing-id path. rootView and rvList refer to the same object.
 */
package cn.melnoto.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.melnoto.main.R;

public final class FragmentLiveMainBinding implements ViewBinding {
  @NonNull
  public final RecyclerView rootView;

  @NonNull
  public final RecyclerView rvList;

  public FragmentLiveMainBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_live_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveMainBinding bind(@NonNull View rootView) {
    // An explicit null check replaces the id lookups, since the root is the only required view.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a RecyclerView fails at this cast with ClassCastException.
    RecyclerView rvList = (RecyclerView) rootView;

    // The same reference is passed twice, so callers can use either rootView or rvList for the
    // list.
    return new FragmentLiveMainBinding((RecyclerView) rootView, rvList);
  }
}
