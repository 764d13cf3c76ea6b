/*
 * Collects the score shop layout's views under a RelativeLayout root into final fields: the
 * recycler list, three text views and the tvToTask container. inflate creates the tree and calls
 * bind, which resolves each child by id in order and throws on the first one not found. Callers
 * therefore get either a fully populated binding or an exception.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.melnoto.main.R;

public final class ActivityScoreShopBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView tvScoreNum;

  @NonNull
  public final TextView tvScoreShopInfo;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final LinearLayout tvToTask;

  public ActivityScoreShopBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recycler, @NonNull TextView tvScoreNum,
      @NonNull TextView tvScoreShopInfo, @NonNull TextView tvTime,
      @NonNull LinearLayout tvToTask) {
    this.rootView = rootView;
    this.recycler = recycler;
    this.tvScoreNum = tvScoreNum;
    this.tvScoreShopInfo = tvScoreShopInfo;
    this.tvTime = tvTime;
    this.tvToTask = tvToTask;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout root, matching the cast made in bind.
    return rootView;
  }

  @NonNull
  public static ActivityScoreShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScoreShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; a non-null parent only supplies layout params, and
    // attaching is left to the explicit addView.
    View root = inflater.inflate(R.layout.activity_score_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScoreShopBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the exception below.
    int id;
    missingId: {
      id = R.id.recycler;
      RecyclerView recycler = (RecyclerView) rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.tv_score_num;
      TextView tvScoreNum = (TextView) rootView.findViewById(id);
      if (tvScoreNum == null) {
        break missingId;
      }

      id = R.id.tv_score_shop_info;
      TextView tvScoreShopInfo = (TextView) rootView.findViewById(id);
      if (tvScoreShopInfo == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = (TextView) rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_to_task;
      // tvToTask is looked up as a LinearLayout; if the layout declares a different type under
      // that id, this cast throws ClassCastException.
      LinearLayout tvToTask = (LinearLayout) rootView.findViewById(id);
      if (tvToTask == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout here, unlike the LinearLayout roots of the other
      // bindings in this package.
      return new ActivityScoreShopBinding((RelativeLayout) rootView, recycler, tvScoreNum,
          tvScoreShopInfo, tvTime, tvToTask);
    }
    // id holds the failed lookup, for example R.id.tv_time when recycler and both score text views
    // exist but tv_time is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
