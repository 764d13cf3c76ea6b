/*
 * Holds direct references to the views of the item_vod_video layout, including a player VideoView,
 * so callers reach them without repeated lookups. Both inflate methods build the layout and hand
 * its root to bind, which looks up all twelve child views by id in a fixed order and packs them
 * with the root into an instance whose fields never change. bind can also be called alone on a
 * view inflated elsewhere; any missing id stops it with an exception naming that id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.melnoto.main.R;

import xyz.doikki.videoplayer.player.VideoView;

public final class ItemVodVideoBinding implements ViewBinding {
  /**
   * The layout's outer view, handed to bind and returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Player view from the videoplayer library, found under the av_videoview id.
   */
  @NonNull
  public final VideoView avVideoview;

  /**
   * Here image is a plain ImageView, so the layout must hold a view of that type under this id.
   */
  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView ivVolume;

  @NonNull
  public final LinearLayout llZhui;

  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final TextView tvVodMsg;

  @NonNull
  public final TextView tvVodName;

  @NonNull
  public final TextView tvVodRemarks;

  @NonNull
  public final ImageView videoImage;

  @NonNull
  public final ImageView viewZhui1;

  @NonNull
  public final TextView viewZhui2;

  @NonNull
  public final TextView viewZhui3;

  /**
   * Stores all twelve children and the root as given without checking them; bind is the path that
   * guarantees each one was found.
   */
  public ItemVodVideoBinding(@NonNull ConstraintLayout rootView, @NonNull VideoView avVideoview,
      @NonNull ImageView image, @NonNull ImageView ivVolume, @NonNull LinearLayout llZhui,
      @NonNull RelativeLayout rl, @NonNull TextView tvVodMsg, @NonNull TextView tvVodName,
      @NonNull TextView tvVodRemarks, @NonNull ImageView videoImage, @NonNull ImageView viewZhui1,
      @NonNull TextView viewZhui2, @NonNull TextView viewZhui3) {
    this.rootView = rootView;
    this.avVideoview = avVideoview;
    this.image = image;
    this.ivVolume = ivVolume;
    this.llZhui = llZhui;
    this.rl = rl;
    this.tvVodMsg = tvVodMsg;
    this.tvVodName = tvVodName;
    this.tvVodRemarks = tvVodRemarks;
    this.videoImage = videoImage;
    this.viewZhui1 = viewZhui1;
    this.viewZhui2 = viewZhui2;
    this.viewZhui3 = viewZhui3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVodVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes give no layout params and the view is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVodVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params for that container; attaching is
    // decided below.
    View root = inflater.inflate(R.layout.item_vod_video, parent, false);
    // attachToParent true with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVodVideoBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      // findViewById casts to the local variable's type, so a view of a different class under an
      // id throws ClassCastException instead of being reported as missing.
      id = R.id.av_videoview;
      VideoView avVideoview = rootView.findViewById(id);
      if (avVideoview == null) {
        break missingId;
      }

      // Lookups run in this order, so with both image and view_zhui3 absent the error names image.
      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.iv_volume;
      ImageView ivVolume = rootView.findViewById(id);
      if (ivVolume == null) {
        break missingId;
      }

      id = R.id.ll_zhui;
      LinearLayout llZhui = rootView.findViewById(id);
      if (llZhui == null) {
        break missingId;
      }

      id = R.id.rl;
      RelativeLayout rl = rootView.findViewById(id);
      if (rl == null) {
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

      id = R.id.video_image;
      ImageView videoImage = rootView.findViewById(id);
      if (videoImage == null) {
        break missingId;
      }

      // view_zhui1 is read as an ImageView while view_zhui2 and view_zhui3 below are TextViews;
      // the layout must match each type.
      id = R.id.view_zhui1;
      ImageView viewZhui1 = rootView.findViewById(id);
      if (viewZhui1 == null) {
        break missingId;
      }

      id = R.id.view_zhui2;
      TextView viewZhui2 = rootView.findViewById(id);
      if (viewZhui2 == null) {
        break missingId;
      }

      id = R.id.view_zhui3;
      TextView viewZhui3 = rootView.findViewById(id);
      if (viewZhui3 == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed; the root must itself be a ConstraintLayout
      // or this cast throws ClassCastException.
      return new ItemVodVideoBinding((ConstraintLayout) rootView, avVideoview, image, ivVolume,
          llZhui, rl, tvVodMsg, tvVodName, tvVodRemarks, videoImage, viewZhui1, viewZhui2,
          viewZhui3);
    }
    // getResourceName returns the package:type/entry form, e.g. ending in id/ll_zhui when that
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
