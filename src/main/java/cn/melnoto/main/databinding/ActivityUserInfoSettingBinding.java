/*
 * Binds the activity_user_info_setting layout. An inflate overload builds the tree, bind finds the
 * six required child views by id, and the constructor stores them with the root in final fields.
 * Binding fails with an exception naming the first child it cannot find, so a returned instance
 * holds only views that were found.
 */
package cn.melnoto.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.melnoto.main.R;

public final class ActivityUserInfoSettingBinding implements ViewBinding {

    /**
     * Top view, cast to LinearLayout in bind; a root of any other class fails with
     * ClassCastException.
     */
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final ImageView civUser;

    @NonNull
    public final EditText etInfo;

    @NonNull
    public final EditText etName;

    @NonNull
    public final LinearLayout llSelAcatar;

    @NonNull
    public final TextView tvSex;

    @NonNull
    public final TextView tvSubmit;

    /**
     * Assigns the arguments without checking them; the views are known to be present only when
     * this is called from bind.
     */
    public ActivityUserInfoSettingBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView civUser, @NonNull EditText etInfo, @NonNull EditText etName,
            @NonNull LinearLayout llSelAcatar, @NonNull TextView tvSex,
            @NonNull TextView tvSubmit) {
        this.root = rootView;
        this.civUser = civUser;
        this.etInfo = etInfo;
        this.etName = etName;
        this.llSelAcatar = llSelAcatar;
        this.tvSex = tvSex;
        this.tvSubmit = tvSubmit;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityUserInfoSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityUserInfoSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false here so the returned view is the layout's root rather than the parent; a
        // true attachToParent then adds it, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_user_info_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityUserInfoSettingBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order shown, and the first null leaves the block with id still set.
        // For example, a tree lacking et_name breaks after civ_user and et_info were found, and
        // the message names et_name.
        missingId: {
            id = R.id.civ_user;
            ImageView civUser = rootView.findViewById(id);
            if (civUser == null) {
                break missingId;
            }

            id = R.id.et_info;
            EditText etInfo = rootView.findViewById(id);
            if (etInfo == null) {
                break missingId;
            }

            id = R.id.et_name;
            EditText etName = rootView.findViewById(id);
            if (etName == null) {
                break missingId;
            }

            id = R.id.ll_sel_acatar;
            LinearLayout llSelAcatar = rootView.findViewById(id);
            if (llSelAcatar == null) {
                break missingId;
            }

            id = R.id.tv_sex;
            TextView tvSex = rootView.findViewById(id);
            if (tvSex == null) {
                break missingId;
            }

            id = R.id.tv_submit;
            TextView tvSubmit = rootView.findViewById(id);
            if (tvSubmit == null) {
                break missingId;
            }

            return new ActivityUserInfoSettingBinding((LinearLayout) rootView, civUser, etInfo,
                    etName, llSelAcatar, tvSex, tvSubmit);
        }
        // Reached only by a break; getResourceName turns the failing id into a readable name for
        // the exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
