package cn.melnoto.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.melnoto.main.R;

/** A view binding class for the item layout file item_search_hot.xml */
public final class ItemSearchHotBinding implements ViewBinding {

    /** The root view that this binding class represents. */
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final ImageView ivStatus;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvRank;



    /**
     * Stores the views as given. Only bind() verifies that each one exists.
     */
    public ItemSearchHotBinding(@NonNull RelativeLayout root,
                                 @NonNull ImageView ivStatus,
                                 @NonNull TextView tvContent,
                                 @NonNull TextView tvRank) {
        this.root = root;
        this.ivStatus = ivStatus;
        this.tvContent = tvContent;
        this.tvRank = tvRank;
    }

    /** Returns the root view that this binding class represents. */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.root;
    }

    /** Inflates a new view binding class from the layout XML. */
    @NonNull
    public static ItemSearchHotBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates a new view binding class from the layout XML.
     *
     * @param parent For convenience, the view will be added to this ViewGroup
     *     immediately if attachToParent is set to true.
     * @param attachToParent Whether the inflated hierarchy should be attached to the {@code parent}.
     *     If false, {@code parent} is only used to create the correct subclass of LayoutParams
     *     for the root view in the XML.
     */
    @NonNull
    public static ItemSearchHotBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates unattached. The parent, if any, only determines the LayoutParams, and
        // attaching happens below.
        View root = inflater.inflate(R.layout.item_search_hot, parent, false);
        if (attachToParent) {
            // Throws NullPointerException when attachToParent is true and parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds the given {@link View} into a new view binding class. */
    @NonNull
    public static ItemSearchHotBinding bind(@NonNull View rootView) {

        // id always names the lookup in progress, so the error reports the first absent view. Keep
        // each assignment directly before its findViewById.
        int id = R.id.iv_status;
        // A view with this ID of another class throws ClassCastException here rather than the
        // missing-ID error.
        ImageView ivStatus = rootView.findViewById(id);

        if (ivStatus != null) {
            id = R.id.tv_content;
            TextView tvContent = rootView.findViewById(id);

            if (tvContent != null) {
                id = R.id.tv_rank;
                TextView tvRank = rootView.findViewById(id);

                if (tvRank != null) {
                    // Throws ClassCastException if the layout root is not a RelativeLayout.
                    return new ItemSearchHotBinding((RelativeLayout) rootView, ivStatus, tvContent, tvRank);
                }
            }
        }
        // Only reached after a null lookup. No later lookups are made.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
