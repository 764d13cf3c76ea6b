package cn.melnoto.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.melnoto.main.R;

/** A view binding class for the item layout file item_sign_info2.xml */
public final class ItemSignInfo2Binding implements ViewBinding {

    /** The root view that this binding class represents. */
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final ImageView iv1;

    @NonNull
    public final ImageView ivSign;

    @NonNull
    public final RelativeLayout rlBg;

    @NonNull
    public final TextView tvScore;

    @NonNull
    public final TextView tvTime;

    /**
     * Typed as plain View, so a view of any class with this ID is accepted.
     */
    @NonNull
    public final View view1;



    /**
     * Stores the views as given without validation. Only bind() guarantees that all six children
     * are present.
     */
    public ItemSignInfo2Binding(@NonNull LinearLayout root,
                                 @NonNull ImageView iv1,
                                 @NonNull ImageView ivSign,
                                 @NonNull RelativeLayout rlBg,
                                 @NonNull TextView tvScore,
                                 @NonNull TextView tvTime,
                                 @NonNull View view1) {
        this.root = root;
        this.iv1 = iv1;
        this.ivSign = ivSign;
        this.rlBg = rlBg;
        this.tvScore = tvScore;
        this.tvTime = tvTime;
        this.view1 = view1;
    }

    /** Returns the root view that this binding class represents. */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.root;
    }

    /** Inflates a new view binding class from the layout XML. */
    @NonNull
    public static ItemSignInfo2Binding inflate(@NonNull LayoutInflater inflater) {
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
    public static ItemSignInfo2Binding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching. The parent only supplies LayoutParams,
        // and the view is added below when asked.
        View root = inflater.inflate(R.layout.item_sign_info2, parent, false);
        if (attachToParent) {
            // Throws NullPointerException when attachToParent is true and parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds the given {@link View} into a new view binding class. */
    @NonNull
    public static ItemSignInfo2Binding bind(@NonNull View rootView) {

        // id holds the ID of the lookup just made, so the exception names the first missing view.
        // For example, if iv1 and iv_sign are found but rl_bg is not, rl_bg is reported and the
        // last three are never searched.
        int id = R.id.iv1;
        ImageView iv1 = rootView.findViewById(id);

        if (iv1 != null) {
            id = R.id.iv_sign;
            ImageView ivSign = rootView.findViewById(id);

            if (ivSign != null) {
                id = R.id.rl_bg;
                // A view with this ID that is not a RelativeLayout throws ClassCastException
                // rather than being reported missing.
                RelativeLayout rlBg = rootView.findViewById(id);

                if (rlBg != null) {
                    id = R.id.tv_score;
                    TextView tvScore = rootView.findViewById(id);

                    if (tvScore != null) {
                        id = R.id.tv_time;
                        TextView tvTime = rootView.findViewById(id);

                        if (tvTime != null) {
                            id = R.id.view1;
                            // There is no class check here. Any view carrying this ID satisfies
                            // the lookup.
                            View view1 = rootView.findViewById(id);

                            if (view1 != null) {
                                // Throws ClassCastException if the layout root is not a
                                // LinearLayout.
                                return new ItemSignInfo2Binding((LinearLayout) rootView, iv1, ivSign, rlBg, tvScore, tvTime, view1);
                            }
                        }
                    }
                }
            }
        }
        // Only reached after a null lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
