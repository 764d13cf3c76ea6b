/*
 * Holds typed references to the record layout's views: a LinearLayout root, the del and selAll
 * text views, the llBj container and the recycler list. Both inflate overloads build the tree and
 * pass its root to bind. bind looks up every child by id and throws if one is absent, so a
 * returned binding never has a null field. bind also works on a tree inflated elsewhere.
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

public final class ActivityRecordBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView del;

  @NonNull
  public final LinearLayout llBj;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView selAll;

  public ActivityRecordBinding(@NonNull LinearLayout rootView, @NonNull TextView del,
      @NonNull LinearLayout llBj, @NonNull RecyclerView recycler, @NonNull TextView selAll) {
    this.rootView = rootView;
    this.del = del;
    this.llBj = llBj;
    this.recycler = recycler;
    this.selAll = selAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the inflated view rather than the parent, while
    // a non-null parent still supplies fitting layout params.
    View root = inflater.inflate(R.layout.activity_record, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecordBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the exception below.
    int id;
    missingId: {
      id = R.id.del;
      TextView del = (TextView) rootView.findViewById(id);
      if (del == null) {
        break missingId;
      }

      id = R.id.ll_bj;
      LinearLayout llBj = (LinearLayout) rootView.findViewById(id);
      if (llBj == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = (RecyclerView) rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.sel_all;
      TextView selAll = (TextView) rootView.findViewById(id);
      if (selAll == null) {
        break missingId;
      }

      return new ActivityRecordBinding((LinearLayout) rootView, del, llBj, recycler, selAll);
    }
    // For example, if R.id.ll_bj is absent, id still holds it here and the message names that
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
