/*
 * Binds the fragment_spread layout: a LinearLayout root, an ImageView ivPic and ten TextViews
 * (code, count, share, title, plus a title and description pair each for explain, question and
 * rule). bind resolves all eleven children by ID and builds the binding only if every one exists;
 * inflate just creates the tree and delegates to bind. The fields are final and set once in the
 * constructor, so a binding keeps pointing at the same views for its whole life.
 */
package cn.melnoto.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.melnoto.main.R;

public final class FragmentSpreadBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvExplainDesc;

  @NonNull
  public final TextView tvExplainTitle;

  @NonNull
  public final TextView tvQuestionDesc;

  @NonNull
  public final TextView tvQuestionTitle;

  @NonNull
  public final TextView tvRuleDesc;

  @NonNull
  public final TextView tvRuleTitle;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvTitle;

  /**
   * Argument order must match the call in bind: the ten TextView parameters share one type, so
   * swapping two would still compile but wire fields to the wrong views.
   */
  public FragmentSpreadBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPic,
      @NonNull TextView tvCode, @NonNull TextView tvCount, @NonNull TextView tvExplainDesc,
      @NonNull TextView tvExplainTitle, @NonNull TextView tvQuestionDesc,
      @NonNull TextView tvQuestionTitle, @NonNull TextView tvRuleDesc,
      @NonNull TextView tvRuleTitle, @NonNull TextView tvShare, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivPic = ivPic;
    this.tvCode = tvCode;
    this.tvCount = tvCount;
    this.tvExplainDesc = tvExplainDesc;
    this.tvExplainTitle = tvExplainTitle;
    this.tvQuestionDesc = tvQuestionDesc;
    this.tvQuestionTitle = tvQuestionTitle;
    this.tvRuleDesc = tvRuleDesc;
    this.tvRuleTitle = tvRuleTitle;
    this.tvShare = tvShare;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSpreadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSpreadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root layout parameters suited to that
    // parent while still returning the layout root; attaching, if requested, happens through
    // addView afterwards.
    View root = inflater.inflate(R.layout.fragment_spread, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSpreadBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and at the first missing child control breaks out of the labeled
    // block with id still set to that child's ID.
    missingId: {
      id = R.id.iv_pic;
      ImageView ivPic = (ImageView) rootView.findViewById(id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = (TextView) rootView.findViewById(id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = (TextView) rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_explain_desc;
      TextView tvExplainDesc = (TextView) rootView.findViewById(id);
      if (tvExplainDesc == null) {
        break missingId;
      }

      id = R.id.tv_explain_title;
      TextView tvExplainTitle = (TextView) rootView.findViewById(id);
      if (tvExplainTitle == null) {
        break missingId;
      }

      id = R.id.tv_question_desc;
      TextView tvQuestionDesc = (TextView) rootView.findViewById(id);
      if (tvQuestionDesc == null) {
        break missingId;
      }

      id = R.id.tv_question_title;
      TextView tvQuestionTitle = (TextView) rootView.findViewById(id);
      if (tvQuestionTitle == null) {
        break missingId;
      }

      id = R.id.tv_rule_desc;
      TextView tvRuleDesc = (TextView) rootView.findViewById(id);
      if (tvRuleDesc == null) {
        break missingId;
      }

      id = R.id.tv_rule_title;
      TextView tvRuleTitle = (TextView) rootView.findViewById(id);
      if (tvRuleTitle == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = (TextView) rootView.findViewById(id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all eleven lookups return non-null; the root cast requires the layout
      // root to be a LinearLayout.
      return new FragmentSpreadBinding((LinearLayout) rootView, ivPic, tvCode, tvCount,
          tvExplainDesc, tvExplainTitle, tvQuestionDesc, tvQuestionTitle, tvRuleDesc, tvRuleTitle,
          tvShare, tvTitle);
    }
    // getResourceName converts the failing integer ID into its resource name, so the message
    // identifies the missing view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
