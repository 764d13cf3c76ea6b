/*
 * Wraps the item_add_film layout, exposing its ConstraintLayout root, a RoundImageView, two
 * ImageViews (is_sel, iv_delete) and six TextViews as final fields. The inflate overloads inflate
 * the layout, optionally add it to a parent, then pass the root to bind. bind looks up the nine
 * children in declaration order and builds the binding only if all are present. The first child it
 * cannot find stops the lookup, and its resource name goes into a NullPointerException.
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

public final class ItemAddFilmBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RoundImageView image;

  @NonNull
  public final ImageView isSel;

  @NonNull
  public final ImageView ivDelete;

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

  public ItemAddFilmBinding(@NonNull ConstraintLayout rootView, @NonNull RoundImageView image,
      @NonNull ImageView isSel, @NonNull ImageView ivDelete, @NonNull TextView tvIndex,
      @NonNull TextView tvVideoIntro, @NonNull TextView tvVodMsg, @NonNull TextView tvVodMsg2,
      @NonNull TextView tvVodMsg3, @NonNull TextView tvVodName) {
    this.rootView = rootView;
    this.image = image;
    this.isSel = isSel;
    this.ivDelete = ivDelete;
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
  public static ItemAddFilmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddFilmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the item's own root; adding it
    // to the parent is left to the attachToParent check, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_add_film, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddFilmBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its id to id before calling findViewById, which searches the root and its
    // descendants. For example, if image and is_sel are found but iv_delete is not, the break
    // leaves id as R.id.iv_delete, so the message names iv_delete and tv_index through tv_vod_name
    // are never looked up. A child whose real type differs from its cast throws ClassCastException
    // instead.
    missingId: {
      id = R.id.image;
      RoundImageView image = (RoundImageView) rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.is_sel;
      ImageView isSel = (ImageView) rootView.findViewById(id);
      if (isSel == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = (ImageView) rootView.findViewById(id);
      if (ivDelete == null) {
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

      // The root must be a ConstraintLayout; another root type throws ClassCastException here
      // after all nine children have been found.
      return new ItemAddFilmBinding((ConstraintLayout) rootView, image, isSel, ivDelete, tvIndex,
          tvVideoIntro, tvVodMsg, tvVodMsg2, tvVodMsg3, tvVodName);
    }
    // Reached only by a break, so id holds the lookup that failed; getResourceName converts it to
    // a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
