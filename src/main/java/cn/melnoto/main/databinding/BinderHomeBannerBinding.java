/*
 * Wraps the binder_home_banner layout, exposing its Banner, title TextView, CardView and four
 * LinearLayouts named menu1 to menu4. The inflate overloads create the layout and route the root
 * through bind, while bind alone serves a root inflated elsewhere. bind resolves the seven
 * children in a fixed order and only then builds the holder, so a partial binding is never
 * returned.
 */
package cn.melnoto.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.melnoto.main.R;

import com.youth.banner.Banner;

public final class BinderHomeBannerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final TextView bannerTitle;

  @NonNull
  public final CardView cv;

  @NonNull
  public final LinearLayout menu1;

  @NonNull
  public final LinearLayout menu2;

  @NonNull
  public final LinearLayout menu3;

  @NonNull
  public final LinearLayout menu4;

  public BinderHomeBannerBinding(@NonNull ConstraintLayout rootView, @NonNull Banner banner,
      @NonNull TextView bannerTitle, @NonNull CardView cv, @NonNull LinearLayout menu1,
      @NonNull LinearLayout menu2, @NonNull LinearLayout menu3, @NonNull LinearLayout menu4) {
    this.rootView = rootView;
    this.banner = banner;
    this.bannerTitle = bannerTitle;
    this.cv = cv;
    this.menu1 = menu1;
    this.menu2 = menu2;
    this.menu3 = menu3;
    this.menu4 = menu4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BinderHomeBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching, so the returned root carries no
    // layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BinderHomeBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.binder_home_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BinderHomeBannerBinding bind(@NonNull View rootView) {
    // Holds the id being looked up at each step, so after a break it still names the child that
    // was not found; this is why it is assigned before each findViewById rather than passed
    // inline.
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

      id = R.id.cv;
      CardView cv = (CardView) rootView.findViewById(id);
      if (cv == null) {
        break missingId;
      }

      // Example: if the layout lacks menu3, the check after its lookup breaks out with id equal to
      // R.id.menu3, menu4 is never searched, and the message names menu3.
      id = R.id.menu1;
      LinearLayout menu1 = (LinearLayout) rootView.findViewById(id);
      if (menu1 == null) {
        break missingId;
      }

      id = R.id.menu2;
      LinearLayout menu2 = (LinearLayout) rootView.findViewById(id);
      if (menu2 == null) {
        break missingId;
      }

      id = R.id.menu3;
      LinearLayout menu3 = (LinearLayout) rootView.findViewById(id);
      if (menu3 == null) {
        break missingId;
      }

      id = R.id.menu4;
      LinearLayout menu4 = (LinearLayout) rootView.findViewById(id);
      if (menu4 == null) {
        break missingId;
      }

      // The cast assumes the root itself is a ConstraintLayout; a root of any other type throws
      // ClassCastException here even when all seven children were found.
      return new BinderHomeBannerBinding((ConstraintLayout) rootView, banner, bannerTitle, cv,
          menu1, menu2, menu3, menu4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
