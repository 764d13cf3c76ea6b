/*
 * Wraps the item_film_list layout, a ConstraintLayout root with a RoundImageView, one image view
 * and two text views, in a holder of final fields. inflate builds the tree unattached, optionally
 * adds it to the parent, and delegates to bind, which looks up the four children in order and
 * fails on the first missing one.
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

public final class ItemFilmListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RoundImageView image;

  @NonNull
  public final ImageView isSel;

  @NonNull
  public final TextView tvVodMsg;

  @NonNull
  public final TextView tvVodName;

  public ItemFilmListBinding(@NonNull ConstraintLayout rootView, @NonNull RoundImageView image,
      @NonNull ImageView isSel, @NonNull TextView tvVodMsg, @NonNull TextView tvVodName) {
    this.rootView = rootView;
    this.image = image;
    this.isSel = isSel;
    this.tvVodMsg = tvVodMsg;
    this.tvVodName = tvVodName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilmListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilmListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, inflate returns the new root rather than the parent; addView below
    // attaches it when requested and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_film_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilmListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.image;
      // A view with this id that is not a RoundImageView throws ClassCastException, not the
      // missing-view error.
      RoundImageView image = (RoundImageView) rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.is_sel;
      ImageView isSel = (ImageView) rootView.findViewById(id);
      if (isSel == null) {
        break missingId;
      }

      id = R.id.tv_vod_msg;
      TextView tvVodMsg = (TextView) rootView.findViewById(id);
      if (tvVodMsg == null) {
        break missingId;
      }

      // Example: if image, is_sel and tv_vod_msg resolve but tv_vod_name does not, id is
      // R.id.tv_vod_name at the break and the message names it.
      id = R.id.tv_vod_name;
      TextView tvVodName = (TextView) rootView.findViewById(id);
      if (tvVodName == null) {
        break missingId;
      }

      return new ItemFilmListBinding((ConstraintLayout) rootView, image, isSel, tvVodMsg,
          tvVodName);
    }
    // Reached only through a break; id still holds the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
