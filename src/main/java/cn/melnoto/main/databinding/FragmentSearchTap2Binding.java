/*
 * Holds the fragment_search_tap2 layout's root LinearLayout and its single RecyclerView, listview.
 * Callers inflate or bind once and then use the final fields; bind throws rather than return a
 * binding whose list is missing.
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

public final class FragmentSearchTap2Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView listview;

  public FragmentSearchTap2Binding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView listview) {
    this.rootView = rootView;
    this.listview = listview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchTap2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchTap2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater, so the returned view is always the layout
    // root; a non-null parent only shapes its layout parameters.
    View root = inflater.inflate(R.layout.fragment_search_tap2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchTap2Binding bind(@NonNull View rootView) {
    int id;
    // If listview is absent, control leaves the block with id set to R.id.listview, and that ID's
    // resource name goes into the exception message.
    missingId: {
      id = R.id.listview;
      RecyclerView listview = (RecyclerView) rootView.findViewById(id);
      if (listview == null) {
        break missingId;
      }

      return new FragmentSearchTap2Binding((LinearLayout) rootView, listview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
