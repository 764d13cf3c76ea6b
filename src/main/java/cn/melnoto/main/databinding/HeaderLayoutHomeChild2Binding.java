/*
 * Wraps the header_layout_home_child2 layout, a LinearLayout root with a RecyclerView and a
 * TextView, behind typed fields. Whichever inflate overload is used, the inflated root goes to
 * bind. bind finds recycler and type_title by id and builds the binding, or throws
 * NullPointerException naming the first id not found. It has the same ids and root type as
 * HeaderLayoutHomeChildBinding but inflates a different layout resource.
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

public final class HeaderLayoutHomeChild2Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView typeTitle;

  public HeaderLayoutHomeChild2Binding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recycler, @NonNull TextView typeTitle) {
    this.rootView = rootView;
    this.recycler = recycler;
    this.typeTitle = typeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderLayoutHomeChild2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderLayoutHomeChild2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.header_layout_home_child2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * recycler is looked up before type_title, so if both are missing only recycler is named. The
   * root is cast to LinearLayout only after both lookups pass.
   */
  @NonNull
  public static HeaderLayoutHomeChild2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recycler;
      RecyclerView recycler = (RecyclerView) rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.type_title;
      TextView typeTitle = (TextView) rootView.findViewById(id);
      if (typeTitle == null) {
        break missingId;
      }

      return new HeaderLayoutHomeChild2Binding((LinearLayout) rootView, recycler, typeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
