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

/** A view binding class for the item layout file item_task_everyday.xml */
public final class ItemTaskEverydayBinding implements ViewBinding {

    /** The root view that this binding class represents. */
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView tv1;

    @NonNull
    public final TextView tv2;

    @NonNull
    public final TextView tv3;

    @NonNull
    public final TextView tvDlq;

    @NonNull
    public final TextView tvTaskTitle;

    @NonNull
    public final TextView tvTaskTitle2;

    @NonNull
    public final TextView tvWlq;

    @NonNull
    public final TextView tvYlq;



    /**
     * Stores all eight views as given, with no validation. Only bind() guarantees that every field
     * is present.
     */
    public ItemTaskEverydayBinding(@NonNull LinearLayout root, @NonNull TextView tv1,
            @NonNull TextView tv2, @NonNull TextView tv3, @NonNull TextView tvDlq,
            @NonNull TextView tvTaskTitle, @NonNull TextView tvTaskTitle2, @NonNull TextView tvWlq,
            @NonNull TextView tvYlq) {
        this.root = root;
        this.tv1 = tv1;
        this.tv2 = tv2;
        this.tv3 = tv3;
        this.tvDlq = tvDlq;
        this.tvTaskTitle = tvTaskTitle;
        this.tvTaskTitle2 = tvTaskTitle2;
        this.tvWlq = tvWlq;
        this.tvYlq = tvYlq;
    }

    /** Returns the root view that this binding class represents. */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.root;
    }

    /** Inflates a new view binding class from the layout XML. */
    @NonNull
    public static ItemTaskEverydayBinding inflate(@NonNull LayoutInflater inflater) {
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
    public static ItemTaskEverydayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching. The parent only supplies LayoutParams,
        // and the view is added below when requested.
        View root = inflater.inflate(R.layout.item_task_everyday, parent, false);
        if (attachToParent) {
            // Throws NullPointerException when attachToParent is true and parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds the given {@link View} into a new view binding class. */
    @NonNull
    public static ItemTaskEverydayBinding bind(@NonNull View rootView) {

        // id is reassigned before each lookup, so the exception names the first view not found.
        // For example, if tv1, tv2 and tv3 are found but tv_dlq is not, the message names tv_dlq
        // and the last four IDs are never searched.
        int id = R.id.tv1;
        // The type is inferred from the variable. A view with this ID that is not a TextView
        // throws ClassCastException instead of being reported missing.
        TextView tv1 = rootView.findViewById(id);

        if (tv1 != null) {
            id = R.id.tv2;
            TextView tv2 = rootView.findViewById(id);

            if (tv2 != null) {
                id = R.id.tv3;
                TextView tv3 = rootView.findViewById(id);

                if (tv3 != null) {
                    id = R.id.tv_dlq;
                    TextView tvDlq = rootView.findViewById(id);

                    if (tvDlq != null) {
                        id = R.id.tv_task_title;
                        TextView tvTaskTitle = rootView.findViewById(id);

                        if (tvTaskTitle != null) {
                            id = R.id.tv_task_title2;
                            TextView tvTaskTitle2 = rootView.findViewById(id);

                            if (tvTaskTitle2 != null) {
                                id = R.id.tv_wlq;
                                TextView tvWlq = rootView.findViewById(id);

                                if (tvWlq != null) {
                                    id = R.id.tv_ylq;
                                    TextView tvYlq = rootView.findViewById(id);

                                    if (tvYlq != null) {
                                        // Throws ClassCastException if the layout root is not a
                                        // LinearLayout.
                                        return new ItemTaskEverydayBinding((LinearLayout) rootView, tv1, tv2, tv3, tvDlq, tvTaskTitle, tvTaskTitle2, tvWlq, tvYlq);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full package:type/entry name of the failed ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
