/*
 * Binds the score task layout's fourteen child views under a LinearLayout root: an include view,
 * two image views, the ll_sign container, four recycler lists and six text views. Both inflate
 * overloads create the tree and delegate to bind. bind looks each child up by id in a fixed order
 * and builds the binding only after every lookup succeeds. A binding therefore never holds a null
 * field, and the constructor sets its final fields once.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.melnoto.main.R;

public final class ActivityScoreTaskBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Held as a plain View because bind looks it up without a cast, so any view type under that id
   * is accepted.
   */
  @NonNull
  public final View include;

  @NonNull
  public final ImageView ivScoreCanReceive;

  @NonNull
  public final ImageView ivScoreCanReceive2;

  @NonNull
  public final LinearLayout llSign;

  @NonNull
  public final RecyclerView recycler1;

  @NonNull
  public final RecyclerView recycler2;

  @NonNull
  public final RecyclerView recycler3;

  @NonNull
  public final RecyclerView recycler4;

  @NonNull
  public final TextView tvDayScore;

  @NonNull
  public final TextView tvMyScore;

  @NonNull
  public final TextView tvScoreCanReceive2;

  @NonNull
  public final TextView tvShowVideoTask;

  @NonNull
  public final TextView tvSign;

  @NonNull
  public final TextView tvSignNum;

  /**
   * Takes fifteen parameters in field order; a caller of this constructor bypasses the existence
   * checks in bind.
   */
  public ActivityScoreTaskBinding(@NonNull LinearLayout rootView, @NonNull View include,
      @NonNull ImageView ivScoreCanReceive, @NonNull ImageView ivScoreCanReceive2,
      @NonNull LinearLayout llSign, @NonNull RecyclerView recycler1,
      @NonNull RecyclerView recycler2, @NonNull RecyclerView recycler3,
      @NonNull RecyclerView recycler4, @NonNull TextView tvDayScore, @NonNull TextView tvMyScore,
      @NonNull TextView tvScoreCanReceive2, @NonNull TextView tvShowVideoTask,
      @NonNull TextView tvSign, @NonNull TextView tvSignNum) {
    this.rootView = rootView;
    this.include = include;
    this.ivScoreCanReceive = ivScoreCanReceive;
    this.ivScoreCanReceive2 = ivScoreCanReceive2;
    this.llSign = llSign;
    this.recycler1 = recycler1;
    this.recycler2 = recycler2;
    this.recycler3 = recycler3;
    this.recycler4 = recycler4;
    this.tvDayScore = tvDayScore;
    this.tvMyScore = tvMyScore;
    this.tvScoreCanReceive2 = tvScoreCanReceive2;
    this.tvShowVideoTask = tvShowVideoTask;
    this.tvSign = tvSign;
    this.tvSignNum = tvSignNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScoreTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScoreTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets it provide layout params yet keeps the
    // returned view as the inflated root, which bind needs.
    View root = inflater.inflate(R.layout.activity_score_task, parent, false);
    if (attachToParent) {
      // parent must be non-null here; a null parent with attachToParent true throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScoreTaskBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the exception below.
    int id;
    missingId: {
      // Lookups are sequential and stop at the first null, so later views are not searched and
      // views already found are discarded.
      id = R.id.include;
      View include = rootView.findViewById(id);
      if (include == null) {
        break missingId;
      }

      id = R.id.iv_score_can_receive;
      // Each typed cast throws ClassCastException if the layout puts a different view type under
      // that id.
      ImageView ivScoreCanReceive = (ImageView) rootView.findViewById(id);
      if (ivScoreCanReceive == null) {
        break missingId;
      }

      id = R.id.iv_score_can_receive2;
      ImageView ivScoreCanReceive2 = (ImageView) rootView.findViewById(id);
      if (ivScoreCanReceive2 == null) {
        break missingId;
      }

      id = R.id.ll_sign;
      LinearLayout llSign = (LinearLayout) rootView.findViewById(id);
      if (llSign == null) {
        break missingId;
      }

      // The four recycler lookups follow one another; for example, if only recycler3 is missing,
      // recycler1 and recycler2 resolve and the block exits with id set to R.id.recycler3.
      id = R.id.recycler1;
      RecyclerView recycler1 = (RecyclerView) rootView.findViewById(id);
      if (recycler1 == null) {
        break missingId;
      }

      id = R.id.recycler2;
      RecyclerView recycler2 = (RecyclerView) rootView.findViewById(id);
      if (recycler2 == null) {
        break missingId;
      }

      id = R.id.recycler3;
      RecyclerView recycler3 = (RecyclerView) rootView.findViewById(id);
      if (recycler3 == null) {
        break missingId;
      }

      id = R.id.recycler4;
      RecyclerView recycler4 = (RecyclerView) rootView.findViewById(id);
      if (recycler4 == null) {
        break missingId;
      }

      id = R.id.tv_day_score;
      TextView tvDayScore = (TextView) rootView.findViewById(id);
      if (tvDayScore == null) {
        break missingId;
      }

      id = R.id.tv_my_score;
      TextView tvMyScore = (TextView) rootView.findViewById(id);
      if (tvMyScore == null) {
        break missingId;
      }

      id = R.id.tv_score_can_receive2;
      TextView tvScoreCanReceive2 = (TextView) rootView.findViewById(id);
      if (tvScoreCanReceive2 == null) {
        break missingId;
      }

      id = R.id.tv_show_video_task;
      TextView tvShowVideoTask = (TextView) rootView.findViewById(id);
      if (tvShowVideoTask == null) {
        break missingId;
      }

      id = R.id.tv_sign;
      TextView tvSign = (TextView) rootView.findViewById(id);
      if (tvSign == null) {
        break missingId;
      }

      id = R.id.tv_sign_num;
      TextView tvSignNum = (TextView) rootView.findViewById(id);
      if (tvSignNum == null) {
        break missingId;
      }

      // Argument order mirrors the constructor, and the root cast assumes the layout's top element
      // is a LinearLayout.
      return new ActivityScoreTaskBinding((LinearLayout) rootView, include, ivScoreCanReceive,
          ivScoreCanReceive2, llSign, recycler1, recycler2, recycler3, recycler4, tvDayScore,
          tvMyScore, tvScoreCanReceive2, tvShowVideoTask, tvSign, tvSignNum);
    }
    // Turns the failing id into its package:type/entry name so the exception says which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
