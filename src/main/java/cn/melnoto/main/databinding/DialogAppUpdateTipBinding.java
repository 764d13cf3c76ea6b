/*
 * Holds typed references to the root and nine child views of the dialog_app_update_tip layout.
 * Both inflate overloads build the view tree and pass it to bind, which finds each child by ID and
 * hands them all to the constructor. bind also works on a tree inflated elsewhere. All fields are
 * final, so one binding serves one tree.
 */
package cn.melnoto.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.melnoto.main.R;

public final class DialogAppUpdateTipBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final TextView newVersion;

  @NonNull
  public final ProgressBar pbDownload;

  @NonNull
  public final TextView tvAppUpdate;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvProText;

  @NonNull
  public final TextView tvTop;

  @NonNull
  public final TextView tvUpdate;

  public DialogAppUpdateTipBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgBg,
      @NonNull LinearLayout ll, @NonNull TextView newVersion, @NonNull ProgressBar pbDownload,
      @NonNull TextView tvAppUpdate, @NonNull TextView tvMsg, @NonNull TextView tvProText,
      @NonNull TextView tvTop, @NonNull TextView tvUpdate) {
    this.rootView = rootView;
    this.imgBg = imgBg;
    this.ll = ll;
    this.newVersion = newVersion;
    this.pbDownload = pbDownload;
    this.tvAppUpdate = tvAppUpdate;
    this.tvMsg = tvMsg;
    this.tvProText = tvProText;
    this.tvTop = tvTop;
    this.tvUpdate = tvUpdate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAppUpdateTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAppUpdateTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, so the returned root is the layout's own top view, which
    // bind needs. A non-null parent only supplies the root's layout params. Attaching, when asked
    // for, happens by hand below, and then parent must not be null.
    View root = inflater.inflate(R.layout.dialog_app_update_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAppUpdateTipBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before the lookup, so a break leaves id naming the first
    // missing view. For example, if img_bg is found but ll is not, id holds R.id.ll and the
    // message names ll. No later view is looked up after a miss.
    missingId: {
      id = R.id.img_bg;
      ImageView imgBg = rootView.findViewById(id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = rootView.findViewById(id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.new_version;
      TextView newVersion = rootView.findViewById(id);
      if (newVersion == null) {
        break missingId;
      }

      id = R.id.pb_download;
      ProgressBar pbDownload = rootView.findViewById(id);
      if (pbDownload == null) {
        break missingId;
      }

      id = R.id.tvAppUpdate;
      TextView tvAppUpdate = rootView.findViewById(id);
      if (tvAppUpdate == null) {
        break missingId;
      }

      id = R.id.tvMsg;
      TextView tvMsg = rootView.findViewById(id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_pro_text;
      TextView tvProText = rootView.findViewById(id);
      if (tvProText == null) {
        break missingId;
      }

      id = R.id.tv_top;
      TextView tvTop = rootView.findViewById(id);
      if (tvTop == null) {
        break missingId;
      }

      id = R.id.tvUpdate;
      TextView tvUpdate = rootView.findViewById(id);
      if (tvUpdate == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast throws ClassCastException if the
      // root passed in is not a LinearLayout.
      return new DialogAppUpdateTipBinding((LinearLayout) rootView, imgBg, ll, newVersion,
          pbDownload, tvAppUpdate, tvMsg, tvProText, tvTop, tvUpdate);
    }
    // Converts the numeric ID into its resource name so the exception states which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
