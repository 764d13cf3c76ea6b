/*
 * Binds the binder_book_type layout, a LinearLayout root with nine required children: three layout
 * containers, two recycler lists and four text views. Inflate builds the tree and passes it to
 * bind. bind looks up each child by id in a fixed order and throws, naming the first one that is
 * absent. If all are found, it hands them to the constructor, which stores them in final fields.
 */
package cn.melnoto.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.melnoto.main.R;
import cn.melnoto.main.util.RecyclerViewAtViewPager2;

public final class BinderBookTypeBinding implements ViewBinding {

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final LinearLayout llMore;

    @NonNull
    public final LinearLayout llMore2;

    @NonNull
    public final RecyclerView recyclerZzz;

    /**
     * Typed as RecyclerViewAtViewPager2 instead of a plain RecyclerView, so the view with id
     * recycler_zzz2 must be of that class for binding to succeed.
     */
    @NonNull
    public final RecyclerViewAtViewPager2 recyclerZzz2;

    @NonNull
    public final RelativeLayout rlMore;

    @NonNull
    public final TextView tvBookTypeMsg2;

    @NonNull
    public final TextView tvMore;

    @NonNull
    public final TextView typeTitle;

    @NonNull
    public final TextView typeTitle2;

    /**
     * Stores each view as given; the constructor checks nothing, so only bind guarantees the views
     * are present.
     */
    public BinderBookTypeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llMore,
            @NonNull LinearLayout llMore2, @NonNull RecyclerView recyclerZzz,
            @NonNull RecyclerViewAtViewPager2 recyclerZzz2, @NonNull RelativeLayout rlMore,
            @NonNull TextView tvBookTypeMsg2, @NonNull TextView tvMore,
            @NonNull TextView typeTitle, @NonNull TextView typeTitle2) {
        this.root = rootView;
        this.llMore = llMore;
        this.llMore2 = llMore2;
        this.recyclerZzz = recyclerZzz;
        this.recyclerZzz2 = recyclerZzz2;
        this.rlMore = rlMore;
        this.tvBookTypeMsg2 = tvBookTypeMsg2;
        this.tvMore = tvMore;
        this.typeTitle = typeTitle;
        this.typeTitle2 = typeTitle2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static BinderBookTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BinderBookTypeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach false keeps the layout's own root as the return value; attaching afterwards needs
        // a non-null parent.
        View root = inflater.inflate(R.layout.binder_book_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BinderBookTypeBinding bind(@NonNull View rootView) {
        int id;
        // Each step records id before searching, so a break carries the missing view's id to the
        // error path. For example, if rl_more is absent, the three text views after it are never
        // looked up.
        missingId: {
            id = R.id.ll_more;
            LinearLayout llMore = rootView.findViewById(id);
            if (llMore == null) {
                break missingId;
            }

            id = R.id.ll_more2;
            LinearLayout llMore2 = rootView.findViewById(id);
            if (llMore2 == null) {
                break missingId;
            }

            id = R.id.recycler_zzz;
            RecyclerView recyclerZzz = rootView.findViewById(id);
            if (recyclerZzz == null) {
                break missingId;
            }

            id = R.id.recycler_zzz2;
            // findViewById takes its type from this assignment, so a view with this id but another
            // class fails here with ClassCastException instead of the missing-view exception.
            RecyclerViewAtViewPager2 recyclerZzz2 = rootView.findViewById(id);
            if (recyclerZzz2 == null) {
                break missingId;
            }

            id = R.id.rl_more;
            RelativeLayout rlMore = rootView.findViewById(id);
            if (rlMore == null) {
                break missingId;
            }

            id = R.id.tv_book_type_msg2;
            TextView tvBookTypeMsg2 = rootView.findViewById(id);
            if (tvBookTypeMsg2 == null) {
                break missingId;
            }

            id = R.id.tv_more;
            TextView tvMore = rootView.findViewById(id);
            if (tvMore == null) {
                break missingId;
            }

            id = R.id.type_title;
            TextView typeTitle = rootView.findViewById(id);
            if (typeTitle == null) {
                break missingId;
            }

            id = R.id.type_title2;
            TextView typeTitle2 = rootView.findViewById(id);
            if (typeTitle2 == null) {
                break missingId;
            }

            // Reached only when all nine lookups succeed; the root cast needs a LinearLayout at
            // the top of the layout.
            return new BinderBookTypeBinding((LinearLayout) rootView, llMore, llMore2, recyclerZzz,
                    recyclerZzz2, rlMore, tvBookTypeMsg2, tvMore, typeTitle, typeTitle2);
        }
        // Runs only after a break and turns the failing id into a resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
