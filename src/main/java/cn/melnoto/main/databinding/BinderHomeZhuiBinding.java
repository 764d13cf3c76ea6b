/*
 * Wraps the binder_home_zhui layout, a LinearLayout root with a RecyclerView recyclerZzz and a
 * TextView typeTitle. inflate creates the tree and feeds its root to bind, which looks up
 * recycler_zzz and then type_title and builds the holder only when both exist.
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

public final class BinderHomeZhuiBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerZzz;

  @NonNull
  public final TextView typeTitle;

  public BinderHomeZhuiBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerZzz, @NonNull TextView typeTitle) {
    this.rootView = rootView;
    this.recyclerZzz = recyclerZzz;
    this.typeTitle = typeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BinderHomeZhuiBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the root comes back detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BinderHomeZhuiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.binder_home_zhui, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BinderHomeZhuiBinding bind(@NonNull View rootView) {
    // Tracks the current lookup so the exception after the labeled block names the child that was
    // missing; if recycler_zzz is absent, type_title is never searched.
    int id;
    missingId: {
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

      // Fails with ClassCastException if the root handed to bind is not a LinearLayout.
      return new BinderHomeZhuiBinding((LinearLayout) rootView, recyclerZzz, typeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
