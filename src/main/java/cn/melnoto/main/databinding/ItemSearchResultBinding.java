package cn.melnoto.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.melnoto.main.R;

import com.welvovel.base.view.RoundImageView;

/** A view binding class for the item layout file item_search_result.xml */
public final class ItemSearchResultBinding implements ViewBinding {

    /** The root view that this binding class represents. */
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final RoundImageView ivCover;

    @NonNull
    public final TextView tvAddress;

    @NonNull
    public final TextView tvAll;

    @NonNull
    public final TextView tvAthor;

    @NonNull
    public final TextView tvPlay;

    @NonNull
    public final TextView tvScore;

    @NonNull
    public final TextView tvSummary;

    @NonNull
    public final TextView tvTitle;



    /**
     * Stores all nine views as given, with no checks. Only bind() ensures that none is missing.
     */
    public ItemSearchResultBinding(@NonNull LinearLayout root,
            @NonNull RoundImageView ivCover,
            @NonNull TextView tvAddress,
            @NonNull TextView tvAll,
            @NonNull TextView tvAthor,
            @NonNull TextView tvPlay,
            @NonNull TextView tvScore,
            @NonNull TextView tvSummary,
            @NonNull TextView tvTitle) {
        this.root = root;
        this.ivCover = ivCover;
        this.tvAddress = tvAddress;
        this.tvAll = tvAll;
        this.tvAthor = tvAthor;
        this.tvPlay = tvPlay;
        this.tvScore = tvScore;
        this.tvSummary = tvSummary;
        this.tvTitle = tvTitle;
    }

    /** Returns the root view that this binding class represents. */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.root;
    }

    /** Inflates a new view binding class from the layout XML. */
    @NonNull
    public static ItemSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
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
    public static ItemSearchResultBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching. The parent only supplies LayoutParams,
        // and attaching is done separately below.
        View root = inflater.inflate(R.layout.item_search_result, parent, false);
        if (attachToParent) {
            // Throws NullPointerException when attachToParent is true but parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds the given {@link View} into a new view binding class. */
    @NonNull
    public static ItemSearchResultBinding bind(@NonNull View rootView) {

        // id is reassigned before every lookup, so the exception names the first view not found.
        // For example, if iv_cover and tv_address are found but tv_all is not, the message names
        // tv_all and the other five IDs are never searched.
        int id = R.id.iv_cover;
        // The type is inferred from the variable. A view with this ID that is not a RoundImageView
        // throws ClassCastException instead of being reported missing.
        RoundImageView ivCover = rootView.findViewById(id);

        if (ivCover != null) {
            id = R.id.tv_address;
            TextView tvAddress = rootView.findViewById(id);

            if (tvAddress != null) {
                id = R.id.tv_all;
                TextView tvAll = rootView.findViewById(id);

                if (tvAll != null) {
                    id = R.id.tv_athor;
                    TextView tvAthor = rootView.findViewById(id);

                    if (tvAthor != null) {
                        id = R.id.tv_play;
                        TextView tvPlay = rootView.findViewById(id);

                        if (tvPlay != null) {
                            id = R.id.tv_score;
                            TextView tvScore = rootView.findViewById(id);

                            if (tvScore != null) {
                                id = R.id.tv_summary;
                                TextView tvSummary = rootView.findViewById(id);

                                if (tvSummary != null) {
                                    id = R.id.tv_title;
                                    TextView tvTitle = rootView.findViewById(id);

                                    if (tvTitle != null) {
                                        // Throws ClassCastException if the layout root is not a
                                        // LinearLayout.
                                        return new ItemSearchResultBinding((LinearLayout) rootView, ivCover, tvAddress, tvAll, tvAthor, tvPlay, tvScore, tvSummary, tvTitle);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName returns the full package:type/entry form of the ID that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
