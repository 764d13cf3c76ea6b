/*
 * Binds the fragment_found layout: a Banner from the com.youth.banner library, an ad FrameLayout
 * and five TextViews under a LinearLayout root. inflate creates the tree, and bind resolves all
 * seven ids in field order before the constructor stores them. A binding therefore either carries
 * all seven views or is never made. findViewById's generic return is cast when assigned to each
 * typed local, so a view of another class under one of these ids fails with ClassCastException.
 */
package cn.melnoto.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.melnoto.main.R;

import com.youth.banner.Banner;

public final class FragmentFoundBinding implements ViewBinding {
  /**
   * Top element of the inflated layout; getRoot returns it with its concrete type.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final FrameLayout flAdContainer;

  @NonNull
  public final TextView tvCartoon;

  @NonNull
  public final TextView tvGame;

  @NonNull
  public final TextView tvLive;

  @NonNull
  public final TextView tvNovel;

  @NonNull
  public final TextView tvVideo;

  /**
   * Public, so code that already holds the views can build a binding without any lookup; nothing
   * here checks the arguments for null.
   */
  public FragmentFoundBinding(@NonNull LinearLayout rootView, @NonNull Banner banner,
      @NonNull FrameLayout flAdContainer, @NonNull TextView tvCartoon, @NonNull TextView tvGame,
      @NonNull TextView tvLive, @NonNull TextView tvNovel, @NonNull TextView tvVideo) {
    this.rootView = rootView;
    this.banner = banner;
    this.flAdContainer = flAdContainer;
    this.tvCartoon = tvCartoon;
    this.tvGame = tvGame;
    this.tvLive = tvLive;
    this.tvNovel = tvNovel;
    this.tvVideo = tvVideo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_found, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFoundBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // With seven checks, a layout missing both banner and tv_video reports only banner, the
      // first one tried.
      id = R.id.banner;
      Banner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.fl_ad_container;
      FrameLayout flAdContainer = rootView.findViewById(id);
      if (flAdContainer == null) {
        break missingId;
      }

      id = R.id.tv_cartoon;
      TextView tvCartoon = rootView.findViewById(id);
      if (tvCartoon == null) {
        break missingId;
      }

      id = R.id.tv_game;
      TextView tvGame = rootView.findViewById(id);
      if (tvGame == null) {
        break missingId;
      }

      id = R.id.tv_live;
      TextView tvLive = rootView.findViewById(id);
      if (tvLive == null) {
        break missingId;
      }

      id = R.id.tv_novel;
      TextView tvNovel = rootView.findViewById(id);
      if (tvNovel == null) {
        break missingId;
      }

      id = R.id.tv_video;
      TextView tvVideo = rootView.findViewById(id);
      if (tvVideo == null) {
        break missingId;
      }

      return new FragmentFoundBinding((LinearLayout) rootView, banner, flAdContainer, tvCartoon,
          tvGame, tvLive, tvNovel, tvVideo);
    }
    // Throws NullPointerException instead of returning null, so callers never see a binding with
    // null fields.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
