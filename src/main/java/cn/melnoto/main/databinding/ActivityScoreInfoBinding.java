/*
 * Binds the score info layout, a LinearLayout holding a TabLayout and a ViewPager, into two final
 * fields plus the root. inflate delegates to bind, which checks that both children exist and
 * throws naming the first absent one.
 */
package cn.melnoto.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import cn.melnoto.main.R;

import com.google.android.material.tabs.TabLayout;

public final class ActivityScoreInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TabLayout tablayout;

  @NonNull
  public final ViewPager viewpager;

  public ActivityScoreInfoBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tablayout,
      @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.tablayout = tablayout;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScoreInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScoreInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so a given parent only shapes layout params; attaching, if
    // asked, is the separate addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_score_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScoreInfoBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the exception below.
    int id;
    missingId: {
      // tablayout is checked before viewpager, so if both are missing the message names tablayout.
      id = R.id.tablayout;
      TabLayout tablayout = (TabLayout) rootView.findViewById(id);
      if (tablayout == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = (ViewPager) rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a LinearLayout.
      return new ActivityScoreInfoBinding((LinearLayout) rootView, tablayout, viewpager);
    }
    // getResourceName renders the failing id as package:type/entry text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
