/*
 * Binds the item_vod_all_type layout: a RelativeLayout root exposed both as rootView and as rl,
 * plus one required TextView with id text. bind checks the root type first and then searches for
 * the child.
 */
package cn.melnoto.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.melnoto.main.R;

public final class ItemVodAllTypeBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final TextView text;

  public ItemVodAllTypeBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rl,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.rl = rl;
    this.text = text;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVodAllTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVodAllTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_vod_all_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Casts the root before any lookup, so a root of another class throws ClassCastException even
   * when the text child exists.
   */
  @NonNull
  public static ItemVodAllTypeBinding bind(@NonNull View rootView) {
    // The root view itself is the "rl" layout.
    RelativeLayout rl = (RelativeLayout) rootView;

    // Only one lookup happens here, so when the block is left id holds R.id.text and the error
    // message always names text.
    int id;
    missingId: {
      id = R.id.text;
      TextView text = (TextView) rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      // rl and the first argument are the same object, so both fields refer to one view.
      return new ItemVodAllTypeBinding((RelativeLayout) rootView, rl, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
