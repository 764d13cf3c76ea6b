/*
 * Holds direct references to the views of the item_vod_rank layout so callers reach them without
 * repeated lookups. Both inflate methods build the layout and hand its root to bind, which finds
 * one RoundImageView and four TextViews by id and packs them with the root into an instance whose
 * fields never change; bind can also be called alone on a view inflated elsewhere.
 */
package cn.melnoto.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.melnoto.main.R;

import com.welvovel.base.view.RoundImageView;

public final class ItemVodRankBinding implements ViewBinding {
  /**
   * The same object handed to bind and returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RoundImageView image;

  @NonNull
  public final TextView tvVodMsg;

  @NonNull
  public final TextView tvVodName;

  @NonNull
  public final TextView tvVodRemarks;

  @NonNull
  public final TextView tvVodScore;

  /**
   * Stores the views as given without checking them; going through bind is what guarantees each
   * one was found.
   */
  public ItemVodRankBinding(@NonNull ConstraintLayout rootView, @NonNull RoundImageView image,
      @NonNull TextView tvVodMsg, @NonNull TextView tvVodName, @NonNull TextView tvVodRemarks,
      @NonNull TextView tvVodScore) {
    this.rootView = rootView;
    this.image = image;
    this.tvVodMsg = tvVodMsg;
    this.tvVodName = tvVodName;
    this.tvVodRemarks = tvVodRemarks;
    this.tvVodScore = tvVodScore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVodRankBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes produce no layout params, and the view
    // stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVodRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but false lets the inflater build layout params for that parent type while
    // attaching happens in the next step.
    View root = inflater.inflate(R.layout.item_vod_rank, parent, false);
    // A true attachToParent needs a non-null parent, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVodRankBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      // Lookups run in this fixed order, so if tv_vod_msg and tv_vod_score are both absent the
      // error names tv_vod_msg.
      id = R.id.image;
      RoundImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.tv_vod_msg;
      TextView tvVodMsg = rootView.findViewById(id);
      if (tvVodMsg == null) {
        break missingId;
      }

      id = R.id.tv_vod_name;
      TextView tvVodName = rootView.findViewById(id);
      if (tvVodName == null) {
        break missingId;
      }

      id = R.id.tv_vod_remarks;
      TextView tvVodRemarks = rootView.findViewById(id);
      if (tvVodRemarks == null) {
        break missingId;
      }

      id = R.id.tv_vod_score;
      TextView tvVodScore = rootView.findViewById(id);
      if (tvVodScore == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemVodRankBinding((ConstraintLayout) rootView, image, tvVodMsg, tvVodName,
          tvVodRemarks, tvVodScore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
