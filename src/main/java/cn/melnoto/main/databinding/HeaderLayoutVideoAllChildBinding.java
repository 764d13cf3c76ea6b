/*
 * Wraps the header_layout_video_all_child layout so callers reach its LinearLayout root and its
 * RecyclerView through typed fields. Both inflate overloads end in bind, and bind can also be
 * called on a view that is already inflated. bind looks up the one child by id and throws with
 * that id's resource name if it is absent.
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

public final class HeaderLayoutVideoAllChildBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recycler;

  public HeaderLayoutVideoAllChildBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderLayoutVideoAllChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing no parent and false, so the inflated root gets no layout params from a
    // parent and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderLayoutVideoAllChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so inflation can build layout params for it; attaching is done by
    // hand below, so attachToParent true with a null parent throws from addView.
    View root = inflater.inflate(R.layout.header_layout_video_all_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderLayoutVideoAllChildBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recycler;
      RecyclerView recycler = (RecyclerView) rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      return new HeaderLayoutVideoAllChildBinding((LinearLayout) rootView, recycler);
    }
    // This is reached only through the break, so id still holds R.id.recycler, the lookup that
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
