/*
 * Wraps the item_chapter layout, whose root is itself a TextView. The inflate overloads inflate
 * the layout and pass the root to bind. bind stores that one view as both rootView and text, with
 * no id lookups.
 */
package cn.melnoto.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.melnoto.main.R;

import java.util.Objects;

public final class ItemChapterBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView text;

  public ItemChapterBinding(@NonNull TextView rootView, @NonNull TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the TextView as the returned root; a true attachToParent adds it by
    // hand and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_chapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChapterBinding bind(@NonNull View rootView) {
    // Only a null root is rejected here, with the message "rootView".
    Objects.requireNonNull(rootView, "rootView");

    // text and rootView are the same object, and a root that is not a TextView throws
    // ClassCastException.
    TextView text = (TextView) rootView;

    return new ItemChapterBinding((TextView) rootView, text);
  }
}
