/*
 * Binds the activity_novel_main layout, with a LinearLayout root, to two final fields: a
 * RecyclerView and a SmartRefreshLayout. Either inflate overload builds the tree and passes it to
 * bind, which throws if either ID is absent, so a built instance always has both fields set.
 */
package cn.melnoto.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.melnoto.main.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 小说主页
 */
public final class ActivityNovelMainBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RecyclerView recycler;

    /**
     * Only the reference is held. Its refresh and load callbacks are not set here and are left to
     * the caller.
     */
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    public ActivityNovelMainBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recycler,
                                    @NonNull SmartRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.recycler = recycler;
        this.refreshLayout = refreshLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityNovelMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityNovelMainBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false returns the inflated root itself. parent must be non-null when
        // attachToParent is true, or addView throws.
        View root = inflater.inflate(R.layout.activity_novel_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * recycler is checked first, so if both views are missing, the message names recycler.
     */
    @NonNull
    public static ActivityNovelMainBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId:
        {
            id = R.id.recycler;
            RecyclerView recycler = rootView.findViewById(id);
            if (recycler == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = rootView.findViewById(id);
            if (refreshLayout == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout root is not a LinearLayout.
            return new ActivityNovelMainBinding((LinearLayout) rootView, recycler, refreshLayout);
        }
        // Turns the failed integer ID into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
