/*
 * Binds the item_user_comment layout, a LinearLayout root holding eight required children: two
 * ImageViews, one nested LinearLayout and five TextViews. inflate turns the layout resource into
 * views, then bind looks up each child by id, casts it to its declared type and hands all of them
 * to the constructor. The fields are final and set once, so they refer to the views found at bind
 * time.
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

public final class ItemUserCommentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imgMore;

  @NonNull
  public final ImageView imgVideo;

  @NonNull
  public final LinearLayout llVideo;

  @NonNull
  public final TextView tvCommentContent;

  @NonNull
  public final TextView tvMsgVideo;

  @NonNull
  public final TextView tvShowVideo;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitleVideo;

  public ItemUserCommentBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgMore,
      @NonNull ImageView imgVideo, @NonNull LinearLayout llVideo,
      @NonNull TextView tvCommentContent, @NonNull TextView tvMsgVideo,
      @NonNull TextView tvShowVideo, @NonNull TextView tvTime, @NonNull TextView tvTitleVideo) {
    this.rootView = rootView;
    this.imgMore = imgMore;
    this.imgVideo = imgVideo;
    this.llVideo = llVideo;
    this.tvCommentContent = tvCommentContent;
    this.tvMsgVideo = tvMsgVideo;
    this.tvShowVideo = tvShowVideo;
    this.tvTime = tvTime;
    this.tvTitleVideo = tvTitleVideo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout attributes on the root element have no container from which to build
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_user_comment, parent, false);
    // attachToParent true with a null parent fails here with NullPointerException; with false, the
    // caller must add the returned root to a container itself.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserCommentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error can name the missing one.
    int id;
    // The lookup order is img_more, img_video, ll_video, tv_comment_content, tv_msg_video,
    // tv_show_video, tv_time, tv_title_video; if the first three resolve and tv_comment_content
    // does not, the later four are never searched and the error names tv_comment_content.
    missingId: {
      id = R.id.img_more;
      ImageView imgMore = (ImageView) rootView.findViewById(id);
      if (imgMore == null) {
        break missingId;
      }

      id = R.id.img_video;
      ImageView imgVideo = (ImageView) rootView.findViewById(id);
      if (imgVideo == null) {
        break missingId;
      }

      id = R.id.ll_video;
      LinearLayout llVideo = (LinearLayout) rootView.findViewById(id);
      if (llVideo == null) {
        break missingId;
      }

      id = R.id.tv_comment_content;
      TextView tvCommentContent = (TextView) rootView.findViewById(id);
      if (tvCommentContent == null) {
        break missingId;
      }

      id = R.id.tv_msg_video;
      TextView tvMsgVideo = (TextView) rootView.findViewById(id);
      if (tvMsgVideo == null) {
        break missingId;
      }

      id = R.id.tv_show_video;
      TextView tvShowVideo = (TextView) rootView.findViewById(id);
      if (tvShowVideo == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = (TextView) rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title_video;
      TextView tvTitleVideo = (TextView) rootView.findViewById(id);
      if (tvTitleVideo == null) {
        break missingId;
      }

      // Reaching this point means all eight lookups returned non-null views of the cast types; the
      // root cast needs a LinearLayout root.
      return new ItemUserCommentBinding((LinearLayout) rootView, imgMore, imgVideo, llVideo,
          tvCommentContent, tvMsgVideo, tvShowVideo, tvTime, tvTitleVideo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
