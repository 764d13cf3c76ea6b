/*
 * Binds the activity_ranking layout, whose root must be a CoordinatorLayout, to final typed fields
 * for an app bar, image views, a TabLayout and a ViewPager2. Calls run from either inflate
 * overload to bind to the constructor. bind looks up five children by ID, but the coordinator
 * field is the root itself, cast rather than looked up. Any missing child makes bind throw before
 * an instance exists.
 */
package cn.melnoto.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import cn.melnoto.main.R;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

/**
 * 排行榜界面
 */
public final class ActivityRankingBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final AppBarLayout appbar;

    /**
     * Refers to the same object as rootView, because bind assigns the cast root here. No lookup is
     * made for it, so it can never trigger the missing-ID error.
     */
    @NonNull
    public final CoordinatorLayout coordinator;

    @NonNull
    public final ImageView ivHeadBack;

    /**
     * Declared as AppCompatImageView, while ivImage2 is a plain ImageView. Each widget in the
     * layout must be of its declared type or a subclass, or bind throws ClassCastException.
     */
    @NonNull
    public final AppCompatImageView ivImage;

    @NonNull
    public final ImageView ivImage2;

    @NonNull
    public final TabLayout tabLayout;

    /**
     * The pager's adapter and its link to tabLayout are not set here; the caller must set them up.
     */
    @NonNull
    public final ViewPager2 viewPager2;

    public ActivityRankingBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appbar,
                                  @NonNull CoordinatorLayout coordinator, @NonNull ImageView ivHeadBack,
                                  @NonNull AppCompatImageView ivImage, @NonNull ImageView ivImage2,
                                  @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager2) {
        this.rootView = rootView;
        this.appbar = appbar;
        this.coordinator = coordinator;
        this.ivHeadBack = ivHeadBack;
        this.ivImage = ivImage;
        this.ivImage2 = ivImage2;
        this.tabLayout = tabLayout;
        this.viewPager2 = viewPager2;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRankingBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and attaches nothing.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRankingBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false returns the inflated root itself. parent must be non-null when
        // attachToParent is true, or addView throws.
        View root = inflater.inflate(R.layout.activity_ranking, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The order is the appbar lookup, then the root cast, then four more lookups. If the appbar is
     * missing, the missing-ID exception is thrown before any cast is tried.
     */
    @NonNull
    public static ActivityRankingBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId:
        {
            id = R.id.appbar;
            AppBarLayout appbar = rootView.findViewById(id);
            if (appbar == null) {
                break missingId;
            }

            // The cast happens after the appbar lookup. A root that is not a CoordinatorLayout
            // therefore fails here with ClassCastException, not with the missing-ID message.
            CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

            // id is set before each lookup so that it still names the failing ID after a break.
            id = R.id.iv_head_back;
            ImageView ivHeadBack = rootView.findViewById(id);
            if (ivHeadBack == null) {
                break missingId;
            }

            id = R.id.iv_image;
            AppCompatImageView ivImage = rootView.findViewById(id);
            if (ivImage == null) {
                break missingId;
            }

            id = R.id.iv_image2;
            ImageView ivImage2 = rootView.findViewById(id);
            if (ivImage2 == null) {
                break missingId;
            }

            id = R.id.tab_layout;
            TabLayout tabLayout = rootView.findViewById(id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.view_pager2;
            ViewPager2 viewPager2 = rootView.findViewById(id);
            if (viewPager2 == null) {
                break missingId;
            }

            // rootView is cast again, giving the same object already held in coordinator.
            return new ActivityRankingBinding((CoordinatorLayout) rootView, appbar, coordinator,
                    ivHeadBack, ivImage, ivImage2, tabLayout, viewPager2);
        }
        // Turns the failed ID into its full resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
