/*
 * Wraps the view tree of the activity_user_home layout in one object whose final fields reach each
 * required child directly. Either inflate overload builds the tree and hands it to bind. bind can
 * also be called alone on a tree inflated elsewhere. It finds every child by id, checks that none
 * is absent and passes them all to the constructor. The fields are assigned once, so an instance
 * stays tied to the tree it was bound to. A missing child stops binding with an exception naming
 * that view's resource id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import cn.melnoto.main.R;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public final class ActivityUserHomeBinding implements ViewBinding {

    /**
     * Top view of the layout; bind casts it to CoordinatorLayout, so a layout with a different
     * class at its top fails binding with ClassCastException.
     */
    @NonNull
    public final CoordinatorLayout root;

    @NonNull
    public final TextView addGz;

    @NonNull
    public final AppBarLayout appbar;

    /**
     * Refers to the very same object as root, because bind takes it from the cast root view rather
     * than from an id lookup.
     */
    @NonNull
    public final CoordinatorLayout coordinator;

    @NonNull
    public final TextView delGz;

    @NonNull
    public final TextView editInfo;

    @NonNull
    public final TextView fenshi;

    @NonNull
    public final TextView guanzhu;

    @NonNull
    public final AppCompatImageView ivImage;

    @NonNull
    public final ImageView ivUser;

    @NonNull
    public final ImageView ivUser2;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final LinearLayout llFenshi;

    @NonNull
    public final LinearLayout llGuanzhu;

    @NonNull
    public final LinearLayout llTop;

    @NonNull
    public final LinearLayout llUserInfo2;

    @NonNull
    public final LinearLayout llUserInfo3;

    @NonNull
    public final LinearLayout llXz;

    @NonNull
    public final LinearLayout llZan;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final TextView tvUserName;

    @NonNull
    public final TextView tvUserName2;

    @NonNull
    public final TextView tvUserSex;

    @NonNull
    public final TextView tvUserSign;

    @NonNull
    public final ViewPager2 viewPager2;

    @NonNull
    public final TextView zan;

    /**
     * Stores the views exactly as given and checks nothing; only bind guarantees each argument was
     * found in the tree, so direct callers must supply non-null views themselves.
     */
    public ActivityUserHomeBinding(@NonNull CoordinatorLayout rootView, @NonNull TextView addGz,
            @NonNull AppBarLayout appbar, @NonNull CoordinatorLayout coordinator,
            @NonNull TextView delGz, @NonNull TextView editInfo, @NonNull TextView fenshi,
            @NonNull TextView guanzhu, @NonNull AppCompatImageView ivImage,
            @NonNull ImageView ivUser, @NonNull ImageView ivUser2,
            @NonNull LinearLayout linearLayout, @NonNull LinearLayout llFenshi,
            @NonNull LinearLayout llGuanzhu, @NonNull LinearLayout llTop,
            @NonNull LinearLayout llUserInfo2, @NonNull LinearLayout llUserInfo3,
            @NonNull LinearLayout llXz, @NonNull LinearLayout llZan, @NonNull TabLayout tabLayout,
            @NonNull TextView tvUserName, @NonNull TextView tvUserName2,
            @NonNull TextView tvUserSex, @NonNull TextView tvUserSign,
            @NonNull ViewPager2 viewPager2, @NonNull TextView zan) {
        this.root = rootView;
        this.addGz = addGz;
        this.appbar = appbar;
        this.coordinator = coordinator;
        this.delGz = delGz;
        this.editInfo = editInfo;
        this.fenshi = fenshi;
        this.guanzhu = guanzhu;
        this.ivImage = ivImage;
        this.ivUser = ivUser;
        this.ivUser2 = ivUser2;
        this.linearLayout = linearLayout;
        this.llFenshi = llFenshi;
        this.llGuanzhu = llGuanzhu;
        this.llTop = llTop;
        this.llUserInfo2 = llUserInfo2;
        this.llUserInfo3 = llUserInfo3;
        this.llXz = llXz;
        this.llZan = llZan;
        this.tabLayout = tabLayout;
        this.tvUserName = tvUserName;
        this.tvUserName2 = tvUserName2;
        this.tvUserSex = tvUserSex;
        this.tvUserSign = tvUserSign;
        this.viewPager2 = viewPager2;
        this.zan = zan;
    }

    /**
     * Returns the same top view that bind received, typed as CoordinatorLayout instead of plain
     * View.
     */
    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityUserHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and no attach, so the root gets no layout parameters from a container
        // and the caller places it later.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityUserHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach false so the parent only supplies layout parameters; attaching is
        // done next by hand, which keeps the returned view the layout's own root instead of the
        // parent.
        View root = inflater.inflate(R.layout.activity_user_home, parent, false);
        // When true, parent must not be null, since addView is called on it directly; the
        // one-argument overload never takes this branch.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityUserHomeBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so after a break it still names the view that
        // was not found.
        int id;
        // Each lookup sets id, searches the tree and leaves the labeled block on the first null
        // result; only a tree holding all required views reaches the return. For example, if
        // add_gz exists but appbar does not, the break happens with id equal to R.id.appbar and no
        // later id is tried.
        missingId: {
            id = R.id.add_gz;
            TextView addGz = rootView.findViewById(id);
            if (addGz == null) {
                break missingId;
            }

            id = R.id.appbar;
            AppBarLayout appbar = rootView.findViewById(id);
            if (appbar == null) {
                break missingId;
            }

            // The root itself serves as the coordinator, so no id lookup happens here; a root of
            // another class fails at this cast with ClassCastException rather than the
            // missing-view exception.
            CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

            id = R.id.del_gz;
            TextView delGz = rootView.findViewById(id);
            if (delGz == null) {
                break missingId;
            }

            id = R.id.edit_info;
            TextView editInfo = rootView.findViewById(id);
            if (editInfo == null) {
                break missingId;
            }

            id = R.id.fenshi;
            TextView fenshi = rootView.findViewById(id);
            if (fenshi == null) {
                break missingId;
            }

            id = R.id.guanzhu;
            TextView guanzhu = rootView.findViewById(id);
            if (guanzhu == null) {
                break missingId;
            }

            id = R.id.iv_image;
            // findViewById takes its type from this assignment, so a view with this id but a
            // different class fails here with ClassCastException.
            AppCompatImageView ivImage = rootView.findViewById(id);
            if (ivImage == null) {
                break missingId;
            }

            id = R.id.iv_user;
            ImageView ivUser = rootView.findViewById(id);
            if (ivUser == null) {
                break missingId;
            }

            id = R.id.iv_user2;
            ImageView ivUser2 = rootView.findViewById(id);
            if (ivUser2 == null) {
                break missingId;
            }

            id = R.id.linearLayout;
            LinearLayout linearLayout = rootView.findViewById(id);
            if (linearLayout == null) {
                break missingId;
            }

            id = R.id.ll_fenshi;
            LinearLayout llFenshi = rootView.findViewById(id);
            if (llFenshi == null) {
                break missingId;
            }

            id = R.id.ll_guanzhu;
            LinearLayout llGuanzhu = rootView.findViewById(id);
            if (llGuanzhu == null) {
                break missingId;
            }

            id = R.id.ll_top;
            LinearLayout llTop = rootView.findViewById(id);
            if (llTop == null) {
                break missingId;
            }

            id = R.id.ll_user_info2;
            LinearLayout llUserInfo2 = rootView.findViewById(id);
            if (llUserInfo2 == null) {
                break missingId;
            }

            id = R.id.ll_user_info3;
            LinearLayout llUserInfo3 = rootView.findViewById(id);
            if (llUserInfo3 == null) {
                break missingId;
            }

            id = R.id.ll_xz;
            LinearLayout llXz = rootView.findViewById(id);
            if (llXz == null) {
                break missingId;
            }

            id = R.id.ll_zan;
            LinearLayout llZan = rootView.findViewById(id);
            if (llZan == null) {
                break missingId;
            }

            id = R.id.tab_layout;
            TabLayout tabLayout = rootView.findViewById(id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.tv_user_name;
            TextView tvUserName = rootView.findViewById(id);
            if (tvUserName == null) {
                break missingId;
            }

            id = R.id.tv_user_name2;
            TextView tvUserName2 = rootView.findViewById(id);
            if (tvUserName2 == null) {
                break missingId;
            }

            id = R.id.tv_user_sex;
            TextView tvUserSex = rootView.findViewById(id);
            if (tvUserSex == null) {
                break missingId;
            }

            id = R.id.tv_user_sign;
            TextView tvUserSign = rootView.findViewById(id);
            if (tvUserSign == null) {
                break missingId;
            }

            id = R.id.view_pager2;
            ViewPager2 viewPager2 = rootView.findViewById(id);
            if (viewPager2 == null) {
                break missingId;
            }

            id = R.id.zan;
            TextView zan = rootView.findViewById(id);
            if (zan == null) {
                break missingId;
            }

            // Reached only when every lookup above found its view; root and coordinator are passed
            // as the same cast root object.
            return new ActivityUserHomeBinding((CoordinatorLayout) rootView, addGz, appbar,
                    coordinator, delGz, editInfo, fenshi, guanzhu, ivImage, ivUser, ivUser2,
                    linearLayout, llFenshi, llGuanzhu, llTop, llUserInfo2, llUserInfo3, llXz, llZan,
                    tabLayout, tvUserName, tvUserName2, tvUserSex, tvUserSign, viewPager2, zan);
        }
        // Turns the numeric id left by the failed lookup into its full resource name for the
        // message; this runs only after a break.
        String missingId = rootView.getResources().getResourceName(id);
        // Fails at bind time, so a layout that drops or renames one of these views is reported at
        // once rather than at first use.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
