/*
 * Binds the activity_special_detail layout: a RelativeLayout root holding one RecyclerView.
 * inflate builds the view tree and hands it to bind, which finds the RecyclerView by ID and throws
 * if it is absent, so a binding returned by bind holds both views.
 */
package cn.melnoto.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.melnoto.main.R;

public final class ActivitySpecialDetailBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvSpecialDetail;

  public ActivitySpecialDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rvSpecialDetail) {
    this.rootView = rootView;
    this.rvSpecialDetail = rvSpecialDetail;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpecialDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpecialDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the returned view is the layout root; attaching to parent
    // happens next only when requested, and then parent must not be null.
    View root = inflater.inflate(R.layout.activity_special_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpecialDetailBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's ID for the error message.
    int id;
    // With one required view, the block either returns a binding or breaks out with id still set
    // to rv_special_detail.
    missingId: {
      id = R.id.rv_special_detail;
      RecyclerView rvSpecialDetail = rootView.findViewById(id);
      if (rvSpecialDetail == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a RelativeLayout.
      return new ActivitySpecialDetailBinding((RelativeLayout) rootView, rvSpecialDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
