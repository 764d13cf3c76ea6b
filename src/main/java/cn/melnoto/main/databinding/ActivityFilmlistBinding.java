/*
 * Gives typed access to the views of the activity_filmlist layout: an ImageView, a LinearLayout, a
 * RecyclerView and two TextViews under a LinearLayout root. Inflation and lookup are split so an
 * already inflated tree can be bound directly. bind checks the five ids in declaration order and
 * throws on the first absent one.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.melnoto.main.R;

public final class ActivityFilmlistBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView addFilm;

  /**
   * Typed LinearLayout, so the element with id rlEdit must be a LinearLayout or subclass for bind
   * to succeed.
   */
  @NonNull
  public final LinearLayout rlEdit;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvSelect;

  @NonNull
  public final TextView tvSelectCount;

  public ActivityFilmlistBinding(@NonNull LinearLayout rootView, @NonNull ImageView addFilm,
      @NonNull LinearLayout rlEdit, @NonNull RecyclerView rvList, @NonNull TextView tvSelect,
      @NonNull TextView tvSelectCount) {
    this.rootView = rootView;
    this.addFilm = addFilm;
    this.rlEdit = rlEdit;
    this.rvList = rvList;
    this.tvSelect = tvSelect;
    this.tvSelectCount = tvSelectCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFilmlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFilmlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only guides layout params here; attaching, if asked for, is done by addView below,
    // which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_filmlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFilmlistBinding bind(@NonNull View rootView) {
    // Every required view must exist; otherwise the first missing id is reported.
    int id;
    missingId: {
      // The first id tried; a missing add_film is reported even if later views are missing too.
      id = R.id.add_film;
      ImageView addFilm = rootView.findViewById(id);
      if (addFilm == null) {
        break missingId;
      }

      id = R.id.rlEdit;
      LinearLayout rlEdit = rootView.findViewById(id);
      if (rlEdit == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tvSelect;
      TextView tvSelect = rootView.findViewById(id);
      if (tvSelect == null) {
        break missingId;
      }

      id = R.id.tvSelectCount;
      TextView tvSelectCount = rootView.findViewById(id);
      if (tvSelectCount == null) {
        break missingId;
      }

      // All five lookups passed; the root cast throws ClassCastException if the layout root is not
      // a LinearLayout.
      return new ActivityFilmlistBinding((LinearLayout) rootView, addFilm, rlEdit, rvList,
          tvSelect, tvSelectCount);
    }
    // id still names the failed lookup, and getResourceName converts it to a readable resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
