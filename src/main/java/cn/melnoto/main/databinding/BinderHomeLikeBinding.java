/*
 * Wraps the binder_home_like layout, whose LinearLayout root holds a LinearLayout llMore, a
 * RecyclerView recyclerZzz and a TextView typeTitle. inflate creates the tree and passes its root
 * to bind; bind finds the three children in order and constructs the holder only when all are
 * present.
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

public final class BinderHomeLikeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llMore;

  @NonNull
  public final RecyclerView recyclerZzz;

  @NonNull
  public final TextView typeTitle;

  public BinderHomeLikeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llMore,
      @NonNull RecyclerView recyclerZzz, @NonNull TextView typeTitle) {
    this.rootView = rootView;
    this.llMore = llMore;
    this.recyclerZzz = recyclerZzz;
    this.typeTitle = typeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BinderHomeLikeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BinderHomeLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent gives the root layout params of that parent type, while the
    // explicit addView below makes attaching depend on attachToParent alone.
    View root = inflater.inflate(R.layout.binder_home_like, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BinderHomeLikeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_more;
      // findViewById also matches rootView itself, and the cast throws ClassCastException if the
      // view carrying ll_more is not a LinearLayout.
      LinearLayout llMore = (LinearLayout) rootView.findViewById(id);
      if (llMore == null) {
        break missingId;
      }

      id = R.id.recycler_zzz;
      RecyclerView recyclerZzz = (RecyclerView) rootView.findViewById(id);
      if (recyclerZzz == null) {
        break missingId;
      }

      id = R.id.type_title;
      TextView typeTitle = (TextView) rootView.findViewById(id);
      if (typeTitle == null) {
        break missingId;
      }

      return new BinderHomeLikeBinding((LinearLayout) rootView, llMore, recyclerZzz, typeTitle);
    }
    // id still holds the first lookup that returned null, so a layout missing type_title but not
    // the others reports type_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
