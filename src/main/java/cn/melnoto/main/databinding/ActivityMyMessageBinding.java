/*
 * Gives typed, final references to the views of the activity_my_message layout, whose root must be
 * a LinearLayout, so callers use fields instead of repeated lookups. Both inflate overloads build
 * the view tree from that layout and pass its root to bind. bind resolves each required child by
 * ID and only then calls the constructor, and it can also be called alone on a tree inflated
 * elsewhere. Any absent ID makes bind throw before an instance exists, so a built binding never
 * holds a null view, and every field refers to the same tree for the binding's whole life.
 */
package cn.melnoto.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.melnoto.main.R;

/**
 * 我的消息界面
 */
public final class ActivityMyMessageBinding implements ViewBinding {
    /**
     * This is the same object that was passed to bind. getRoot returns it, and it is what a caller
     * sets as content or adds to a parent.
     */
    @NonNull
    public final LinearLayout rootView;

    /**
     * The numbered fields come in sets of four: content, icon, rl, tvTime and viewRed, each
     * numbered 1 to 4. Each number has its own ID in the layout, so renaming or removing one means
     * changing the matching field, constructor parameter and lookup in bind together.
     */
    @NonNull
    public final TextView content1;

    @NonNull
    public final TextView content2;

    @NonNull
    public final TextView content3;

    @NonNull
    public final TextView content4;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final LinearLayout headLayout;

    @NonNull
    public final ImageView icon1;

    @NonNull
    public final ImageView icon2;

    @NonNull
    public final ImageView icon3;

    @NonNull
    public final ImageView icon4;

    @NonNull
    public final ImageView ivHeadBack;

    @NonNull
    public final RelativeLayout rl1;

    @NonNull
    public final RelativeLayout rl2;

    @NonNull
    public final RelativeLayout rl3;

    @NonNull
    public final RelativeLayout rl4;

    @NonNull
    public final TextView tvHeadAction;

    @NonNull
    public final TextView tvHeadTitle;

    @NonNull
    public final TextView tvTime1;

    @NonNull
    public final TextView tvTime2;

    @NonNull
    public final TextView tvTime3;

    @NonNull
    public final TextView tvTime4;

    /**
     * It is typed as a plain View, so only View methods are available without a cast; the same
     * holds for viewStatusBar.
     */
    @NonNull
    public final View viewHeadLine;

    /**
     * It is declared as a TextView, the type its lookup in bind assigns. If the widget in the
     * layout is not a TextView or a subclass of one, the assignment in bind throws
     * ClassCastException. The same rule holds for viewRed2 to viewRed4.
     */
    @NonNull
    public final TextView viewRed1;

    @NonNull
    public final TextView viewRed2;

    @NonNull
    public final TextView viewRed3;

    @NonNull
    public final TextView viewRed4;

    @NonNull
    public final View viewStatusBar;

    /**
     * Stores the given views without any checks. Only bind guarantees that they are non-null and
     * come from one tree. Parameters are passed by position from bind, so their order here must
     * match the argument list there exactly.
     */
    public ActivityMyMessageBinding(@NonNull LinearLayout rootView, @NonNull TextView content1,
                                    @NonNull TextView content2, @NonNull TextView content3,
                                    @NonNull TextView content4, @NonNull FrameLayout frameLayout,
                                    @NonNull LinearLayout headLayout, @NonNull ImageView icon1,
                                    @NonNull ImageView icon2, @NonNull ImageView icon3,
                                    @NonNull ImageView icon4, @NonNull ImageView ivHeadBack,
                                    @NonNull RelativeLayout rl1, @NonNull RelativeLayout rl2,
                                    @NonNull RelativeLayout rl3, @NonNull RelativeLayout rl4,
                                    @NonNull TextView tvHeadAction, @NonNull TextView tvHeadTitle,
                                    @NonNull TextView tvTime1, @NonNull TextView tvTime2,
                                    @NonNull TextView tvTime3, @NonNull TextView tvTime4,
                                    @NonNull View viewHeadLine, @NonNull TextView viewRed1,
                                    @NonNull TextView viewRed2, @NonNull TextView viewRed3,
                                    @NonNull TextView viewRed4, @NonNull View viewStatusBar) {
        this.rootView = rootView;
        this.content1 = content1;
        this.content2 = content2;
        this.content3 = content3;
        this.content4 = content4;
        this.frameLayout = frameLayout;
        this.headLayout = headLayout;
        this.icon1 = icon1;
        this.icon2 = icon2;
        this.icon3 = icon3;
        this.icon4 = icon4;
        this.ivHeadBack = ivHeadBack;
        this.rl1 = rl1;
        this.rl2 = rl2;
        this.rl3 = rl3;
        this.rl4 = rl4;
        this.tvHeadAction = tvHeadAction;
        this.tvHeadTitle = tvHeadTitle;
        this.tvTime1 = tvTime1;
        this.tvTime2 = tvTime2;
        this.tvTime3 = tvTime3;
        this.tvTime4 = tvTime4;
        this.viewHeadLine = viewHeadLine;
        this.viewRed1 = viewRed1;
        this.viewRed2 = viewRed2;
        this.viewRed3 = viewRed3;
        this.viewRed4 = viewRed4;
        this.viewStatusBar = viewStatusBar;
    }

    /**
     * Narrows the ViewBinding return type to LinearLayout, so callers get the root's real type
     * without a cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and attaches nothing. As a result, layout_ attributes on the root
     * element of the layout are not turned into layout params.
     */
    @NonNull
    public static ActivityMyMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When a parent is given, the inflater uses it to build the root's layout params but does not
     * attach the root. Attaching happens through addView, and only if attachToParent is true. The
     * precondition is that parent is non-null whenever attachToParent is true; otherwise addView
     * throws a NullPointerException.
     */
    @NonNull
    public static ActivityMyMessageBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the inflated root itself rather than the parent, and
        // bind needs that root.
        View root = inflater.inflate(R.layout.activity_my_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after addView, so if a required view is missing, the exception is thrown while
        // the root is already inside parent.
        return bind(root);
    }

    /**
     * Looks up the views in a fixed order and reports only the first one missing. For example, if
     * tv_time3 and view_red1 were both absent, the lookups from content1 through tv_time2 succeed,
     * id holds R.id.tv_time3 at the break, and only that resource is named in the message.
     */
    @NonNull
    public static ActivityMyMessageBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Any null lookup breaks out of this labeled block to the shared error code after it. Only
        // a pass in which every lookup succeeds reaches the return inside the block.
        missingId:
        {
            // id is assigned before each lookup so that, after a break, it still holds the ID that
            // failed.
            id = R.id.content1;
            // findViewById checks rootView and all its descendants. If two views share one ID, the
            // one returned is the first match in the tree.
            TextView content1 = rootView.findViewById(id);
            if (content1 == null) {
                break missingId;
            }

            id = R.id.content2;
            TextView content2 = rootView.findViewById(id);
            if (content2 == null) {
                break missingId;
            }

            id = R.id.content3;
            TextView content3 = rootView.findViewById(id);
            if (content3 == null) {
                break missingId;
            }

            id = R.id.content4;
            TextView content4 = rootView.findViewById(id);
            if (content4 == null) {
                break missingId;
            }

            id = R.id.frameLayout;
            FrameLayout frameLayout = rootView.findViewById(id);
            if (frameLayout == null) {
                break missingId;
            }

            id = R.id.head_layout;
            LinearLayout headLayout = rootView.findViewById(id);
            if (headLayout == null) {
                break missingId;
            }

            id = R.id.icon_1;
            ImageView icon1 = rootView.findViewById(id);
            if (icon1 == null) {
                break missingId;
            }

            id = R.id.icon_2;
            ImageView icon2 = rootView.findViewById(id);
            if (icon2 == null) {
                break missingId;
            }

            id = R.id.icon_3;
            ImageView icon3 = rootView.findViewById(id);
            if (icon3 == null) {
                break missingId;
            }

            id = R.id.icon_4;
            ImageView icon4 = rootView.findViewById(id);
            if (icon4 == null) {
                break missingId;
            }

            id = R.id.iv_head_back;
            ImageView ivHeadBack = rootView.findViewById(id);
            if (ivHeadBack == null) {
                break missingId;
            }

            id = R.id.rl1;
            RelativeLayout rl1 = rootView.findViewById(id);
            if (rl1 == null) {
                break missingId;
            }

            id = R.id.rl2;
            RelativeLayout rl2 = rootView.findViewById(id);
            if (rl2 == null) {
                break missingId;
            }

            id = R.id.rl3;
            RelativeLayout rl3 = rootView.findViewById(id);
            if (rl3 == null) {
                break missingId;
            }

            id = R.id.rl4;
            RelativeLayout rl4 = rootView.findViewById(id);
            if (rl4 == null) {
                break missingId;
            }

            id = R.id.tv_head_action;
            TextView tvHeadAction = rootView.findViewById(id);
            if (tvHeadAction == null) {
                break missingId;
            }

            id = R.id.tv_head_title;
            TextView tvHeadTitle = rootView.findViewById(id);
            if (tvHeadTitle == null) {
                break missingId;
            }

            id = R.id.tv_time1;
            TextView tvTime1 = rootView.findViewById(id);
            if (tvTime1 == null) {
                break missingId;
            }

            id = R.id.tv_time2;
            TextView tvTime2 = rootView.findViewById(id);
            if (tvTime2 == null) {
                break missingId;
            }

            id = R.id.tv_time3;
            TextView tvTime3 = rootView.findViewById(id);
            if (tvTime3 == null) {
                break missingId;
            }

            id = R.id.tv_time4;
            TextView tvTime4 = rootView.findViewById(id);
            if (tvTime4 == null) {
                break missingId;
            }

            id = R.id.view_head_line;
            View viewHeadLine = rootView.findViewById(id);
            if (viewHeadLine == null) {
                break missingId;
            }

            id = R.id.view_red1;
            TextView viewRed1 = rootView.findViewById(id);
            if (viewRed1 == null) {
                break missingId;
            }

            id = R.id.view_red2;
            TextView viewRed2 = rootView.findViewById(id);
            if (viewRed2 == null) {
                break missingId;
            }

            id = R.id.view_red3;
            TextView viewRed3 = rootView.findViewById(id);
            if (viewRed3 == null) {
                break missingId;
            }

            id = R.id.view_red4;
            TextView viewRed4 = rootView.findViewById(id);
            if (viewRed4 == null) {
                break missingId;
            }

            id = R.id.view_status_bar;
            View viewStatusBar = rootView.findViewById(id);
            if (viewStatusBar == null) {
                break missingId;
            }

            // Reached only after all 27 lookups succeed. Casting rootView to LinearLayout throws
            // ClassCastException if the layout's root is of another type.
            return new ActivityMyMessageBinding((LinearLayout) rootView, content1, content2, content3,
                    content4, frameLayout, headLayout, icon1, icon2, icon3, icon4, ivHeadBack, rl1,
                    rl2, rl3, rl4, tvHeadAction, tvHeadTitle, tvTime1, tvTime2, tvTime3, tvTime4,
                    viewHeadLine, viewRed1, viewRed2, viewRed3, viewRed4, viewStatusBar);
        }
        // getResourceName turns the integer ID into its full name, in package:type/entry form, so
        // the message is readable. It is called only on this failure path.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception is unchecked, so callers need no try block, and no binding is created.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
