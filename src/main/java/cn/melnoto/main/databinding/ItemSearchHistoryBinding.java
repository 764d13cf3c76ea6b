package cn.melnoto.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.melnoto.main.R;

/** A view binding class for the item layout file item_search_history.xml */
public final class ItemSearchHistoryBinding implements ViewBinding {

    /** The root view that this binding class represents. */
    @NonNull
    public final TextView root;

    @NonNull
    public final TextView tvSearch;



    /**
     * Both arguments are stored as given. When built by bind() they are the same TextView object.
     */
    public ItemSearchHistoryBinding(@NonNull TextView root, @NonNull TextView tvSearch) {
        this.root = root;
        this.tvSearch = tvSearch;
    }

    /** Returns the root view that this binding class represents. */
    @Override
    @NonNull
    public TextView getRoot() {
        return this.root;
    }

    /** Inflates a new view binding class from the layout XML. */
    @NonNull
    public static ItemSearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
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
    public static ItemSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching. The parent only supplies LayoutParams,
        // and attaching is done below.
        View root = inflater.inflate(R.layout.item_search_history, parent, false);
        if (attachToParent) {
            // Throws NullPointerException when attachToParent is true and parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds the given {@link View} into a new view binding class. */
    @NonNull
    public static ItemSearchHistoryBinding bind(@NonNull View rootView) {
        // @NonNull is not enforced at runtime. Without this check a null root would pass both
        // casts and yield a binding that holds nulls.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root view itself is the search text view.
        TextView tvSearch = (TextView) rootView;


        // There are no child lookups, so this never reports a missing ID. It throws
        // ClassCastException if the layout root is not a TextView.
        return new ItemSearchHistoryBinding((TextView) rootView, tvSearch);
    }
}
