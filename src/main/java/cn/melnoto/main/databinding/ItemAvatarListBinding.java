/*
 * Wraps the item_avatar_list layout, a ConstraintLayout root holding one ImageView with id riv.
 * Both inflate overloads inflate the layout and pass its root to bind. bind finds riv, or else
 * throws a NullPointerException carrying that id's resource name.
 */
package cn.melnoto.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.melnoto.main.R;

public final class ItemAvatarListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView riv;

  public ItemAvatarListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView riv) {
    this.rootView = rootView;
    this.riv = riv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAvatarListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAvatarListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the returned view is the item root itself, and a true attachToParent
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_avatar_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAvatarListBinding bind(@NonNull View rootView) {
    int id;
    // If riv is missing the block is left by break with id still R.id.riv, which the code after
    // the block turns into a named error. A root that is not a ConstraintLayout throws
    // ClassCastException at the return instead.
    missingId: {
      id = R.id.riv;
      ImageView riv = (ImageView) rootView.findViewById(id);
      if (riv == null) {
        break missingId;
      }

      return new ItemAvatarListBinding((ConstraintLayout) rootView, riv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
