/*
 * Binds the activity_novel_info layout, with a LinearLayout root, to nine final typed child
 * fields: TextViews, an ImageView and a RecyclerView. Calls run from either inflate overload to
 * bind to the constructor. bind throws if any child ID is absent, so a built instance has every
 * field set.
 */
package cn.melnoto.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.melnoto.main.R;

/**
 * 小说信息界面
 */
public final class ActivityNovelInfoBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView bookNum;

    /**
     * This and btnReadBook are declared as TextViews. The widgets in the layout must be TextViews
     * or subclasses, or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final TextView btnAddBookcase;

    @NonNull
    public final TextView btnReadBook;

    @NonNull
    public final ImageView ivBookImg;

    /**
     * Only the RecyclerView reference is held. No adapter is set here, so the caller must attach
     * one before the list shows items.
     */
    @NonNull
    public final RecyclerView recycle;

    @NonNull
    public final TextView tvBookAuthor;

    @NonNull
    public final TextView tvBookDesc;

    @NonNull
    public final TextView tvBookName;

    @NonNull
    public final TextView tvBookType;

    /**
     * Parameters are passed positionally from bind and must stay in the same order as its argument
     * list.
     */
    public ActivityNovelInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView bookNum,
                                    @NonNull TextView btnAddBookcase, @NonNull TextView btnReadBook,
                                    @NonNull ImageView ivBookImg, @NonNull RecyclerView recycle,
                                    @NonNull TextView tvBookAuthor, @NonNull TextView tvBookDesc,
                                    @NonNull TextView tvBookName, @NonNull TextView tvBookType) {
        this.rootView = rootView;
        this.bookNum = bookNum;
        this.btnAddBookcase = btnAddBookcase;
        this.btnReadBook = btnReadBook;
        this.ivBookImg = ivBookImg;
        this.recycle = recycle;
        this.tvBookAuthor = tvBookAuthor;
        this.tvBookDesc = tvBookDesc;
        this.tvBookName = tvBookName;
        this.tvBookType = tvBookType;
    }

    /**
     * Narrows the return type to LinearLayout.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityNovelInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and attaches nothing.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityNovelInfoBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the inflated root itself. parent must be non-null
        // when attachToParent is true, or addView throws.
        View root = inflater.inflate(R.layout.activity_novel_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Runs nine lookups in a fixed order and reports the first missing one. For example, if
     * tv_book_desc and tv_book_type were both absent, only tv_book_desc is named.
     */
    @NonNull
    public static ActivityNovelInfoBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId:
        {
            // id is set before each lookup so that it still names the failing ID after a break.
            id = R.id.book_num;
            TextView bookNum = rootView.findViewById(id);
            if (bookNum == null) {
                break missingId;
            }

            id = R.id.btn_add_bookcase;
            TextView btnAddBookcase = rootView.findViewById(id);
            if (btnAddBookcase == null) {
                break missingId;
            }

            id = R.id.btn_read_book;
            TextView btnReadBook = rootView.findViewById(id);
            if (btnReadBook == null) {
                break missingId;
            }

            id = R.id.iv_book_img;
            ImageView ivBookImg = rootView.findViewById(id);
            if (ivBookImg == null) {
                break missingId;
            }

            id = R.id.recycle;
            RecyclerView recycle = rootView.findViewById(id);
            if (recycle == null) {
                break missingId;
            }

            id = R.id.tv_book_author;
            TextView tvBookAuthor = rootView.findViewById(id);
            if (tvBookAuthor == null) {
                break missingId;
            }

            id = R.id.tv_book_desc;
            TextView tvBookDesc = rootView.findViewById(id);
            if (tvBookDesc == null) {
                break missingId;
            }

            id = R.id.tv_book_name;
            TextView tvBookName = rootView.findViewById(id);
            if (tvBookName == null) {
                break missingId;
            }

            id = R.id.tv_book_type;
            TextView tvBookType = rootView.findViewById(id);
            if (tvBookType == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout root is not a LinearLayout.
            return new ActivityNovelInfoBinding((LinearLayout) rootView, bookNum, btnAddBookcase,
                    btnReadBook, ivBookImg, recycle, tvBookAuthor, tvBookDesc, tvBookName,
                    tvBookType);
        }
        // Converts the failed ID into its full resource name for the message; this runs only when
        // a lookup fails.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
