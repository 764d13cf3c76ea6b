/*
 * Holds typed references to the views of the activity_read_comics layout, so callers can reach
 * them without repeated lookups. Both inflate overloads turn the layout resource into a view tree
 * and pass its root to bind. bind looks up every required child by id and builds an instance
 * through the constructor only when all of them are found. bind can also be called directly on a
 * tree that was inflated elsewhere. Every field is final and set once, so an instance stays tied
 * to one view tree; inflating again yields a new tree and a new binding rather than refreshing
 * this one.
 */
package cn.melnoto.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.melnoto.main.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityReadComicsBinding implements ViewBinding {
  /**
   * The top of the tree; bind casts the view it was given to RelativeLayout and stores that same
   * object here.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout clChapter;

  @NonNull
  public final LinearLayout clSetting;

  @NonNull
  public final LinearLayout llBottomView;

  @NonNull
  public final LinearLayout llChapterList;

  @NonNull
  public final LinearLayout llSetting;

  @NonNull
  public final RecyclerView recycleChapter;

  @NonNull
  public final RelativeLayout rlBack;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final SeekBar sbBrightnessProgress;

  @NonNull
  public final SeekBar sbReadChapterProgress;

  @NonNull
  public final ImageView settingImgCl;

  @NonNull
  public final ImageView settingImgInfo;

  @NonNull
  public final ImageView settingImgInfoBottom;

  @NonNull
  public final SmartRefreshLayout srlContent;

  @NonNull
  public final TextView title2;

  @NonNull
  public final TextView tvLastChapter;

  @NonNull
  public final TextView tvNextChapter;

  @NonNull
  public final TextView tvSystemBrightness;

  @NonNull
  public final TextView tvTitle;

  public ActivityReadComicsBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clChapter, @NonNull LinearLayout clSetting,
      @NonNull LinearLayout llBottomView, @NonNull LinearLayout llChapterList,
      @NonNull LinearLayout llSetting, @NonNull RecyclerView recycleChapter,
      @NonNull RelativeLayout rlBack, @NonNull RecyclerView rvContent,
      @NonNull SeekBar sbBrightnessProgress, @NonNull SeekBar sbReadChapterProgress,
      @NonNull ImageView settingImgCl, @NonNull ImageView settingImgInfo,
      @NonNull ImageView settingImgInfoBottom, @NonNull SmartRefreshLayout srlContent,
      @NonNull TextView title2, @NonNull TextView tvLastChapter, @NonNull TextView tvNextChapter,
      @NonNull TextView tvSystemBrightness, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clChapter = clChapter;
    this.clSetting = clSetting;
    this.llBottomView = llBottomView;
    this.llChapterList = llChapterList;
    this.llSetting = llSetting;
    this.recycleChapter = recycleChapter;
    this.rlBack = rlBack;
    this.rvContent = rvContent;
    this.sbBrightnessProgress = sbBrightnessProgress;
    this.sbReadChapterProgress = sbReadChapterProgress;
    this.settingImgCl = settingImgCl;
    this.settingImgInfo = settingImgInfo;
    this.settingImgInfoBottom = settingImgInfoBottom;
    this.srlContent = srlContent;
    this.title2 = title2;
    this.tvLastChapter = tvLastChapter;
    this.tvNextChapter = tvNextChapter;
    this.tvSystemBrightness = tvSystemBrightness;
    this.tvTitle = tvTitle;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout and returns the root stored at
   * construction, so callers get the concrete type without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attaching, so the inflater has no parent from which to build
   * layout parameters for the root.
   */
  @NonNull
  public static ActivityReadComicsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReadComicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and attaches by hand below. Passing parent still
    // lets the inflater build root layout parameters that suit that parent type. Keeping
    // attachment separate means inflate returns the layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_read_comics, parent, false);
    // A true flag requires a non-null parent, because addView is called on it directly. The root
    // is added before bind runs, so it is already in the parent if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReadComicsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each step sets id before searching the tree under rootView, so the order of these steps
    // decides which id is reported when several are missing. For example, if cl_chapter is found
    // but cl_setting is not, id still holds R.id.cl_setting at the break and no later view is
    // searched.
    missingId: {
      id = R.id.cl_chapter;
      ConstraintLayout clChapter = rootView.findViewById(id);
      if (clChapter == null) {
        break missingId;
      }

      id = R.id.cl_setting;
      LinearLayout clSetting = rootView.findViewById(id);
      if (clSetting == null) {
        break missingId;
      }

      id = R.id.ll_bottom_view;
      LinearLayout llBottomView = rootView.findViewById(id);
      if (llBottomView == null) {
        break missingId;
      }

      id = R.id.ll_chapter_list;
      LinearLayout llChapterList = rootView.findViewById(id);
      if (llChapterList == null) {
        break missingId;
      }

      id = R.id.ll_setting;
      LinearLayout llSetting = rootView.findViewById(id);
      if (llSetting == null) {
        break missingId;
      }

      id = R.id.recycle_chapter;
      RecyclerView recycleChapter = rootView.findViewById(id);
      if (recycleChapter == null) {
        break missingId;
      }

      id = R.id.rl_back;
      RelativeLayout rlBack = rootView.findViewById(id);
      if (rlBack == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = rootView.findViewById(id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.sb_brightness_progress;
      SeekBar sbBrightnessProgress = rootView.findViewById(id);
      if (sbBrightnessProgress == null) {
        break missingId;
      }

      id = R.id.sb_read_chapter_progress;
      SeekBar sbReadChapterProgress = rootView.findViewById(id);
      if (sbReadChapterProgress == null) {
        break missingId;
      }

      id = R.id.setting_img_cl;
      ImageView settingImgCl = rootView.findViewById(id);
      if (settingImgCl == null) {
        break missingId;
      }

      id = R.id.setting_img_info;
      ImageView settingImgInfo = rootView.findViewById(id);
      if (settingImgInfo == null) {
        break missingId;
      }

      id = R.id.setting_img_info_bottom;
      ImageView settingImgInfoBottom = rootView.findViewById(id);
      if (settingImgInfoBottom == null) {
        break missingId;
      }

      id = R.id.srl_content;
      SmartRefreshLayout srlContent = rootView.findViewById(id);
      if (srlContent == null) {
        break missingId;
      }

      id = R.id.title2;
      TextView title2 = rootView.findViewById(id);
      if (title2 == null) {
        break missingId;
      }

      id = R.id.tv_last_chapter;
      TextView tvLastChapter = rootView.findViewById(id);
      if (tvLastChapter == null) {
        break missingId;
      }

      id = R.id.tv_next_chapter;
      TextView tvNextChapter = rootView.findViewById(id);
      if (tvNextChapter == null) {
        break missingId;
      }

      id = R.id.tv_system_brightness;
      TextView tvSystemBrightness = rootView.findViewById(id);
      if (tvSystemBrightness == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded. The cast still throws ClassCastException
      // if the given root is not a RelativeLayout.
      return new ActivityReadComicsBinding((RelativeLayout) rootView, clChapter, clSetting,
          llBottomView, llChapterList, llSetting, recycleChapter, rlBack, rvContent,
          sbBrightnessProgress, sbReadChapterProgress, settingImgCl, settingImgInfo,
          settingImgInfoBottom, srlContent, title2, tvLastChapter, tvNextChapter, tvSystemBrightness,
          tvTitle);
    }
    // Resources turns the numeric id into its full name in package:type/entry form, so the message
    // names the view; in the cl_setting example it ends in id/cl_setting.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
