/*
 * Binds the item_vod_h2 layout, a ConstraintLayout root with six required children: click_view, a
 * RoundImageView named image, and four TextViews. inflate creates the views from the resource, and
 * bind resolves each child by id in declaration order, throwing on the first one that is absent.
 * click_view is kept as a plain View, so the layout may use any view class for it.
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

public final class ItemVodH2Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Declared as a plain View, so any widget type can carry the click_view id without a cast
   * failing.
   */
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

  public ItemVodH2Binding(@NonNull ConstraintLayout rootView, @NonNull View clickView,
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
  public static ItemVodH2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVodH2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; attachToParent true is handled by
    // addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_vod_h2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVodH2Binding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error can name the missing one.
    int id;
    // With click_view and image present but tv_vod_msg absent, the block is left with id equal to
    // R.id.tv_vod_msg, and the thrown message names that id even if later TextViews are also
    // missing.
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

      // Reached only when all six lookups succeed; the root cast requires a ConstraintLayout root.
      return new ItemVodH2Binding((ConstraintLayout) rootView, clickView, image, tvVodMsg,
          tvVodName, tvVodRemarks, tvVodScore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
