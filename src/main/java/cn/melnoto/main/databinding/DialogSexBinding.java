/*
 * Binds the three text views of the dialog_sex layout under a LinearLayout root. The inflate
 * methods inflate the layout and hand the root to bind. bind resolves tv_quit, tv_sel_man and
 * tv_sel_woman in that order and either returns a binding holding all three or throws naming the
 * first one not found.
 */
package cn.melnoto.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.melnoto.main.R;

public final class DialogSexBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvQuit;

  @NonNull
  public final TextView tvSelMan;

  @NonNull
  public final TextView tvSelWoman;

  public DialogSexBinding(@NonNull LinearLayout rootView, @NonNull TextView tvQuit,
      @NonNull TextView tvSelMan, @NonNull TextView tvSelWoman) {
    this.rootView = rootView;
    this.tvQuit = tvQuit;
    this.tvSelMan = tvSelMan;
    this.tvSelWoman = tvSelWoman;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the inflater never attaches the view itself, so
    // attachToParent alone decides whether addView runs.
    View root = inflater.inflate(R.layout.dialog_sex, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSexBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tv_quit;
      TextView tvQuit = rootView.findViewById(id);
      if (tvQuit == null) {
        break missingId;
      }

      id = R.id.tv_sel_man;
      TextView tvSelMan = rootView.findViewById(id);
      if (tvSelMan == null) {
        break missingId;
      }

      id = R.id.tv_sel_woman;
      TextView tvSelWoman = rootView.findViewById(id);
      if (tvSelWoman == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException, after all three
      // lookups have already passed.
      return new DialogSexBinding((LinearLayout) rootView, tvQuit, tvSelMan, tvSelWoman);
    }
    // id still holds the ID whose lookup returned null, for example R.id.tv_sel_man when tv_quit
    // was found and tv_sel_man was not, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
