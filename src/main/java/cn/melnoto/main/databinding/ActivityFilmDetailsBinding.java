/*
 * Holds the views of the activity_film_details layout, whose root is a CoordinatorLayout, in final
 * fields set once by the constructor. inflate builds the tree and passes it to bind, which
 * resolves twenty child views by id in a fixed order and stops at the first absent one. The root
 * is stored twice, as rootView for getRoot and as coordinator, and both fields refer to the same
 * object.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.melnoto.main.R;

import com.google.android.material.appbar.AppBarLayout;
import com.welvovel.base.view.FlowLayout;

public final class ActivityFilmDetailsBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  /**
   * Same object as rootView; bind fills it by casting the root, not by looking up an id.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final FlowLayout flowLayout;

  @NonNull
  public final ImageView ivBj;

  @NonNull
  public final ImageView ivFx1;

  @NonNull
  public final ImageView ivFx2;

  /**
   * Typed AppCompatImageView, unlike the other image fields, so the element with id iv_image must
   * be that class or a subclass or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatImageView ivImage;

  @NonNull
  public final ImageView ivSc1;

  @NonNull
  public final ImageView ivSc2;

  @NonNull
  public final ImageView ivUser;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final LinearLayout llUserInfo3;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView tvDz1;

  @NonNull
  public final TextView tvDz2;

  @NonNull
  public final TextView tvPdIntro;

  @NonNull
  public final TextView tvPdTitle;

  @NonNull
  public final TextView tvPdTitle2;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvVideoNum;

  /**
   * Typed as plain View, so any widget carrying the id view satisfies its lookup.
   */
  @NonNull
  public final View view;

  /**
   * Stores its arguments without checking them; bind verifies that each view was found before
   * calling it.
   */
  public ActivityFilmDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull CoordinatorLayout coordinator,
      @NonNull FlowLayout flowLayout, @NonNull ImageView ivBj, @NonNull ImageView ivFx1,
      @NonNull ImageView ivFx2, @NonNull AppCompatImageView ivImage, @NonNull ImageView ivSc1,
      @NonNull ImageView ivSc2, @NonNull ImageView ivUser, @NonNull LinearLayout ll,
      @NonNull LinearLayout llUserInfo3, @NonNull RecyclerView recycler, @NonNull TextView tvDz1,
      @NonNull TextView tvDz2, @NonNull TextView tvPdIntro, @NonNull TextView tvPdTitle,
      @NonNull TextView tvPdTitle2, @NonNull TextView tvUserName, @NonNull TextView tvVideoNum,
      @NonNull View view) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.coordinator = coordinator;
    this.flowLayout = flowLayout;
    this.ivBj = ivBj;
    this.ivFx1 = ivFx1;
    this.ivFx2 = ivFx2;
    this.ivImage = ivImage;
    this.ivSc1 = ivSc1;
    this.ivSc2 = ivSc2;
    this.ivUser = ivUser;
    this.ll = ll;
    this.llUserInfo3 = llUserInfo3;
    this.recycler = recycler;
    this.tvDz1 = tvDz1;
    this.tvDz2 = tvDz2;
    this.tvPdIntro = tvPdIntro;
    this.tvPdTitle = tvPdTitle;
    this.tvPdTitle2 = tvPdTitle2;
    this.tvUserName = tvUserName;
    this.tvVideoNum = tvVideoNum;
    this.view = view;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFilmDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the layout_ attributes on the root element get no parent to build
    // layout params from; whoever adds the root later supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFilmDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches on its own, so the same bind path serves both attached and detached
    // results.
    View root = inflater.inflate(R.layout.activity_film_details, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since addView is called on it
      // without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFilmDetailsBinding bind(@NonNull View rootView) {
    // Every required view must exist; otherwise the first missing id is reported.
    int id;
    missingId: {
      // Lookups run in this order, so if both appbar and recycler were missing, the exception
      // would name appbar.
      id = R.id.appbar;
      AppBarLayout appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      // Taken from the root by cast after the appbar check, so with a missing appbar the
      // missing-id exception comes before any ClassCastException from a wrong root type.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.flowLayout;
      FlowLayout flowLayout = rootView.findViewById(id);
      if (flowLayout == null) {
        break missingId;
      }

      id = R.id.iv_bj;
      ImageView ivBj = rootView.findViewById(id);
      if (ivBj == null) {
        break missingId;
      }

      id = R.id.iv_fx1;
      ImageView ivFx1 = rootView.findViewById(id);
      if (ivFx1 == null) {
        break missingId;
      }

      id = R.id.iv_fx2;
      ImageView ivFx2 = rootView.findViewById(id);
      if (ivFx2 == null) {
        break missingId;
      }

      id = R.id.iv_image;
      AppCompatImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_sc1;
      ImageView ivSc1 = rootView.findViewById(id);
      if (ivSc1 == null) {
        break missingId;
      }

      id = R.id.iv_sc2;
      ImageView ivSc2 = rootView.findViewById(id);
      if (ivSc2 == null) {
        break missingId;
      }

      id = R.id.iv_user;
      ImageView ivUser = rootView.findViewById(id);
      if (ivUser == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = rootView.findViewById(id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.ll_user_info3;
      LinearLayout llUserInfo3 = rootView.findViewById(id);
      if (llUserInfo3 == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.tv_dz1;
      TextView tvDz1 = rootView.findViewById(id);
      if (tvDz1 == null) {
        break missingId;
      }

      id = R.id.tv_dz2;
      TextView tvDz2 = rootView.findViewById(id);
      if (tvDz2 == null) {
        break missingId;
      }

      id = R.id.tv_pd_intro;
      TextView tvPdIntro = rootView.findViewById(id);
      if (tvPdIntro == null) {
        break missingId;
      }

      id = R.id.tv_pd_title;
      TextView tvPdTitle = rootView.findViewById(id);
      if (tvPdTitle == null) {
        break missingId;
      }

      id = R.id.tv_pd_title2;
      TextView tvPdTitle2 = rootView.findViewById(id);
      if (tvPdTitle2 == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_video_num;
      TextView tvVideoNum = rootView.findViewById(id);
      if (tvVideoNum == null) {
        break missingId;
      }

      // findViewById also checks the view it is called on, so the root itself would match if it
      // carried this id.
      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // Casting rootView here gives the same reference already held in coordinator.
      return new ActivityFilmDetailsBinding((CoordinatorLayout) rootView, appbar, coordinator,
          flowLayout, ivBj, ivFx1, ivFx2, ivImage, ivSc1, ivSc2, ivUser, ll, llUserInfo3, recycler,
          tvDz1, tvDz2, tvPdIntro, tvPdTitle, tvPdTitle2, tvUserName, tvVideoNum, view);
    }
    // Reached only through a break, with id left at the lookup that returned null; getResourceName
    // turns it into the package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
