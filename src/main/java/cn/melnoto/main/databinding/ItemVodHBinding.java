/*
 * Binds the item_vod_h layout, using the same field set and lookup order as ItemVodH2Binding: a
 * ConstraintLayout root, a plain View under click_view, a RoundImageView image and four TextViews.
 * inflate builds the views and passes the root to bind, which stops at the first id it cannot
 * find. Each of the two layouts must define all six ids for its own bind to succeed.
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

public final class ItemVodHBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View clickView;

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

  public ItemVodHBinding(@NonNull ConstraintLayout rootView, @NonNull View clickView,
      @NonNull RoundImageView image, @NonNull TextView tvVodMsg, @NonNull TextView tvVodName,
      @NonNull TextView tvVodRemarks, @NonNull TextView tvVodScore) {
    this.rootView = rootView;
    this.clickView = clickView;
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
  public static ItemVodHBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attach false, so the returned root is not in any view
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVodHBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_vod_h, parent, false);
    // Attaching after inflation rather than during it keeps bind working on the inflated root, not
    // on the parent that LayoutInflater.inflate returns when it attaches.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVodHBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error can name the missing one.
    int id;
    // tv_vod_score is checked last, so a layout missing only that id still makes five successful
    // lookups before the block is left with id set to R.id.tv_vod_score.
    missingId: {
      id = R.id.click_view;
      View clickView = rootView.findViewById(id);
      if (clickView == null) {
        break missingId;
      }

      id = R.id.image;
      RoundImageView image = (RoundImageView) rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.tv_vod_msg;
      TextView tvVodMsg = (TextView) rootView.findViewById(id);
      if (tvVodMsg == null) {
        break missingId;
      }

      id = R.id.tv_vod_name;
      TextView tvVodName = (TextView) rootView.findViewById(id);
      if (tvVodName == null) {
        break missingId;
      }

      id = R.id.tv_vod_remarks;
      TextView tvVodRemarks = (TextView) rootView.findViewById(id);
      if (tvVodRemarks == null) {
        break missingId;
      }

      id = R.id.tv_vod_score;
      TextView tvVodScore = (TextView) rootView.findViewById(id);
      if (tvVodScore == null) {
        break missingId;
      }

      return new ItemVodHBinding((ConstraintLayout) rootView, clickView, image, tvVodMsg,
          tvVodName, tvVodRemarks, tvVodScore);
    }
    // getResourceName turns the numeric id back into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
