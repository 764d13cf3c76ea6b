/*
 * Gives the register screen's code typed access to its three edit fields, the login and send_sms_r
 * text views and the view_code view, all under a LinearLayout root. Inflation builds the layout
 * and passes it to bind. bind resolves the six children one by one and constructs the binding only
 * once all are found, and the resulting final fields are set once.
 */
package cn.melnoto.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.melnoto.main.R;

public final class ActivityRegisterBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText etCodeR;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final TextView login;

  @NonNull
  public final TextView sendSmsR;

  @NonNull
  public final View viewCode;

  /**
   * Argument order must match the field order; the constructor copies references without null or
   * type checks.
   */
  public ActivityRegisterBinding(@NonNull LinearLayout rootView, @NonNull EditText etCodeR,
      @NonNull EditText etPassword, @NonNull EditText etPhone, @NonNull TextView login,
      @NonNull TextView sendSmsR, @NonNull View viewCode) {
    this.rootView = rootView;
    this.etCodeR = etCodeR;
    this.etPassword = etPassword;
    this.etPhone = etPhone;
    this.login = login;
    this.sendSmsR = sendSmsR;
    this.viewCode = viewCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The optional parent is passed only for layout params; attachment happens in the next step so
    // the inflated root, not the parent, is bound.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the exception below.
    int id;
    missingId: {
      id = R.id.et_code_r;
      EditText etCodeR = (EditText) rootView.findViewById(id);
      if (etCodeR == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = (EditText) rootView.findViewById(id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = (EditText) rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.login;
      TextView login = (TextView) rootView.findViewById(id);
      if (login == null) {
        break missingId;
      }

      id = R.id.send_sms_r;
      TextView sendSmsR = (TextView) rootView.findViewById(id);
      if (sendSmsR == null) {
        break missingId;
      }

      id = R.id.view_code;
      // No cast here, so view_code may be any View subclass; only its presence is required.
      View viewCode = rootView.findViewById(id);
      if (viewCode == null) {
        break missingId;
      }

      return new ActivityRegisterBinding((LinearLayout) rootView, etCodeR, etPassword, etPhone,
          login, sendSmsR, viewCode);
    }
    // Reached only through a break, with id naming the first absent view, for example R.id.login
    // if the three edit texts exist but login does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
