/*
 * Wraps the item_feedback layout, a LinearLayout root with a nested LinearLayout and five text
 * views, in a holder of final fields. inflate builds the tree, optionally attaches it, and
 * delegates to bind, which resolves the six children in declaration order and throws on the first
 * absent one.
 */
package cn.melnoto.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.melnoto.main.R;

public final class ItemFeedbackBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llHf;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvHfContent;

  @NonNull
  public final TextView tvHfTime;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvType;

  /**
   * Each field mirrors a layout id in camel case, such as tvHf_content to tvHfContent; no argument
   * is checked here.
   */
  public ItemFeedbackBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llHf,
      @NonNull TextView tvContent, @NonNull TextView tvHfContent, @NonNull TextView tvHfTime,
      @NonNull TextView tvTime, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.llHf = llHf;
    this.tvContent = tvContent;
    this.tvHfContent = tvHfContent;
    this.tvHfTime = tvHfTime;
    this.tvTime = tvTime;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the return value is the inflated root, not the parent; the parent,
    // when given, still supplies layout params.
    View root = inflater.inflate(R.layout.item_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedbackBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ll_hf;
      // Order matters for the error: with ll_hf and tv_content present but tvHf_content absent,
      // the message names tvHf_content and later ids are never looked up.
      LinearLayout llHf = (LinearLayout) rootView.findViewById(id);
      if (llHf == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = (TextView) rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvHf_content;
      TextView tvHfContent = (TextView) rootView.findViewById(id);
      if (tvHfContent == null) {
        break missingId;
      }

      id = R.id.tvHf_time;
      TextView tvHfTime = (TextView) rootView.findViewById(id);
      if (tvHfTime == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = (TextView) rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = (TextView) rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      return new ItemFeedbackBinding((LinearLayout) rootView, llHf, tvContent, tvHfContent,
          tvHfTime, tvTime, tvType);
    }
    // Runs only after a break, so id holds the failing lookup's id; getResourceName renders it as
    // package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
