/*
 * Binds the fragment_user_film layout, whose root is a LinearLayout, to three typed child views.
 * inflate inflates the layout and hands its root to bind. bind finds rlEdit, tvSelect and
 * tvSelectCount by id and builds the binding, or throws naming the first id it could not find.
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

public final class FragmentUserFilmBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout rlEdit;

  @NonNull
  public final TextView tvSelect;

  @NonNull
  public final TextView tvSelectCount;

  public FragmentUserFilmBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout rlEdit,
      @NonNull TextView tvSelect, @NonNull TextView tvSelectCount) {
    this.rootView = rootView;
    this.rlEdit = rlEdit;
    this.tvSelect = tvSelect;
    this.tvSelectCount = tvSelectCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserFilmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent only for layout params and attaches with addView afterwards, so bind always gets
   * the layout root. With attachToParent true, a null parent makes addView throw
   * NullPointerException.
   */
  @NonNull
  public static FragmentUserFilmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_user_film, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserFilmBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run rlEdit, tvSelect, tvSelectCount in that order, and the first null one breaks
    // here with id still set to it. For example, a missing tvSelect is reported even if
    // tvSelectCount is also absent.
    missingId: {
      id = R.id.rlEdit;
      LinearLayout rlEdit = (LinearLayout) rootView.findViewById(id);
      if (rlEdit == null) {
        break missingId;
      }

      id = R.id.tvSelect;
      TextView tvSelect = (TextView) rootView.findViewById(id);
      if (tvSelect == null) {
        break missingId;
      }

      id = R.id.tvSelectCount;
      TextView tvSelectCount = (TextView) rootView.findViewById(id);
      if (tvSelectCount == null) {
        break missingId;
      }

      return new FragmentUserFilmBinding((LinearLayout) rootView, rlEdit, tvSelect, tvSelectCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
