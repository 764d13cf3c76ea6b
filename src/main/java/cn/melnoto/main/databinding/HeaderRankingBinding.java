/*
 * Wraps the header_ranking layout, exposing its LinearLayout root plus three ConstraintLayouts,
 * three ImageViews and three name TextViews, numbered 1 to 3, as final fields. Either inflate
 * overload inflates the layout and hands the root to bind. bind resolves all nine children in a
 * fixed order and builds the binding only when every one is found. Otherwise it throws a
 * NullPointerException that names the first id that was not found.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.melnoto.main.R;

public final class HeaderRankingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout cl1;

  @NonNull
  public final ConstraintLayout cl2;

  @NonNull
  public final ConstraintLayout cl3;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final ImageView image3;

  @NonNull
  public final TextView tvVodName1;

  @NonNull
  public final TextView tvVodName2;

  @NonNull
  public final TextView tvVodName3;

  public HeaderRankingBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout cl1,
      @NonNull ConstraintLayout cl2, @NonNull ConstraintLayout cl3, @NonNull ImageView image1,
      @NonNull ImageView image2, @NonNull ImageView image3, @NonNull TextView tvVodName1,
      @NonNull TextView tvVodName2, @NonNull TextView tvVodName3) {
    this.rootView = rootView;
    this.cl1 = cl1;
    this.cl2 = cl2;
    this.cl3 = cl3;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.tvVodName1 = tvVodName1;
    this.tvVodName2 = tvVodName2;
    this.tvVodName3 = tvVodName3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderRankingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout's own root rather than
    // the parent; when attachToParent is set the root is added by hand, and that needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.header_ranking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderRankingBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so a break leaves id set to the child that
    // failed. For example, if cl1, cl2 and cl3 are found but image1 is not, id is R.id.image1 at
    // the break, the message names image1, and the five later lookups never run. Each cast assumes
    // the layout gives that id the matching widget type; a different type throws
    // ClassCastException rather than the missing-view error.
    missingId: {
      id = R.id.cl1;
      ConstraintLayout cl1 = (ConstraintLayout) rootView.findViewById(id);
      if (cl1 == null) {
        break missingId;
      }

      id = R.id.cl2;
      ConstraintLayout cl2 = (ConstraintLayout) rootView.findViewById(id);
      if (cl2 == null) {
        break missingId;
      }

      id = R.id.cl3;
      ConstraintLayout cl3 = (ConstraintLayout) rootView.findViewById(id);
      if (cl3 == null) {
        break missingId;
      }

      id = R.id.image1;
      ImageView image1 = (ImageView) rootView.findViewById(id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.image2;
      ImageView image2 = (ImageView) rootView.findViewById(id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.image3;
      ImageView image3 = (ImageView) rootView.findViewById(id);
      if (image3 == null) {
        break missingId;
      }

      id = R.id.tv_vod_name1;
      TextView tvVodName1 = (TextView) rootView.findViewById(id);
      if (tvVodName1 == null) {
        break missingId;
      }

      id = R.id.tv_vod_name2;
      TextView tvVodName2 = (TextView) rootView.findViewById(id);
      if (tvVodName2 == null) {
        break missingId;
      }

      id = R.id.tv_vod_name3;
      TextView tvVodName3 = (TextView) rootView.findViewById(id);
      if (tvVodName3 == null) {
        break missingId;
      }

      // The root itself is cast to LinearLayout, so bind on a root of another type throws
      // ClassCastException even when all nine children exist.
      return new HeaderRankingBinding((LinearLayout) rootView, cl1, cl2, cl3, image1, image2, image3,
          tvVodName1, tvVodName2, tvVodName3);
    }
    // getResourceName turns the failed int id into its resource name so the error reads as a name
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
