/*
 * Binds the activity_xy layout, a LinearLayout root holding four required LinearLayout children
 * looked up by id. Inflate builds the tree and calls bind. bind checks the four ids in order and
 * throws on the first one that is absent. Otherwise it stores all the views in final fields for
 * direct access.
 */
package cn.melnoto.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.melnoto.main.R;

public final class ActivityXyBinding implements ViewBinding {

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final LinearLayout llUesrMz;

    @NonNull
    public final LinearLayout llUesrYhgy;

    @NonNull
    public final LinearLayout llUesrYhxy;

    @NonNull
    public final LinearLayout llUesrYsxy;

    public ActivityXyBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llUesrMz,
            @NonNull LinearLayout llUesrYhgy, @NonNull LinearLayout llUesrYhxy,
            @NonNull LinearLayout llUesrYsxy) {
        this.root = rootView;
        this.llUesrMz = llUesrMz;
        this.llUesrYhgy = llUesrYhgy;
        this.llUesrYhxy = llUesrYhxy;
        this.llUesrYsxy = llUesrYsxy;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityXyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityXyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent true the new root is added to parent, so parent must be non-null in
        // that case.
        View root = inflater.inflate(R.layout.activity_xy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityXyBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets any failed lookup jump to the shared error path with id still
        // holding the missing view's id. For instance, if ll_uesr_yhxy is absent, the break
        // happens before ll_uesr_ysxy is ever searched.
        missingId: {
            id = R.id.ll_uesr_mz;
            LinearLayout llUesrMz = rootView.findViewById(id);
            if (llUesrMz == null) {
                break missingId;
            }

            id = R.id.ll_uesr_yhgy;
            LinearLayout llUesrYhgy = rootView.findViewById(id);
            if (llUesrYhgy == null) {
                break missingId;
            }

            id = R.id.ll_uesr_yhxy;
            LinearLayout llUesrYhxy = rootView.findViewById(id);
            if (llUesrYhxy == null) {
                break missingId;
            }

            id = R.id.ll_uesr_ysxy;
            LinearLayout llUesrYsxy = rootView.findViewById(id);
            if (llUesrYsxy == null) {
                break missingId;
            }

            // Reached only when all four lookups succeed; the root is cast to LinearLayout here.
            return new ActivityXyBinding((LinearLayout) rootView, llUesrMz, llUesrYhgy, llUesrYhxy,
                    llUesrYsxy);
        }
        // Reached only through a break; it turns the last assigned id into its resource name for
        // the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
