/*
 * Holds typed references to the views of the fragment_user2 layout so callers can reach them
 * without repeated lookups. Callers either inflate the layout through an inflate method or pass an
 * already inflated root to bind. Both paths end in bind, which looks up each required child by id,
 * checks that it is present and passes all of them to the constructor. Once built, the object only
 * exposes the stored references, and the ScrollView root through getRoot; it keeps no other state.
 */
package cn.melnoto.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.melnoto.main.R;

public final class FragmentUser2Binding implements ViewBinding {
  /**
   * Top of the bound hierarchy. bind casts the view it receives to ScrollView, so a layout whose
   * root is another type fails there with ClassCastException.
   */
  @NonNull
  public final ScrollView rootView;

  /**
   * Each field below points at a descendant of rootView that bind found by its R.id, and none is
   * null when the object comes from bind. Each field name is its id in camel case, e.g.
   * ll_bottom_view3 becomes llBottomView3.
   */
  @NonNull
  public final ImageView civUser;

  @NonNull
  public final ImageView ivMsg;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LinearLayout llBottomView3;

  @NonNull
  public final LinearLayout llCollect;

  @NonNull
  public final LinearLayout llDh;

  @NonNull
  public final LinearLayout llDownload;

  @NonNull
  public final LinearLayout llFk;

  @NonNull
  public final LinearLayout llPd;

  @NonNull
  public final LinearLayout llRecord;

  @NonNull
  public final LinearLayout llSc;

  @NonNull
  public final LinearLayout llSign;

  @NonNull
  public final LinearLayout llTp;

  @NonNull
  public final LinearLayout llUser;

  @NonNull
  public final LinearLayout llUserMsg;

  @NonNull
  public final LinearLayout llZj;

  @NonNull
  public final TextView messageNum;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView tvDt;

  @NonNull
  public final TextView tvFs;

  @NonNull
  public final TextView tvGz;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSign;

  @NonNull
  public final TextView tvSignNum;

  @NonNull
  public final FrameLayout userFrameLayout;

  /**
   * Stores the given views as they are, with no lookup or null check of its own. Only bind ensures
   * that every argument was found in the same hierarchy, so a direct caller must ensure that
   * itself.
   */
  public FragmentUser2Binding(@NonNull ScrollView rootView, @NonNull ImageView civUser,
      @NonNull ImageView ivMsg, @NonNull ImageView ivSearch, @NonNull ImageView ivSetting,
      @NonNull ImageView ivShare, @NonNull LinearLayout llBottomView3,
      @NonNull LinearLayout llCollect, @NonNull LinearLayout llDh, @NonNull LinearLayout llDownload,
      @NonNull LinearLayout llFk, @NonNull LinearLayout llPd, @NonNull LinearLayout llRecord,
      @NonNull LinearLayout llSc, @NonNull LinearLayout llSign, @NonNull LinearLayout llTp,
      @NonNull LinearLayout llUser, @NonNull LinearLayout llUserMsg, @NonNull LinearLayout llZj,
      @NonNull TextView messageNum, @NonNull RecyclerView recycler, @NonNull TextView tvDt,
      @NonNull TextView tvFs, @NonNull TextView tvGz, @NonNull TextView tvName,
      @NonNull TextView tvSign, @NonNull TextView tvSignNum,
      @NonNull FrameLayout userFrameLayout) {
    this.rootView = rootView;
    this.civUser = civUser;
    this.ivMsg = ivMsg;
    this.ivSearch = ivSearch;
    this.ivSetting = ivSetting;
    this.ivShare = ivShare;
    this.llBottomView3 = llBottomView3;
    this.llCollect = llCollect;
    this.llDh = llDh;
    this.llDownload = llDownload;
    this.llFk = llFk;
    this.llPd = llPd;
    this.llRecord = llRecord;
    this.llSc = llSc;
    this.llSign = llSign;
    this.llTp = llTp;
    this.llUser = llUser;
    this.llUserMsg = llUserMsg;
    this.llZj = llZj;
    this.messageNum = messageNum;
    this.recycler = recycler;
    this.tvDt = tvDt;
    this.tvFs = tvFs;
    this.tvGz = tvGz;
    this.tvName = tvName;
    this.tvSign = tvSign;
    this.tvSignNum = tvSignNum;
    this.userFrameLayout = userFrameLayout;
  }

  /**
   * Returns the root passed in by bind, typed as ScrollView rather than View.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root gets no layout params from a container and is
   * not attached.
   */
  @NonNull
  public static FragmentUser2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with attachToRoot false lets LayoutInflater build the root's layout params for
   * that parent, while still returning the layout root rather than parent, which is what bind
   * needs. Attaching is then done by addView. When attachToParent is true, parent must be non-null
   * or addView throws NullPointerException.
   */
  @NonNull
  public static FragmentUser2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_user2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up 27 children of rootView by id in a fixed order and builds the binding only when all
   * are found. findViewById also checks rootView itself and returns the first match, so a
   * duplicated id binds whichever view the search reaches first. Each result is cast to its
   * field's type, so a view of another class throws ClassCastException.
   */
  @NonNull
  public static FragmentUser2Binding bind(@NonNull View rootView) {
    // Set before each search so that, after a break, it still holds the id of the view that was
    // missing.
    int id;
    // Labelled block used as a single exit for failures: any null lookup breaks out to the error
    // code below and skips the constructor. Only the first missing id in this order is reported;
    // e.g. if both iv_msg and tv_name are absent, the message names iv_msg.
    missingId: {
      id = R.id.civ_user;
      ImageView civUser = (ImageView) rootView.findViewById(id);
      if (civUser == null) {
        break missingId;
      }

      id = R.id.iv_msg;
      ImageView ivMsg = (ImageView) rootView.findViewById(id);
      if (ivMsg == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = (ImageView) rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      ImageView ivSetting = (ImageView) rootView.findViewById(id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = (ImageView) rootView.findViewById(id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ll_bottom_view3;
      LinearLayout llBottomView3 = (LinearLayout) rootView.findViewById(id);
      if (llBottomView3 == null) {
        break missingId;
      }

      id = R.id.ll_collect;
      LinearLayout llCollect = (LinearLayout) rootView.findViewById(id);
      if (llCollect == null) {
        break missingId;
      }

      id = R.id.ll_dh;
      LinearLayout llDh = (LinearLayout) rootView.findViewById(id);
      if (llDh == null) {
        break missingId;
      }

      id = R.id.ll_download;
      LinearLayout llDownload = (LinearLayout) rootView.findViewById(id);
      if (llDownload == null) {
        break missingId;
      }

      id = R.id.ll_fk;
      LinearLayout llFk = (LinearLayout) rootView.findViewById(id);
      if (llFk == null) {
        break missingId;
      }

      id = R.id.ll_pd;
      LinearLayout llPd = (LinearLayout) rootView.findViewById(id);
      if (llPd == null) {
        break missingId;
      }

      id = R.id.ll_record;
      LinearLayout llRecord = (LinearLayout) rootView.findViewById(id);
      if (llRecord == null) {
        break missingId;
      }

      id = R.id.ll_sc;
      LinearLayout llSc = (LinearLayout) rootView.findViewById(id);
      if (llSc == null) {
        break missingId;
      }

      id = R.id.ll_sign;
      LinearLayout llSign = (LinearLayout) rootView.findViewById(id);
      if (llSign == null) {
        break missingId;
      }

      id = R.id.ll_tp;
      LinearLayout llTp = (LinearLayout) rootView.findViewById(id);
      if (llTp == null) {
        break missingId;
      }

      id = R.id.ll_user;
      LinearLayout llUser = (LinearLayout) rootView.findViewById(id);
      if (llUser == null) {
        break missingId;
      }

      id = R.id.ll_user_msg;
      LinearLayout llUserMsg = (LinearLayout) rootView.findViewById(id);
      if (llUserMsg == null) {
        break missingId;
      }

      id = R.id.ll_zj;
      LinearLayout llZj = (LinearLayout) rootView.findViewById(id);
      if (llZj == null) {
        break missingId;
      }

      id = R.id.message_num;
      TextView messageNum = (TextView) rootView.findViewById(id);
      if (messageNum == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = (RecyclerView) rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.tv_dt;
      TextView tvDt = (TextView) rootView.findViewById(id);
      if (tvDt == null) {
        break missingId;
      }

      id = R.id.tv_fs;
      TextView tvFs = (TextView) rootView.findViewById(id);
      if (tvFs == null) {
        break missingId;
      }

      id = R.id.tv_gz;
      TextView tvGz = (TextView) rootView.findViewById(id);
      if (tvGz == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_sign;
      TextView tvSign = (TextView) rootView.findViewById(id);
      if (tvSign == null) {
        break missingId;
      }

      id = R.id.tv_sign_num;
      TextView tvSignNum = (TextView) rootView.findViewById(id);
      if (tvSignNum == null) {
        break missingId;
      }

      id = R.id.user_frameLayout;
      FrameLayout userFrameLayout = (FrameLayout) rootView.findViewById(id);
      if (userFrameLayout == null) {
        break missingId;
      }

      // Reached only after all 27 lookups succeeded; rootView is cast to ScrollView only at this
      // point.
      return new FragmentUser2Binding((ScrollView) rootView, civUser, ivMsg, ivSearch, ivSetting,
          ivShare, llBottomView3, llCollect, llDh, llDownload, llFk, llPd, llRecord, llSc, llSign,
          llTp, llUser, llUserMsg, llZj, messageNum, recycler, tvDt, tvFs, tvGz, tvName, tvSign,
          tvSignNum, userFrameLayout);
    }
    // Turns the numeric id into its resource name, in the form package:id/entry, so the message
    // names the layout id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
