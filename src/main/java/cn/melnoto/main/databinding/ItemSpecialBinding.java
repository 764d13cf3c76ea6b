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

/** A view binding class for the item layout file item_special.xml */
public final class ItemSpecialBinding implements ViewBinding {

    /** The root view that this binding class represents. */
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final ImageView ivSpecial;

    @NonNull
    public final TextView tvSpecialContent;

    @NonNull
    public final TextView tvSpecialNum;



    /**
     * Stores the views as given without checks. Only bind() ensures that each one exists.
     */
    public ItemSpecialBinding(@NonNull RelativeLayout root, @NonNull ImageView ivSpecial,
            @NonNull TextView tvSpecialContent, @NonNull TextView tvSpecialNum) {
        this.root = root;
        this.ivSpecial = ivSpecial;
        this.tvSpecialContent = tvSpecialContent;
        this.tvSpecialNum = tvSpecialNum;
    }

    /** Returns the root view that this binding class represents. */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.root;
    }

    /** Inflates a new view binding class from the layout XML. */
    @NonNull
    public static ItemSpecialBinding inflate(@NonNull LayoutInflater inflater) {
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
    public static ItemSpecialBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching. The parent only supplies LayoutParams,
        // and attaching is done below.
        View root = inflater.inflate(R.layout.item_special, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true and parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds the given {@link View} into a new view binding class. */
    @NonNull
    public static ItemSpecialBinding bind(@NonNull View rootView) {

        // id always holds the ID of the lookup just made, so the exception names the first missing
        // view. Keep each assignment ahead of its findViewById.
        int id = R.id.iv_special;
        // The type is inferred from the variable. A view with this ID that is not an ImageView
        // throws ClassCastException.
        ImageView ivSpecial = rootView.findViewById(id);

        if (ivSpecial != null) {
            id = R.id.tv_special_content;
            TextView tvSpecialContent = rootView.findViewById(id);

            if (tvSpecialContent != null) {
                id = R.id.tv_special_num;
                TextView tvSpecialNum = rootView.findViewById(id);

                if (tvSpecialNum != null) {
                    // Throws ClassCastException if the layout root is not a RelativeLayout.
                    return new ItemSpecialBinding((RelativeLayout) rootView, ivSpecial, tvSpecialContent, tvSpecialNum);
                }
            }
        }
        // Only reached when a lookup returned null. The remaining lookups are skipped.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
