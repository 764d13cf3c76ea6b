/*
 * Binds the binder_book_banner layout, a ConstraintLayout root with one required Banner child.
 * Inflate builds the tree and hands it to bind, which finds the banner by id and stores it with
 * the root.
 */
package cn.melnoto.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.melnoto.main.R;

import com.youth.banner.Banner;

/**
 * @description binder轮播图
 */
public final class BinderBookBannerBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final Banner banner;

    public BinderBookBannerBinding(@NonNull ConstraintLayout rootView, @NonNull Banner banner) {
        this.root = rootView;
        this.banner = banner;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static BinderBookBannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BinderBookBannerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached so that the root, not the parent, is returned; attaching afterwards
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.binder_book_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BinderBookBannerBinding bind(@NonNull View rootView) {
        // banner
        int id = R.id.banner;
        Banner banner = rootView.findViewById(id);
        // With a single lookup no labeled block is needed; the missing id's resource name goes
        // straight into the exception.
        if (banner == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Casting the root requires the layout's top view to be a ConstraintLayout; otherwise
        // ClassCastException is thrown.
        return new BinderBookBannerBinding((ConstraintLayout) rootView, banner);
    }
}
