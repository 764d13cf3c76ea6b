/*
 * Wraps the item_film_detail layout, a ConstraintLayout root holding a RoundImageView, two image
 * views and six text views, in a holder of final fields. inflate creates the tree unattached, adds
 * it to the parent only on request, and hands it to bind. bind resolves the nine children in a
 * fixed order and builds the holder only if every lookup succeeds, otherwise it reports the first
 * missing id.
 */
package cn.melnoto.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.melnoto.main.R;

import com.welvovel.base.view.RoundImageView;

public final class ItemFilmDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RoundImageView image;

  @NonNull
  public final ImageView isSel;

  @NonNull
  public final ImageView ivSc;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final TextView tvVideoIntro;

  @NonNull
  public final TextView tvVodMsg;

  @NonNull
  public final TextView tvVodMsg2;

  @NonNull
  public final TextView tvVodMsg3;

  @NonNull
  public final TextView tvVodName;

  /**
   * Accepts already-resolved views and stores them unchanged; callers that skip bind take on the
   * non-null guarantee themselves.
   */
  public ItemFilmDetailBinding(@NonNull ConstraintLayout rootView, @NonNull RoundImageView image,
      @NonNull ImageView isSel, @NonNull ImageView ivSc, @NonNull TextView tvIndex,
      @NonNull TextView tvVideoIntro, @NonNull TextView tvVodMsg, @NonNull TextView tvVodMsg2,
      @NonNull TextView tvVodMsg3, @NonNull TextView tvVodName) {
    this.rootView = rootView;
    this.image = image;
    this.isSel = isSel;
    this.ivSc = ivSc;
    this.tvIndex = tvIndex;
    this.tvVideoIntro = tvVideoIntro;
    this.tvVodMsg = tvVodMsg;
    this.tvVodMsg2 = tvVodMsg2;
    this.tvVodMsg3 = tvVodMsg3;
    this.tvVodName = tvVodName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilmDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilmDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes inflate return the new root instead of the parent, and the
    // manual addView then attaches it exactly once.
    View root = inflater.inflate(R.layout.item_film_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilmDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.image;
      // The cast needs the view to be a RoundImageView or a subclass; a plain ImageView with this
      // id throws ClassCastException rather than the missing-view error.
      RoundImageView image = (RoundImageView) rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.is_sel;
      ImageView isSel = (ImageView) rootView.findViewById(id);
      if (isSel == null) {
        break missingId;
      }

      id = R.id.iv_sc;
      ImageView ivSc = (ImageView) rootView.findViewById(id);
      if (ivSc == null) {
        break missingId;
      }

      id = R.id.tv_index;
      TextView tvIndex = (TextView) rootView.findViewById(id);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.id.tv_video_intro;
      TextView tvVideoIntro = (TextView) rootView.findViewById(id);
      if (tvVideoIntro == null) {
        break missingId;
      }

      id = R.id.tv_vod_msg;
      TextView tvVodMsg = (TextView) rootView.findViewById(id);
      if (tvVodMsg == null) {
        break missingId;
      }

      // tv_vod_msg, tv_vod_msg2 and tv_vod_msg3 are three distinct ids; each has to be present on
      // its own.
      id = R.id.tv_vod_msg2;
      TextView tvVodMsg2 = (TextView) rootView.findViewById(id);
      if (tvVodMsg2 == null) {
        break missingId;
      }

      id = R.id.tv_vod_msg3;
      TextView tvVodMsg3 = (TextView) rootView.findViewById(id);
      if (tvVodMsg3 == null) {
        break missingId;
      }

      id = R.id.tv_vod_name;
      TextView tvVodName = (TextView) rootView.findViewById(id);
      if (tvVodName == null) {
        break missingId;
      }

      // All nine children are known non-null here; the root cast requires a ConstraintLayout.
      return new ItemFilmDetailBinding((ConstraintLayout) rootView, image, isSel, ivSc, tvIndex,
          tvVideoIntro, tvVodMsg, tvVodMsg2, tvVodMsg3, tvVodName);
    }
    // Example: if the first eight lookups succeed and tv_vod_name is absent, id equals
    // R.id.tv_vod_name and the exception text ends with id/tv_vod_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
