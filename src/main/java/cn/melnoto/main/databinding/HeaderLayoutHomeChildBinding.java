/*
 * Holds typed references to the RecyclerView and TextView of the header_layout_home_child layout
 * under its LinearLayout root. inflate builds the view tree from that resource and passes its root
 * to bind. bind searches for recycler and then type_title, and constructs the binding when both
 * exist. Otherwise it throws NullPointerException with the missing id's resource name.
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

public final class HeaderLayoutHomeChildBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView typeTitle;

  public HeaderLayoutHomeChildBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recycler, @NonNull TextView typeTitle) {
    this.rootView = rootView;
    this.recycler = recycler;
    this.typeTitle = typeTitle;
  }

  /**
   * Returns the LinearLayout that bind cast from its argument.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderLayoutHomeChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false and then calls addView itself, so bind always receives the
   * layout root. A true attachToParent needs a non-null parent, or addView throws
   * NullPointerException.
   */
  @NonNull
  public static HeaderLayoutHomeChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.header_layout_home_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderLayoutHomeChildBinding bind(@NonNull View rootView) {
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

      return new HeaderLayoutHomeChildBinding((LinearLayout) rootView, recycler, typeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
