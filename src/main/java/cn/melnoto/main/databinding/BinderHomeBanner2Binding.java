/*
 * Wraps the view tree of the binder_home_banner2 layout so callers reach its Banner and title
 * TextView without repeated lookups. Either inflate overload builds the layout and hands the root
 * to bind, or a caller passes bind a root it already has. bind looks up each required child and
 * throws before construction if one is absent, so every field of a built instance is non-null.
 */
package cn.melnoto.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.melnoto.main.R;

import com.youth.banner.Banner;

public final class BinderHomeBanner2Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final TextView bannerTitle;

  public BinderHomeBanner2Binding(@NonNull ConstraintLayout rootView, @NonNull Banner banner,
      @NonNull TextView bannerTitle) {
    this.rootView = rootView;
    this.banner = banner;
    this.bannerTitle = bannerTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BinderHomeBanner2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BinderHomeBanner2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout params that fit it; attaching
    // waits for the flag, and a true flag with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.binder_home_banner2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BinderHomeBanner2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.banner;
      Banner banner = (Banner) rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.banner_title;
      TextView bannerTitle = (TextView) rootView.findViewById(id);
      if (bannerTitle == null) {
        break missingId;
      }

      return new BinderHomeBanner2Binding((ConstraintLayout) rootView, banner, bannerTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
