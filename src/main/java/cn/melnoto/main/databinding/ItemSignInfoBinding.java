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

/** A view binding class for the item layout file item_sign_info.xml */
public final class ItemSignInfoBinding implements ViewBinding {

    /** The root view that this binding class represents. */
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final ImageView ivSign;

    @NonNull
    public final RelativeLayout rlBg;

    @NonNull
    public final TextView tvTime;



    /**
     * Stores the views as given. Only bind() checks that each one is present.
     */
    public ItemSignInfoBinding(@NonNull LinearLayout root, @NonNull ImageView ivSign,
            @NonNull RelativeLayout rlBg, @NonNull TextView tvTime) {
        this.root = root;
        this.ivSign = ivSign;
        this.rlBg = rlBg;
        this.tvTime = tvTime;
    }

    /** Returns the root view that this binding class represents. */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.root;
    }

    /** Inflates a new view binding class from the layout XML. */
    @NonNull
    public static ItemSignInfoBinding inflate(@NonNull LayoutInflater inflater) {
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
    public static ItemSignInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates unattached. The parent, if given, only decides the LayoutParams, and
        // attaching happens below.
        View root = inflater.inflate(R.layout.item_sign_info, parent, false);
        if (attachToParent) {
            // Throws NullPointerException when attachToParent is true while parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds the given {@link View} into a new view binding class. */
    @NonNull
    public static ItemSignInfoBinding bind(@NonNull View rootView) {

        // id tracks the latest lookup, so the exception below names the first view not found.
        // Assign it before each findViewById if lookups are reordered.
        int id = R.id.iv_sign;
        ImageView ivSign = rootView.findViewById(id);

        if (ivSign != null) {
            id = R.id.rl_bg;
            // A view with this ID that is not a RelativeLayout throws ClassCastException rather
            // than the missing-ID error.
            RelativeLayout rlBg = rootView.findViewById(id);

            if (rlBg != null) {
                id = R.id.tv_time;
                TextView tvTime = rootView.findViewById(id);

                if (tvTime != null) {
                    // Throws ClassCastException if the layout root is not a LinearLayout.
                    return new ItemSignInfoBinding((LinearLayout) rootView, ivSign, rlBg, tvTime);
                }
            }
        }
        // Only reached after a null lookup. Later views are not searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
