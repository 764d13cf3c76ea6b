/*
 * Holds typed references to the views of the activity_read_novel layout, whose root is a
 * DrawerLayout. Both inflate overloads turn the layout into a view tree and pass its root to bind.
 * bind casts the root, looks up thirty-four children by id in a fixed order, and calls the
 * constructor only when every one of them is found. The root is stored twice, as rootView and as
 * dlReadActivity, so those two fields refer to one object. All fields are final, so a binding
 * stays tied to the tree it was made from.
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
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.melnoto.main.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityReadNovelBinding implements ViewBinding {
  /**
   * The top of the tree, cast by bind to DrawerLayout; it is the same object as dlReadActivity.
   */
  @NonNull
  public final DrawerLayout rootView;

  /**
   * Not looked up by id: bind takes it from the root itself, so it can never be reported as
   * missing and is identical to rootView.
   */
  @NonNull
  public final DrawerLayout dlReadActivity;

  @NonNull
  public final ImageView ivBlueDeepStyle;

  @NonNull
  public final ImageView ivBreenStyle;

  @NonNull
  public final ImageView ivCommonStyle;

  @NonNull
  public final ImageView ivLeatherStyle;

  @NonNull
  public final ImageView ivNightAndDay;

  @NonNull
  public final ImageView ivProtectEyeStyle;

  @NonNull
  public final LinearLayout llBottomView;

  @NonNull
  public final LinearLayout llBottomView2;

  @NonNull
  public final LinearLayout llChapterList;

  @NonNull
  public final LinearLayout llChapterListView;

  @NonNull
  public final LinearLayout llDownloadCache;

  @NonNull
  public final LinearLayout llNightAndDay;

  @NonNull
  public final LinearLayout llSetting;

  @NonNull
  public final LinearLayout llTitleBack;

  @NonNull
  public final RecyclerView lvChapterList;

  @NonNull
  public final RelativeLayout rlSetting1;

  @NonNull
  public final RelativeLayout rlTitleView;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final SeekBar sbAutoScrollProgress;

  @NonNull
  public final SeekBar sbBrightnessProgress;

  @NonNull
  public final SeekBar sbReadChapterProgress;

  @NonNull
  public final SmartRefreshLayout srlContent;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvAutoScroll;

  @NonNull
  public final TextView tvBookList;

  @NonNull
  public final TextView tvChapterSort;

  @NonNull
  public final TextView tvDownloadProgress;

  @NonNull
  public final TextView tvIncreaseTextSize;

  @NonNull
  public final TextView tvLastChapter;

  @NonNull
  public final TextView tvNextChapter;

  @NonNull
  public final TextView tvNightAndDay;

  @NonNull
  public final TextView tvReduceTextSize;

  @NonNull
  public final TextView tvSystemBrightness;

  @NonNull
  public final TextView tvTextSize;

  public ActivityReadNovelBinding(@NonNull DrawerLayout rootView,
      @NonNull DrawerLayout dlReadActivity, @NonNull ImageView ivBlueDeepStyle,
      @NonNull ImageView ivBreenStyle, @NonNull ImageView ivCommonStyle,
      @NonNull ImageView ivLeatherStyle, @NonNull ImageView ivNightAndDay,
      @NonNull ImageView ivProtectEyeStyle, @NonNull LinearLayout llBottomView,
      @NonNull LinearLayout llBottomView2, @NonNull LinearLayout llChapterList,
      @NonNull LinearLayout llChapterListView, @NonNull LinearLayout llDownloadCache,
      @NonNull LinearLayout llNightAndDay, @NonNull LinearLayout llSetting,
      @NonNull LinearLayout llTitleBack, @NonNull RecyclerView lvChapterList,
      @NonNull RelativeLayout rlSetting1, @NonNull RelativeLayout rlTitleView,
      @NonNull RecyclerView rvContent, @NonNull SeekBar sbAutoScrollProgress,
      @NonNull SeekBar sbBrightnessProgress, @NonNull SeekBar sbReadChapterProgress,
      @NonNull SmartRefreshLayout srlContent, @NonNull TextView title,
      @NonNull TextView tvAutoScroll, @NonNull TextView tvBookList,
      @NonNull TextView tvChapterSort, @NonNull TextView tvDownloadProgress,
      @NonNull TextView tvIncreaseTextSize, @NonNull TextView tvLastChapter,
      @NonNull TextView tvNextChapter, @NonNull TextView tvNightAndDay,
      @NonNull TextView tvReduceTextSize, @NonNull TextView tvSystemBrightness,
      @NonNull TextView tvTextSize) {
    this.rootView = rootView;
    this.dlReadActivity = dlReadActivity;
    this.ivBlueDeepStyle = ivBlueDeepStyle;
    this.ivBreenStyle = ivBreenStyle;
    this.ivCommonStyle = ivCommonStyle;
    this.ivLeatherStyle = ivLeatherStyle;
    this.ivNightAndDay = ivNightAndDay;
    this.ivProtectEyeStyle = ivProtectEyeStyle;
    this.llBottomView = llBottomView;
    this.llBottomView2 = llBottomView2;
    this.llChapterList = llChapterList;
    this.llChapterListView = llChapterListView;
    this.llDownloadCache = llDownloadCache;
    this.llNightAndDay = llNightAndDay;
    this.llSetting = llSetting;
    this.llTitleBack = llTitleBack;
    this.lvChapterList = lvChapterList;
    this.rlSetting1 = rlSetting1;
    this.rlTitleView = rlTitleView;
    this.rvContent = rvContent;
    this.sbAutoScrollProgress = sbAutoScrollProgress;
    this.sbBrightnessProgress = sbBrightnessProgress;
    this.sbReadChapterProgress = sbReadChapterProgress;
    this.srlContent = srlContent;
    this.title = title;
    this.tvAutoScroll = tvAutoScroll;
    this.tvBookList = tvBookList;
    this.tvChapterSort = tvChapterSort;
    this.tvDownloadProgress = tvDownloadProgress;
    this.tvIncreaseTextSize = tvIncreaseTextSize;
    this.tvLastChapter = tvLastChapter;
    this.tvNextChapter = tvNextChapter;
    this.tvNightAndDay = tvNightAndDay;
    this.tvReduceTextSize = tvReduceTextSize;
    this.tvSystemBrightness = tvSystemBrightness;
    this.tvTextSize = tvTextSize;
  }

  /**
   * Narrows the ViewBinding return type to DrawerLayout and returns the same object as
   * dlReadActivity.
   */
  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attaching, so the inflater has no parent from which to build
   * layout parameters for the root.
   */
  @NonNull
  public static ActivityReadNovelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReadNovelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is wanted, so the call returns the
    // layout root itself rather than the parent. A non-null parent still lets the inflater build
    // root layout parameters that suit the parent type.
    View root = inflater.inflate(R.layout.activity_read_novel, parent, false);
    // A true flag requires a non-null parent, since addView is called on it directly. The root is
    // added before bind runs, so it stays in the parent if bind throws for a missing view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReadNovelBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Every lookup below sets id and then searches the whole tree under rootView. The first failed
    // lookup breaks out with id still holding that view's id, so only the earliest missing view in
    // this order is reported and later views are not searched.
    missingId: {
      // This cast runs before any lookup, so a root that is not a DrawerLayout fails with
      // ClassCastException even when views are also missing. The same cast is repeated when the
      // instance is built.
      DrawerLayout dlReadActivity = (DrawerLayout) rootView;

      // Each of the following steps follows one pattern: set id, find the view, break on null. A
      // new view added here must be assigned to id before its search, or a failure would report
      // the previous id.
      id = R.id.iv_blue_deep_style;
      ImageView ivBlueDeepStyle = rootView.findViewById(id);
      if (ivBlueDeepStyle == null) {
        break missingId;
      }

      id = R.id.iv_breen_style;
      ImageView ivBreenStyle = rootView.findViewById(id);
      if (ivBreenStyle == null) {
        break missingId;
      }

      id = R.id.iv_common_style;
      ImageView ivCommonStyle = rootView.findViewById(id);
      if (ivCommonStyle == null) {
        break missingId;
      }

      id = R.id.iv_leather_style;
      ImageView ivLeatherStyle = rootView.findViewById(id);
      if (ivLeatherStyle == null) {
        break missingId;
      }

      id = R.id.iv_night_and_day;
      ImageView ivNightAndDay = rootView.findViewById(id);
      if (ivNightAndDay == null) {
        break missingId;
      }

      id = R.id.iv_protect_eye_style;
      ImageView ivProtectEyeStyle = rootView.findViewById(id);
      if (ivProtectEyeStyle == null) {
        break missingId;
      }

      id = R.id.ll_bottom_view;
      LinearLayout llBottomView = rootView.findViewById(id);
      if (llBottomView == null) {
        break missingId;
      }

      // ll_bottom_view and ll_bottom_view2 are separate ids and separate fields; both must be
      // present.
      id = R.id.ll_bottom_view2;
      LinearLayout llBottomView2 = rootView.findViewById(id);
      if (llBottomView2 == null) {
        break missingId;
      }

      id = R.id.ll_chapter_list;
      LinearLayout llChapterList = rootView.findViewById(id);
      if (llChapterList == null) {
        break missingId;
      }

      // ll_chapter_list and ll_chapter_list_view are separate ids and are looked up separately;
      // both must be present.
      id = R.id.ll_chapter_list_view;
      LinearLayout llChapterListView = rootView.findViewById(id);
      if (llChapterListView == null) {
        break missingId;
      }

      id = R.id.ll_download_cache;
      LinearLayout llDownloadCache = rootView.findViewById(id);
      if (llDownloadCache == null) {
        break missingId;
      }

      id = R.id.ll_night_and_day;
      LinearLayout llNightAndDay = rootView.findViewById(id);
      if (llNightAndDay == null) {
        break missingId;
      }

      id = R.id.ll_setting;
      LinearLayout llSetting = rootView.findViewById(id);
      if (llSetting == null) {
        break missingId;
      }

      id = R.id.ll_title_back;
      LinearLayout llTitleBack = rootView.findViewById(id);
      if (llTitleBack == null) {
        break missingId;
      }

      // The field named lvChapterList is typed as a RecyclerView, so the layout must declare a
      // RecyclerView under lv_chapter_list for the assignment to hold.
      id = R.id.lv_chapter_list;
      RecyclerView lvChapterList = rootView.findViewById(id);
      if (lvChapterList == null) {
        break missingId;
      }

      id = R.id.rl_setting1;
      RelativeLayout rlSetting1 = rootView.findViewById(id);
      if (rlSetting1 == null) {
        break missingId;
      }

      id = R.id.rl_title_view;
      RelativeLayout rlTitleView = rootView.findViewById(id);
      if (rlTitleView == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = rootView.findViewById(id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.sb_auto_scroll_progress;
      SeekBar sbAutoScrollProgress = rootView.findViewById(id);
      if (sbAutoScrollProgress == null) {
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

      id = R.id.srl_content;
      SmartRefreshLayout srlContent = rootView.findViewById(id);
      if (srlContent == null) {
        break missingId;
      }

      // Looked up under the plain id title; it must be a TextView.
      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_auto_scroll;
      TextView tvAutoScroll = rootView.findViewById(id);
      if (tvAutoScroll == null) {
        break missingId;
      }

      id = R.id.tv_book_list;
      TextView tvBookList = rootView.findViewById(id);
      if (tvBookList == null) {
        break missingId;
      }

      id = R.id.tv_chapter_sort;
      TextView tvChapterSort = rootView.findViewById(id);
      if (tvChapterSort == null) {
        break missingId;
      }

      id = R.id.tv_download_progress;
      TextView tvDownloadProgress = rootView.findViewById(id);
      if (tvDownloadProgress == null) {
        break missingId;
      }

      id = R.id.tv_increase_text_size;
      TextView tvIncreaseTextSize = rootView.findViewById(id);
      if (tvIncreaseTextSize == null) {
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

      id = R.id.tv_night_and_day;
      TextView tvNightAndDay = rootView.findViewById(id);
      if (tvNightAndDay == null) {
        break missingId;
      }

      id = R.id.tv_reduce_text_size;
      TextView tvReduceTextSize = rootView.findViewById(id);
      if (tvReduceTextSize == null) {
        break missingId;
      }

      id = R.id.tv_system_brightness;
      TextView tvSystemBrightness = rootView.findViewById(id);
      if (tvSystemBrightness == null) {
        break missingId;
      }

      id = R.id.tv_text_size;
      TextView tvTextSize = rootView.findViewById(id);
      if (tvTextSize == null) {
        break missingId;
      }

      // Reached only after all thirty-four lookups succeeded. The root goes in twice, as rootView
      // and as dlReadActivity, matching the first two constructor parameters.
      return new ActivityReadNovelBinding((DrawerLayout) rootView, dlReadActivity, ivBlueDeepStyle,
          ivBreenStyle, ivCommonStyle, ivLeatherStyle, ivNightAndDay, ivProtectEyeStyle,
          llBottomView, llBottomView2, llChapterList, llChapterListView, llDownloadCache,
          llNightAndDay, llSetting, llTitleBack, lvChapterList, rlSetting1, rlTitleView, rvContent,
          sbAutoScrollProgress, sbBrightnessProgress, sbReadChapterProgress, srlContent, title,
          tvAutoScroll, tvBookList, tvChapterSort, tvDownloadProgress, tvIncreaseTextSize,
          tvLastChapter, tvNextChapter, tvNightAndDay, tvReduceTextSize, tvSystemBrightness,
          tvTextSize);
    }
    // Resources turns the numeric id left by the break into its full package:type/entry name. For
    // example, if every view up to ll_download_cache was found but ll_download_cache was not, the
    // message ends in id/ll_download_cache.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
