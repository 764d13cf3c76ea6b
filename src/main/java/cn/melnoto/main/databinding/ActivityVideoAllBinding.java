/*
 * Binds the activity_video_all layout, whose LinearLayout root must contain a RecyclerView with id
 * recyclerData and a SmartRefreshLayout with id refreshLayout. Inflate builds the tree and
 * delegates to bind, which looks both views up, throws if either is absent, and otherwise stores
 * them in final fields.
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
 * @description 视频列表
 */
public final class ActivityVideoAllBinding implements ViewBinding {

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final RecyclerView recyclerData;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    public ActivityVideoAllBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView recyclerData, @NonNull SmartRefreshLayout refreshLayout) {
        this.root = rootView;
        this.recyclerData = recyclerData;
        this.refreshLayout = refreshLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityVideoAllBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityVideoAllBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching keeps the layout's root as the return value; attaching
        // afterwards requires parent to be non-null.
        View root = inflater.inflate(R.layout.activity_video_all, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityVideoAllBinding bind(@NonNull View rootView) {
        int id;
        // Id is updated before each lookup, so a break leaves it on the missing view; recyclerData
        // is checked first and is therefore the one reported if both are absent.
        missingId: {
            id = R.id.recyclerData;
            RecyclerView recyclerData = rootView.findViewById(id);
            if (recyclerData == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = rootView.findViewById(id);
            if (refreshLayout == null) {
                break missingId;
            }

            // The root cast requires the layout's top view to be a LinearLayout, otherwise
            // ClassCastException is thrown here.
            return new ActivityVideoAllBinding((LinearLayout) rootView, recyclerData, refreshLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
