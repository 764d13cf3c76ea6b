/*
 * Binds the dialog_common_task layout, whose root is a FrameLayout, exposing a LinearLayout, a
 * ScrollView and four TextViews. Inflation always goes through bind, which looks up the six
 * children in a fixed order and stops at the first one absent. The constructor only stores what
 * bind found.
 */
package cn.melnoto.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.melnoto.main.R;

public final class DialogCommonTaskBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout llBut;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvEnter;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores references without checking them; bind is the path that ensures each argument came from
   * the same tree and is non-null.
   */
  public DialogCommonTaskBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout llBut,
      @NonNull ScrollView scroll, @NonNull TextView tvCancel, @NonNull TextView tvContent,
      @NonNull TextView tvEnter, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llBut = llBut;
    this.scroll = scroll;
    this.tvCancel = tvCancel;
    this.tvContent = tvContent;
    this.tvEnter = tvEnter;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommonTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false so that inflate returns the layout root rather than the parent.
    // With true, bind would search for the children under the wrong view and cast the wrong
    // object.
    View root = inflater.inflate(R.layout.dialog_common_task, parent, false);
    if (attachToParent) {
      // Only runs when attachToParent is true; a null parent then throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonTaskBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookup order is ll_but, scroll, tv_cancel, tv_content, tv_enter, tv_title; if several are
    // absent, only the first in this order is reported.
    missingId: {
      id = R.id.ll_but;
      LinearLayout llBut = rootView.findViewById(id);
      if (llBut == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = rootView.findViewById(id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_enter;
      TextView tvEnter = rootView.findViewById(id);
      if (tvEnter == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a FrameLayout here, or the cast throws ClassCastException.
      return new DialogCommonTaskBinding((FrameLayout) rootView, llBut, scroll, tvCancel, tvContent,
          tvEnter, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
