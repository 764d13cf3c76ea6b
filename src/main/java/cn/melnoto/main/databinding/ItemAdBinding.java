/*
 * Wraps the item_ad layout, whose root is a FrameLayout. There are no child lookups: the root view
 * itself is stored as both rootView and adAllFagment. Because of this, bind needs only the root
 * and cannot fail on a missing child id.
 */
package cn.melnoto.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.melnoto.main.R;

import java.util.Objects;

public final class ItemAdBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout adAllFagment;

  public ItemAdBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout adAllFagment) {
    this.rootView = rootView;
    this.adAllFagment = adAllFagment;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdBinding bind(@NonNull View rootView) {
    // Only a null root is rejected here, with a NullPointerException whose message is "rootView".
    Objects.requireNonNull(rootView, "rootView");

    // adAllFagment is the root cast to FrameLayout, so both fields point to the same view object.
    FrameLayout adAllFagment = (FrameLayout) rootView;

    return new ItemAdBinding((FrameLayout) rootView, adAllFagment);
  }
}
