/*
 * Binds the recordlist layout into final fields under a LinearLayout root: the rlEdit container,
 * the rvList list, the tab strip and two selection text views. Callers either inflate, which
 * creates the tree and delegates to bind, or call bind on an existing root. In both cases a
 * missing or wrongly typed child stops construction with an exception instead of yielding a partly
 * filled binding.
 */
package cn.melnoto.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.melnoto.main.R;

import com.google.android.material.tabs.TabLayout;

public final class ActivityRecordlistBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout rlEdit;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TabLayout tabRecordLayout;

  @NonNull
  public final TextView tvSelect;

  @NonNull
  public final TextView tvSelectCount;

  /**
   * Stores the six views without checking them; only bind verifies that each one exists before
   * calling this.
   */
  public ActivityRecordlistBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout rlEdit,
      @NonNull RecyclerView rvList, @NonNull TabLayout tabRecordLayout, @NonNull TextView tvSelect,
      @NonNull TextView tvSelectCount) {
    this.rootView = rootView;
    this.rlEdit = rlEdit;
    this.rvList = rvList;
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
  public static ActivityRecordlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecordlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, so a given parent only supplies layout params here, and the explicit
    // addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_recordlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecordlistBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the exception below.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first null; each cast throws ClassCastException
      // if the view found has another type.
      id = R.id.rlEdit;
      LinearLayout rlEdit = (LinearLayout) rootView.findViewById(id);
      if (rlEdit == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = (RecyclerView) rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tab_record_layout;
      TabLayout tabRecordLayout = (TabLayout) rootView.findViewById(id);
      if (tabRecordLayout == null) {
        break missingId;
      }

      id = R.id.tvSelect;
      TextView tvSelect = (TextView) rootView.findViewById(id);
      if (tvSelect == null) {
        break missingId;
      }

      id = R.id.tvSelectCount;
      TextView tvSelectCount = (TextView) rootView.findViewById(id);
      if (tvSelectCount == null) {
        break missingId;
      }

      // Casting the root to LinearLayout assumes the layout's top element is one.
      return new ActivityRecordlistBinding((LinearLayout) rootView, rlEdit, rvList, tabRecordLayout,
          tvSelect, tvSelectCount);
    }
    // id holds the lookup that failed, for example R.id.tvSelect when the first three views exist
    // but tvSelect does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
