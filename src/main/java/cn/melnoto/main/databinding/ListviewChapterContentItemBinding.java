/*
 * Holds direct references to the views of the listview_chapter_content_item layout so callers
 * avoid repeated lookups. Either inflate method builds the layout and hands its root to bind,
 * which finds one LinearLayout and three TextViews by id and stores them with the RelativeLayout
 * root in an instance whose fields never change; bind also works on views inflated elsewhere.
 */
package cn.melnoto.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.melnoto.main.R;

public final class ListviewChapterContentItemBinding implements ViewBinding {
  /**
   * The outermost view, handed to bind and returned by getRoot.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvLoadingErrorTips;

  @NonNull
  public final TextView tvTitle;

  /**
   * Assigns the views as given with no null check; bind is the path that verifies each.
   */
  public ListviewChapterContentItemBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llContent, @NonNull TextView tvContent,
      @NonNull TextView tvLoadingErrorTips, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.tvContent = tvContent;
    this.tvLoadingErrorTips = tvLoadingErrorTips;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListviewChapterContentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root's layout_ attributes produce no layout params and the view is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListviewChapterContentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params suited to it, while attaching is handled
    // below.
    View root = inflater.inflate(R.layout.listview_chapter_content_item, parent, false);
    // attachToParent true with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListviewChapterContentItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      // Lookups follow this order, so with tv_content and tv_title both missing the message names
      // tv_content.
      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_loading_error_tips;
      TextView tvLoadingErrorTips = rootView.findViewById(id);
      if (tvLoadingErrorTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // This cast throws ClassCastException unless the root is a RelativeLayout.
      return new ListviewChapterContentItemBinding((RelativeLayout) rootView, llContent, tvContent,
          tvLoadingErrorTips, tvTitle);
    }
    // getResourceName gives the package:type/entry form, so the message ends with something like
    // id/tv_loading_error_tips.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
