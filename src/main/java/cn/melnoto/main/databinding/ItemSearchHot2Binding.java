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

/** A view binding class for the item layout file item_search_hot2.xml */
public final class ItemSearchHot2Binding implements ViewBinding {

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
     * Stores the views as given. Only bind() checks that each one is present.
     */
    public ItemSearchHot2Binding(@NonNull RelativeLayout root,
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
    public static ItemSearchHot2Binding inflate(@NonNull LayoutInflater inflater) {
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
    public static ItemSearchHot2Binding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching. The parent only provides LayoutParams,
        // and the view is added below when asked.
        View root = inflater.inflate(R.layout.item_search_hot2, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true while parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds the given {@link View} into a new view binding class. */
    @NonNull
    public static ItemSearchHot2Binding bind(@NonNull View rootView) {

        // id tracks the ID of the most recent lookup, so the exception below names the first
        // missing view. Assign it before each findViewById if lookups are reordered.
        int id = R.id.iv_status;
        // The result type is inferred from the variable. A view with this ID that is not an
        // ImageView throws ClassCastException instead of being reported missing.
        ImageView ivStatus = rootView.findViewById(id);

        if (ivStatus != null) {
            id = R.id.tv_content;
            TextView tvContent = rootView.findViewById(id);

            if (tvContent != null) {
                id = R.id.tv_rank;
                TextView tvRank = rootView.findViewById(id);

                if (tvRank != null) {
                    // Throws ClassCastException if the layout root is not a RelativeLayout.
                    return new ItemSearchHot2Binding((RelativeLayout) rootView, ivStatus, tvContent, tvRank);
                }
            }
        }
        // Only reached when a lookup returned null. Views after that one are not searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
