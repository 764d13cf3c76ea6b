/*
 * Binds the fragment_collect layout: a LinearLayout root containing a LinearLayout, a Material
 * Components TabLayout and two text views. inflate creates the tree and passes it to bind. bind
 * resolves rlEdit, tab_record_layout, tvSelect and tvSelectCount in order and throws naming the
 * first one not found, so a returned binding holds all four. The field rlEdit is a LinearLayout,
 * as its lookup in bind declares.
 */
package cn.melnoto.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.melnoto.main.R;

import com.google.android.material.tabs.TabLayout;

public final class FragmentCollectBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout rlEdit;

  @NonNull
  public final TabLayout tabRecordLayout;

  @NonNull
  public final TextView tvSelect;

  @NonNull
  public final TextView tvSelectCount;

  public FragmentCollectBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout rlEdit,
      @NonNull TabLayout tabRecordLayout, @NonNull TextView tvSelect,
      @NonNull TextView tvSelectCount) {
    this.rootView = rootView;
    this.rlEdit = rlEdit;
    this.tabRecordLayout = tabRecordLayout;
    this.tvSelect = tvSelect;
    this.tvSelectCount = tvSelectCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCollectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is created detached; attachToParent controls the addView below, and a true value
    // with a null parent fails there.
    View root = inflater.inflate(R.layout.fragment_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCollectBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.rlEdit;
      // Resolved as a LinearLayout; a different view class under this ID fails with
      // ClassCastException rather than the missing-ID message.
      LinearLayout rlEdit = rootView.findViewById(id);
      if (rlEdit == null) {
        break missingId;
      }

      id = R.id.tab_record_layout;
      TabLayout tabRecordLayout = rootView.findViewById(id);
      if (tabRecordLayout == null) {
        break missingId;
      }

      id = R.id.tvSelect;
      TextView tvSelect = rootView.findViewById(id);
      if (tvSelect == null) {
        break missingId;
      }

      id = R.id.tvSelectCount;
      TextView tvSelectCount = rootView.findViewById(id);
      if (tvSelectCount == null) {
        break missingId;
      }

      return new FragmentCollectBinding((LinearLayout) rootView, rlEdit, tabRecordLayout, tvSelect,
          tvSelectCount);
    }
    // If rlEdit and tab_record_layout are found but tvSelect is not, id is R.id.tvSelect and the
    // message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
