/*
 * Binds the fragment_home layout, the largest binding here: twenty views of mixed types under a
 * RelativeLayout root. The types are layouts, image views, text views, a TabLayout and a
 * ViewPager2. inflate builds the tree and calls bind, which resolves every id one after another.
 * The first absent id ends bind with an exception naming it, and only when all twenty are found
 * does the constructor store them. The fields are final, so the binding keeps the views as found
 * at bind time; views added to the tree later are not picked up.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import cn.melnoto.main.R;

import com.google.android.material.tabs.TabLayout;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * The same object passed to bind; every other field is found inside this tree.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout conPlayHis;

  @NonNull
  public final RelativeLayout headLayout;

  /**
   * Typed as AppCompatImageView, unlike the other image fields, so the view under this id must be
   * that class or a subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final ImageView imgClosHis;

  @NonNull
  public final ImageView imgSearch;

  @NonNull
  public final ImageView imgsHis;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final ImageView ivRecord;

  @NonNull
  public final LinearLayout llJx;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final LinearLayout llSearchBg;

  @NonNull
  public final LinearLayout llType;

  @NonNull
  public final RelativeLayout rlNoNetwork;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView toAll;

  @NonNull
  public final TextView tvHeadAction;

  @NonNull
  public final TextView tvHis;

  @NonNull
  public final TextView tvType1;

  @NonNull
  public final TextView tvType2;

  @NonNull
  public final ViewPager2 viewPage;

  /**
   * Takes the root first and then the views in the same order bind looks them up. A caller
   * building one by hand must keep that order, since several parameters share a type and a swap
   * still compiles.
   */
  public FragmentHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout conPlayHis, @NonNull RelativeLayout headLayout,
      @NonNull AppCompatImageView imageView, @NonNull ImageView imgClosHis,
      @NonNull ImageView imgSearch, @NonNull ImageView imgsHis, @NonNull ImageView ivDownload,
      @NonNull ImageView ivRecord, @NonNull LinearLayout llJx, @NonNull LinearLayout llSearch,
      @NonNull LinearLayout llSearchBg, @NonNull LinearLayout llType,
      @NonNull RelativeLayout rlNoNetwork, @NonNull TabLayout tabLayout, @NonNull TextView toAll,
      @NonNull TextView tvHeadAction, @NonNull TextView tvHis, @NonNull TextView tvType1,
      @NonNull TextView tvType2, @NonNull ViewPager2 viewPage) {
    this.rootView = rootView;
    this.conPlayHis = conPlayHis;
    this.headLayout = headLayout;
    this.imageView = imageView;
    this.imgClosHis = imgClosHis;
    this.imgSearch = imgSearch;
    this.imgsHis = imgsHis;
    this.ivDownload = ivDownload;
    this.ivRecord = ivRecord;
    this.llJx = llJx;
    this.llSearch = llSearch;
    this.llSearchBg = llSearchBg;
    this.llType = llType;
    this.rlNoNetwork = rlNoNetwork;
    this.tabLayout = tabLayout;
    this.toAll = toAll;
    this.tvHeadAction = tvHeadAction;
    this.tvHis = tvHis;
    this.tvType1 = tvType1;
    this.tvType2 = tvType2;
    this.viewPage = viewPage;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout, so callers get layout-specific
   * methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching and returning the parent, so bind always
    // receives the layout root and the lookups run against it.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Checks run in field order; for a layout lacking both img_search and view_page, bind stops
      // at img_search and never looks for view_page.
      id = R.id.conPlayHis;
      ConstraintLayout conPlayHis = rootView.findViewById(id);
      if (conPlayHis == null) {
        break missingId;
      }

      id = R.id.head_layout;
      RelativeLayout headLayout = rootView.findViewById(id);
      if (headLayout == null) {
        break missingId;
      }

      // findViewById's result is cast at this assignment, so a plain ImageView under this id
      // throws ClassCastException rather than reaching the missing-view path.
      id = R.id.imageView;
      AppCompatImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imgClosHis;
      ImageView imgClosHis = rootView.findViewById(id);
      if (imgClosHis == null) {
        break missingId;
      }

      id = R.id.img_search;
      ImageView imgSearch = rootView.findViewById(id);
      if (imgSearch == null) {
        break missingId;
      }

      id = R.id.imgsHis;
      ImageView imgsHis = rootView.findViewById(id);
      if (imgsHis == null) {
        break missingId;
      }

      id = R.id.iv_download;
      ImageView ivDownload = rootView.findViewById(id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.iv_record;
      ImageView ivRecord = rootView.findViewById(id);
      if (ivRecord == null) {
        break missingId;
      }

      id = R.id.ll_jx;
      LinearLayout llJx = rootView.findViewById(id);
      if (llJx == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = rootView.findViewById(id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.ll_search_bg;
      LinearLayout llSearchBg = rootView.findViewById(id);
      if (llSearchBg == null) {
        break missingId;
      }

      id = R.id.ll_type;
      LinearLayout llType = rootView.findViewById(id);
      if (llType == null) {
        break missingId;
      }

      // The rl_no_network and tab_layout ids also appear in the find-film binding. Each binding
      // searches only its own root, so matching ids in other layouts do not clash.
      id = R.id.rl_no_network;
      RelativeLayout rlNoNetwork = rootView.findViewById(id);
      if (rlNoNetwork == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.to_all;
      TextView toAll = rootView.findViewById(id);
      if (toAll == null) {
        break missingId;
      }

      id = R.id.tv_head_action;
      TextView tvHeadAction = rootView.findViewById(id);
      if (tvHeadAction == null) {
        break missingId;
      }

      id = R.id.tvHis;
      TextView tvHis = rootView.findViewById(id);
      if (tvHis == null) {
        break missingId;
      }

      id = R.id.tv_type1;
      TextView tvType1 = rootView.findViewById(id);
      if (tvType1 == null) {
        break missingId;
      }

      id = R.id.tv_type2;
      TextView tvType2 = rootView.findViewById(id);
      if (tvType2 == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all twenty views were found.
      id = R.id.view_page;
      ViewPager2 viewPage = rootView.findViewById(id);
      if (viewPage == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout, otherwise this cast throws ClassCastException after all
      // lookups succeed.
      return new FragmentHomeBinding((RelativeLayout) rootView, conPlayHis, headLayout, imageView,
          imgClosHis, imgSearch, imgsHis, ivDownload, ivRecord, llJx, llSearch, llSearchBg, llType,
          rlNoNetwork, tabLayout, toAll, tvHeadAction, tvHis, tvType1, tvType2, viewPage);
    }
    // id holds the last assigned id, which is the one that failed, so the message names exactly
    // one view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
