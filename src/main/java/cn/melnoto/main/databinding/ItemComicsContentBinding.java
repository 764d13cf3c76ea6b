/*
 * Wraps the item_comics_content layout, a LinearLayout root holding one SimpleDraweeView, in a
 * typed holder. inflate builds the tree and, if asked, adds it to the parent itself, then bind
 * looks up the image view and fails fast when it is absent.
 */
package cn.melnoto.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.melnoto.main.R;

import com.facebook.drawee.view.SimpleDraweeView;

public final class ItemComicsContentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView readerImageView;

  public ItemComicsContentBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleDraweeView readerImageView) {
    this.rootView = rootView;
    this.readerImageView = readerImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemComicsContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemComicsContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so inflate returns the layout root, not the parent, which is what
    // bind needs.
    View root = inflater.inflate(R.layout.item_comics_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemComicsContentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.reader_image_view;
      // findViewById also checks the root itself; a view with this id but another type throws
      // ClassCastException instead of the message below.
      SimpleDraweeView readerImageView = (SimpleDraweeView) rootView.findViewById(id);
      if (readerImageView == null) {
        break missingId;
      }

      return new ItemComicsContentBinding((LinearLayout) rootView, readerImageView);
    }
    // getResourceName turns the int id into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
