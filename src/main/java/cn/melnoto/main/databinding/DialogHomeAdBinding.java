/*
 * Binds the dialog_home_ad layout, which has a LinearLayout root containing a ConstraintLayout,
 * two ImageViews, three TextViews and a plain View. Inflation passes the tree to bind, which
 * resolves seven children by ID in order. It builds the binding only if all seven are present,
 * otherwise it throws naming the first absent one.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.melnoto.main.R;

public final class DialogHomeAdBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView closeAd;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivContent;

  @NonNull
  public final ConstraintLayout llDialog;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Typed only as View, so this field offers no widget-specific methods; any view type found under
   * R.id.view is accepted.
   */
  @NonNull
  public final View view;

  public DialogHomeAdBinding(@NonNull LinearLayout rootView, @NonNull TextView closeAd,
      @NonNull ImageView ivBg, @NonNull ImageView ivContent,
      @NonNull ConstraintLayout llDialog, @NonNull TextView tvContent,
      @NonNull TextView tvSubmit, @NonNull View view) {
    this.rootView = rootView;
    this.closeAd = closeAd;
    this.ivBg = ivBg;
    this.ivContent = ivContent;
    this.llDialog = llDialog;
    this.tvContent = tvContent;
    this.tvSubmit = tvSubmit;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHomeAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHomeAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Does not attach during inflation, so the returned view is always the layout's own root.
    // Attaching to parent, if requested, happens afterward with addView.
    View root = inflater.inflate(R.layout.dialog_home_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHomeAdBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run close_ad, iv_bg, iv_content, ll_dialog, tv_content, tv_submit, view, and id
    // carries the current one. With iv_content missing, the message names iv_content and nothing
    // after it is checked.
    missingId: {
      id = R.id.close_ad;
      TextView closeAd = rootView.findViewById(id);
      if (closeAd == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_content;
      ImageView ivContent = rootView.findViewById(id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.ll_dialog;
      // findViewById is generic, so if ll_dialog exists but is not a ConstraintLayout this
      // assignment throws ClassCastException rather than taking the missing-ID path.
      ConstraintLayout llDialog = rootView.findViewById(id);
      if (llDialog == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // The root cast needs a LinearLayout; the children are already typed by their assignments.
      return new DialogHomeAdBinding((LinearLayout) rootView, closeAd, ivBg, ivContent, llDialog,
          tvContent, tvSubmit, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
