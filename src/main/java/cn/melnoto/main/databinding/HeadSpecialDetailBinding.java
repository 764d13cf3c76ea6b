/*
 * Binds the head_special_detail layout: a RelativeLayout root with three ImageViews and two
 * TextViews. inflate creates the hierarchy and delegates to bind. bind searches rootView for each
 * id, stops at the first one not found, and otherwise passes the five views to the constructor.
 * The object then only exposes them as final fields and the root through getRoot.
 */
package cn.melnoto.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.melnoto.main.R;

public final class HeadSpecialDetailBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBackHead;

  @NonNull
  public final ImageView ivCollage;

  @NonNull
  public final ImageView ivSpecialHead;

  @NonNull
  public final TextView tvCollageNum;

  /**
   * Named after the id tv_special_tittle exactly as spelled; bind looks it up last.
   */
  @NonNull
  public final TextView tvSpecialTittle;

  /**
   * Takes the views as given, with no checks. bind is the path that ensures all five were found
   * under the same root.
   */
  public HeadSpecialDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivBackHead, @NonNull ImageView ivCollage,
      @NonNull ImageView ivSpecialHead, @NonNull TextView tvCollageNum,
      @NonNull TextView tvSpecialTittle) {
    this.rootView = rootView;
    this.ivBackHead = ivBackHead;
    this.ivCollage = ivCollage;
    this.ivSpecialHead = ivSpecialHead;
    this.tvCollageNum = tvCollageNum;
    this.tvSpecialTittle = tvSpecialTittle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeadSpecialDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadSpecialDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.head_special_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadSpecialDetailBinding bind(@NonNull View rootView) {
    // Set before each findViewById so that a break leaves it on the id that failed. For example, a
    // missing iv_collage leaves id equal to R.id.iv_collage, and the lookups from iv_special_head
    // onward never run.
    int id;
    missingId: {
      id = R.id.iv_back_head;
      ImageView ivBackHead = (ImageView) rootView.findViewById(id);
      if (ivBackHead == null) {
        break missingId;
      }

      id = R.id.iv_collage;
      ImageView ivCollage = (ImageView) rootView.findViewById(id);
      if (ivCollage == null) {
        break missingId;
      }

      id = R.id.iv_special_head;
      ImageView ivSpecialHead = (ImageView) rootView.findViewById(id);
      if (ivSpecialHead == null) {
        break missingId;
      }

      id = R.id.tv_collage_num;
      TextView tvCollageNum = (TextView) rootView.findViewById(id);
      if (tvCollageNum == null) {
        break missingId;
      }

      id = R.id.tv_special_tittle;
      TextView tvSpecialTittle = (TextView) rootView.findViewById(id);
      if (tvSpecialTittle == null) {
        break missingId;
      }

      return new HeadSpecialDetailBinding((RelativeLayout) rootView, ivBackHead, ivCollage,
          ivSpecialHead, tvCollageNum, tvSpecialTittle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
