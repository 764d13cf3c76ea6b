/*
 * Holds typed references to the views of the activity_setting layout: an EditText, an ImageView,
 * ten LinearLayout children and five TextViews under a LinearLayout root. Both inflate methods
 * build the view tree and pass it to bind, and callers with an already-inflated tree can call bind
 * directly. bind looks up each child by ID and builds the object only when every lookup succeeds.
 * All fields are final and set once in the constructor, so each instance refers to one fixed view
 * tree.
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

public final class ActivitySettingBinding implements ViewBinding {
  /**
   * This is the same object getRoot returns; bind gets it by casting the view it was given, not by
   * an ID lookup.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText etName;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final LinearLayout llChangeAvator;

  @NonNull
  public final LinearLayout llChangeNickname;

  @NonNull
  public final LinearLayout llClear;

  @NonNull
  public final LinearLayout llEditInfo;

  @NonNull
  public final LinearLayout llNickname;

  @NonNull
  public final LinearLayout llUesrMz;

  @NonNull
  public final LinearLayout llUesrYhgy;

  @NonNull
  public final LinearLayout llUesrYhxy;

  @NonNull
  public final LinearLayout llUesrYsxy;

  @NonNull
  public final LinearLayout llUpApp;

  @NonNull
  public final TextView submitName;

  @NonNull
  public final TextView tvHc;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvUpapp;

  /**
   * Stores the references without checking them; the non-null guarantee comes from bind, so anyone
   * calling this directly must supply non-null views themselves.
   */
  public ActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull EditText etName,
      @NonNull ImageView ivAvatar, @NonNull LinearLayout llChangeAvator,
      @NonNull LinearLayout llChangeNickname, @NonNull LinearLayout llClear,
      @NonNull LinearLayout llEditInfo, @NonNull LinearLayout llNickname,
      @NonNull LinearLayout llUesrMz, @NonNull LinearLayout llUesrYhgy,
      @NonNull LinearLayout llUesrYhxy, @NonNull LinearLayout llUesrYsxy,
      @NonNull LinearLayout llUpApp, @NonNull TextView submitName, @NonNull TextView tvHc,
      @NonNull TextView tvLogout, @NonNull TextView tvNickname, @NonNull TextView tvUpapp) {
    this.rootView = rootView;
    this.etName = etName;
    this.ivAvatar = ivAvatar;
    this.llChangeAvator = llChangeAvator;
    this.llChangeNickname = llChangeNickname;
    this.llClear = llClear;
    this.llEditInfo = llEditInfo;
    this.llNickname = llNickname;
    this.llUesrMz = llUesrMz;
    this.llUesrYhgy = llUesrYhgy;
    this.llUesrYhxy = llUesrYhxy;
    this.llUesrYsxy = llUesrYsxy;
    this.llUpApp = llUpApp;
    this.submitName = submitName;
    this.tvHc = tvHc;
    this.tvLogout = tvLogout;
    this.tvNickname = tvNickname;
    this.tvUpapp = tvUpapp;
  }

  /**
   * Narrows the View return type of ViewBinding to LinearLayout, so callers get the concrete type
   * without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_* attributes on the layout's root element have no container to be
    // resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the layout's own root rather than
    // parent; parent, if given, only supplies layout parameters, and any attaching happens in the
    // next step.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    // attachToParent set to true needs a non-null parent, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's ID for the error message.
    int id;
    // Each step sets id before searching, so a break leaves id naming the view that failed. For
    // example, if et_name is found but ivAvatar is not, the block exits at the second check and
    // the message names ivAvatar; the views after it are never searched, so only the first missing
    // ID in this order is reported.
    missingId: {
      id = R.id.et_name;
      EditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ll_changeAvator;
      LinearLayout llChangeAvator = rootView.findViewById(id);
      if (llChangeAvator == null) {
        break missingId;
      }

      id = R.id.ll_ChangeNickname;
      LinearLayout llChangeNickname = rootView.findViewById(id);
      if (llChangeNickname == null) {
        break missingId;
      }

      id = R.id.ll_clear;
      LinearLayout llClear = rootView.findViewById(id);
      if (llClear == null) {
        break missingId;
      }

      id = R.id.ll_edit_info;
      LinearLayout llEditInfo = rootView.findViewById(id);
      if (llEditInfo == null) {
        break missingId;
      }

      id = R.id.ll_Nickname;
      LinearLayout llNickname = rootView.findViewById(id);
      if (llNickname == null) {
        break missingId;
      }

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

      id = R.id.ll_up_app;
      LinearLayout llUpApp = rootView.findViewById(id);
      if (llUpApp == null) {
        break missingId;
      }

      id = R.id.submit_name;
      TextView submitName = rootView.findViewById(id);
      if (submitName == null) {
        break missingId;
      }

      id = R.id.tv_hc;
      TextView tvHc = rootView.findViewById(id);
      if (tvHc == null) {
        break missingId;
      }

      id = R.id.tvLogout;
      TextView tvLogout = rootView.findViewById(id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = rootView.findViewById(id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_upapp;
      TextView tvUpapp = rootView.findViewById(id);
      if (tvUpapp == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded. The cast requires the view passed to
      // bind to be a LinearLayout; any other type throws ClassCastException.
      return new ActivitySettingBinding((LinearLayout) rootView, etName, ivAvatar, llChangeAvator,
          llChangeNickname, llClear, llEditInfo, llNickname, llUesrMz, llUesrYhgy, llUesrYhxy,
          llUesrYsxy, llUpApp, submitName, tvHc, tvLogout, tvNickname, tvUpapp);
    }
    // getResourceName returns the full package:type/entry form of the ID, so the message points at
    // the exact view in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
