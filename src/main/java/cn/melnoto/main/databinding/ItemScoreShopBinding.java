package cn.melnoto.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.melnoto.main.R;

/** A view binding class for the item layout file item_score_shop.xml */
public final class ItemScoreShopBinding implements ViewBinding {

    /** The root view that this binding class represents. */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView tvBay;

    @NonNull
    public final TextView tvDays;

    @NonNull
    public final TextView tvScore;



    public ItemScoreShopBinding(@NonNull ConstraintLayout root,
                                 @NonNull TextView tvBay,
                                 @NonNull TextView tvDays,
                                 @NonNull TextView tvScore) {
        this.root = root;
        this.tvBay = tvBay;
        this.tvDays = tvDays;
        this.tvScore = tvScore;
    }

    /** Returns the root view that this binding class represents. */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }

    /** Inflates a new view binding class from the layout XML. */
    @NonNull
    public static ItemScoreShopBinding inflate(@NonNull LayoutInflater inflater) {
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
    public static ItemScoreShopBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false so the inflater never attaches. The parent only supplies
        // LayoutParams, and attaching is done below instead.
        View root = inflater.inflate(R.layout.item_score_shop, parent, false);
        if (attachToParent) {
            // Throws NullPointerException when attachToParent is true but parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds the given {@link View} into a new view binding class. */
    @NonNull
    public static ItemScoreShopBinding bind(@NonNull View rootView) {

        // id always holds the ID of the latest lookup, so a failed lookup is the one named in the
        // exception below. Keep the assignment ahead of each findViewById if lookups are
        // reordered.
        int id = R.id.tv_bay;
        TextView tvBay = rootView.findViewById(id);

        if (tvBay != null) {
            id = R.id.tv_days;
            TextView tvDays = rootView.findViewById(id);

            if (tvDays != null) {
                id = R.id.tv_score;
                TextView tvScore = rootView.findViewById(id);

                if (tvScore != null) {
                    // Throws ClassCastException if the layout root is not a ConstraintLayout.
                    return new ItemScoreShopBinding((ConstraintLayout) rootView, tvBay, tvDays, tvScore);
                }
            }
        }
        // Reached only when a lookup returned null. Lookups stop at the first missing view, so
        // later ones are never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
