/*
 * Binds the activity_my_book_list layout, exposing two text views, a nested LinearLayout and a
 * RecyclerView inside a LinearLayout root. inflate creates the tree and hands it to bind, which
 * resolves each view by ID in a fixed order and throws a NullPointerException naming the first one
 * it cannot find. All references are fixed once the binding is constructed.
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

public final class ActivityMyBookListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView del;

  @NonNull
  public final LinearLayout llBj;

  /**
   * Typed as RecyclerView, so the view under R.id.recycler must be one; the generic result of
   * findViewById is cast when bind assigns it.
   */
  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView selAll;

  public ActivityMyBookListBinding(@NonNull LinearLayout rootView, @NonNull TextView del,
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
  public static ActivityMyBookListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyBookListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the layout root reaches bind; a requested attach follows
    // and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_my_book_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyBookListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.del;
      TextView del = rootView.findViewById(id);
      if (del == null) {
        break missingId;
      }

      id = R.id.ll_bj;
      LinearLayout llBj = rootView.findViewById(id);
      if (llBj == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.sel_all;
      TextView selAll = rootView.findViewById(id);
      if (selAll == null) {
        break missingId;
      }

      return new ActivityMyBookListBinding((LinearLayout) rootView, del, llBj, recycler, selAll);
    }
    // Reached only after a break, with id naming the failed lookup; for example, it holds
    // R.id.recycler when del and ll_bj exist but recycler does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
