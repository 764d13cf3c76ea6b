/*
 * Binds the dialog_sign layout, whose root is a RelativeLayout, to eight typed child fields.
 * inflate builds the view tree and delegates to bind. bind finds each child by ID in declaration
 * order and aborts with a NullPointerException naming the first missing ID, so an instance exists
 * only when all eight were found. Field types follow the lookups in bind, not the names: tvClose
 * is looked up and stored as an ImageView.
 */
package cn.melnoto.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.melnoto.main.R;

public final class DialogSignBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBg1;

  @NonNull
  public final ImageView ivBg2;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvAdScore;

  /**
   * Despite the tv prefix, bind resolves tv_close as an ImageView, so callers must treat this
   * field as one.
   */
  @NonNull
  public final ImageView tvClose;

  @NonNull
  public final TextView tvLogTitle;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvSignMsg;

  public DialogSignBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBg1,
      @NonNull ImageView ivBg2, @NonNull LinearLayout llContent, @NonNull TextView tvAdScore,
      @NonNull ImageView tvClose, @NonNull TextView tvLogTitle, @NonNull TextView tvScore,
      @NonNull TextView tvSignMsg) {
    this.rootView = rootView;
    this.ivBg1 = ivBg1;
    this.ivBg2 = ivBg2;
    this.llContent = llContent;
    this.tvAdScore = tvAdScore;
    this.tvClose = tvClose;
    this.tvLogTitle = tvLogTitle;
    this.tvScore = tvScore;
    this.tvSignMsg = tvSignMsg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the new tree detached, and the explicit addView
    // below attaches it only on request; parent must be non-null in that case.
    View root = inflater.inflate(R.layout.dialog_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSignBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_bg1;
      ImageView ivBg1 = rootView.findViewById(id);
      if (ivBg1 == null) {
        break missingId;
      }

      id = R.id.iv_bg2;
      ImageView ivBg2 = rootView.findViewById(id);
      if (ivBg2 == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tv_ad_score;
      TextView tvAdScore = rootView.findViewById(id);
      if (tvAdScore == null) {
        break missingId;
      }

      id = R.id.tv_close;
      // Typed as ImageView; if the view under tv_close is some other class, this assignment fails
      // with ClassCastException instead of taking the missing-ID path.
      ImageView tvClose = rootView.findViewById(id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_log_title;
      TextView tvLogTitle = rootView.findViewById(id);
      if (tvLogTitle == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = rootView.findViewById(id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_sign_msg;
      TextView tvSignMsg = rootView.findViewById(id);
      if (tvSignMsg == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout for this cast to succeed.
      return new DialogSignBinding((RelativeLayout) rootView, ivBg1, ivBg2, llContent, tvAdScore,
          tvClose, tvLogTitle, tvScore, tvSignMsg);
    }
    // Reached only by break, so id is the first of the eight IDs that findViewById could not
    // resolve.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
