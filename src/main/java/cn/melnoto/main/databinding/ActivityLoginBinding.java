/*
 * Binds the activity_login layout and exposes its views through final fields: three EditTexts,
 * three ImageViews, four TextViews, two LinearLayouts, a RelativeLayout and one plain View under a
 * LinearLayout root. inflate builds the tree and passes it to bind, which resolves fourteen ids in
 * a fixed order and throws on the first one absent. Because each type is fixed by its field,
 * changing an element's class in the layout can make bind throw ClassCastException instead.
 */
package cn.melnoto.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.melnoto.main.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivPhone;

  @NonNull
  public final ImageView ivPwd;

  @NonNull
  public final LinearLayout llYzm;

  /**
   * Typed TextView, so the element with id login must be a TextView or subclass, which includes
   * Button.
   */
  @NonNull
  public final TextView login;

  @NonNull
  public final RelativeLayout rlRegister;

  @NonNull
  public final TextView sendSms;

  /**
   * Typed LinearLayout, so the element with id to_register must be a LinearLayout or subclass.
   */
  @NonNull
  public final LinearLayout toRegister;

  @NonNull
  public final TextView toSetting;

  @NonNull
  public final TextView tvLoginTittle;

  /**
   * Typed as plain View, so any widget with id view_code_login passes its lookup.
   */
  @NonNull
  public final View viewCodeLogin;

  /**
   * Stores the views unchecked; bind checks each for null before calling it.
   */
  public ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull EditText etCode,
      @NonNull EditText etPassword, @NonNull EditText etPhone, @NonNull ImageView ivClose,
      @NonNull ImageView ivPhone, @NonNull ImageView ivPwd, @NonNull LinearLayout llYzm,
      @NonNull TextView login, @NonNull RelativeLayout rlRegister, @NonNull TextView sendSms,
      @NonNull LinearLayout toRegister, @NonNull TextView toSetting, @NonNull TextView tvLoginTittle,
      @NonNull View viewCodeLogin) {
    this.rootView = rootView;
    this.etCode = etCode;
    this.etPassword = etPassword;
    this.etPhone = etPhone;
    this.ivClose = ivClose;
    this.ivPhone = ivPhone;
    this.ivPwd = ivPwd;
    this.llYzm = llYzm;
    this.login = login;
    this.rlRegister = rlRegister;
    this.sendSms = sendSms;
    this.toRegister = toRegister;
    this.toSetting = toSetting;
    this.tvLoginTittle = tvLoginTittle;
    this.viewCodeLogin = viewCodeLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes build no layout params until a caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; addView below performs it only when asked, and
    // then parent must be non-null.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Every required view must exist; otherwise the first missing id is reported.
    int id;
    missingId: {
      // Lookups run top to bottom in this order; if et_code and view_code_login were both missing,
      // only et_code would be named.
      id = R.id.et_code;
      EditText etCode = rootView.findViewById(id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = rootView.findViewById(id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_phone;
      ImageView ivPhone = rootView.findViewById(id);
      if (ivPhone == null) {
        break missingId;
      }

      id = R.id.iv_pwd;
      ImageView ivPwd = rootView.findViewById(id);
      if (ivPwd == null) {
        break missingId;
      }

      id = R.id.ll_yzm;
      LinearLayout llYzm = rootView.findViewById(id);
      if (llYzm == null) {
        break missingId;
      }

      id = R.id.login;
      TextView login = rootView.findViewById(id);
      if (login == null) {
        break missingId;
      }

      id = R.id.rl_register;
      RelativeLayout rlRegister = rootView.findViewById(id);
      if (rlRegister == null) {
        break missingId;
      }

      id = R.id.send_sms;
      TextView sendSms = rootView.findViewById(id);
      if (sendSms == null) {
        break missingId;
      }

      id = R.id.to_register;
      LinearLayout toRegister = rootView.findViewById(id);
      if (toRegister == null) {
        break missingId;
      }

      id = R.id.to_setting;
      TextView toSetting = rootView.findViewById(id);
      if (toSetting == null) {
        break missingId;
      }

      id = R.id.tv_login_tittle;
      TextView tvLoginTittle = rootView.findViewById(id);
      if (tvLoginTittle == null) {
        break missingId;
      }

      id = R.id.view_code_login;
      View viewCodeLogin = rootView.findViewById(id);
      if (viewCodeLogin == null) {
        break missingId;
      }

      // Reaching here means all fourteen views were found; the root is cast, so a non-LinearLayout
      // root throws ClassCastException.
      return new ActivityLoginBinding((LinearLayout) rootView, etCode, etPassword, etPhone,
          ivClose, ivPhone, ivPwd, llYzm, login, rlRegister, sendSms, toRegister, toSetting,
          tvLoginTittle, viewCodeLogin);
    }
    // id still holds the lookup that failed, and getResourceName turns it into the name shown in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
