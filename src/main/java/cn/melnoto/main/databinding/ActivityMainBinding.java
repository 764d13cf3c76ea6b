/*
 * Holds typed references to the views of the activity_main layout so callers can use them without
 * repeated lookups. Either inflate overload inflates the layout and passes the result to bind,
 * which finds each required view by ID under the root and hands them to the constructor. Callers
 * may also call bind directly on a view that is already inflated. Every field is final and set
 * once in the constructor, so a binding stays tied to the single view tree it was made from. If
 * any required view is absent, bind throws instead of returning a partial binding.
 */
package cn.melnoto.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.melnoto.main.R;

/**
 * Implements ViewBinding so generic code can reach the layout root through getRoot.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * Top view of the layout; bind casts the view it is given to RelativeLayout, so the layout's
   * outermost element must be one or a ClassCastException follows.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView iv3;

  @NonNull
  public final ImageView iv4;

  @NonNull
  public final ImageView iv5;

  @NonNull
  public final ImageView ivSel1;

  @NonNull
  public final ImageView ivSel2;

  @NonNull
  public final ImageView ivSel3;

  @NonNull
  public final ImageView ivSel4;

  @NonNull
  public final ImageView ivSel5;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout ll2;

  @NonNull
  public final LinearLayout ll3;

  @NonNull
  public final LinearLayout ll4;

  @NonNull
  public final LinearLayout ll5;

  @NonNull
  public final LinearLayout llTab;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tv5;

  /**
   * Stores the views as given without checking them; going through bind is what ensures each
   * argument was actually found in the layout.
   */
  public ActivityMainBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout frameLayout,
      @NonNull ImageView iv1, @NonNull ImageView iv2, @NonNull ImageView iv3,
      @NonNull ImageView iv4, @NonNull ImageView iv5, @NonNull ImageView ivSel1,
      @NonNull ImageView ivSel2, @NonNull ImageView ivSel3, @NonNull ImageView ivSel4,
      @NonNull ImageView ivSel5, @NonNull LinearLayout ll1, @NonNull LinearLayout ll2,
      @NonNull LinearLayout ll3, @NonNull LinearLayout ll4, @NonNull LinearLayout ll5,
      @NonNull LinearLayout llTab, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull TextView tv3, @NonNull TextView tv4, @NonNull TextView tv5) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.iv4 = iv4;
    this.iv5 = iv5;
    this.ivSel1 = ivSel1;
    this.ivSel2 = ivSel2;
    this.ivSel3 = ivSel3;
    this.ivSel4 = ivSel4;
    this.ivSel5 = ivSel5;
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.ll3 = ll3;
    this.ll4 = ll4;
    this.ll5 = ll5;
    this.llTab = llTab;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no LayoutParams are built from the root's layout attributes and
   * nothing is attached.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so the inflater can build LayoutParams that match it. attachToRoot stays
    // false because attaching here would make inflate return the parent rather than the layout
    // root, and bind needs the layout root.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // Attaching is done by hand after inflation; parent must be non-null when attachToParent is
    // true, otherwise addView raises a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up views in a fixed order and stops at the first one missing; for example, if iv3 is
   * absent, iv1 and iv2 are found, id still holds R.id.iv3 when the block is left, and the error
   * names that ID.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Set just before every lookup so that, after a break, it still holds the ID that failed.
    int id;
    // Labeled block used as a single exit for failures: each null check breaks out to the error
    // code below, while success returns from inside the block.
    missingId: {
      id = R.id.frameLayout;
      FrameLayout frameLayout = rootView.findViewById(id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.iv1;
      ImageView iv1 = rootView.findViewById(id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv2;
      ImageView iv2 = rootView.findViewById(id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.iv3;
      ImageView iv3 = rootView.findViewById(id);
      if (iv3 == null) {
        break missingId;
      }

      id = R.id.iv4;
      ImageView iv4 = rootView.findViewById(id);
      if (iv4 == null) {
        break missingId;
      }

      id = R.id.iv5;
      ImageView iv5 = rootView.findViewById(id);
      if (iv5 == null) {
        break missingId;
      }

      id = R.id.iv_sel1;
      ImageView ivSel1 = rootView.findViewById(id);
      if (ivSel1 == null) {
        break missingId;
      }

      id = R.id.iv_sel2;
      ImageView ivSel2 = rootView.findViewById(id);
      if (ivSel2 == null) {
        break missingId;
      }

      id = R.id.iv_sel3;
      ImageView ivSel3 = rootView.findViewById(id);
      if (ivSel3 == null) {
        break missingId;
      }

      id = R.id.iv_sel4;
      ImageView ivSel4 = rootView.findViewById(id);
      if (ivSel4 == null) {
        break missingId;
      }

      id = R.id.iv_sel5;
      ImageView ivSel5 = rootView.findViewById(id);
      if (ivSel5 == null) {
        break missingId;
      }

      id = R.id.ll_1;
      LinearLayout ll1 = rootView.findViewById(id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.ll_2;
      LinearLayout ll2 = rootView.findViewById(id);
      if (ll2 == null) {
        break missingId;
      }

      id = R.id.ll_3;
      LinearLayout ll3 = rootView.findViewById(id);
      if (ll3 == null) {
        break missingId;
      }

      id = R.id.ll_4;
      LinearLayout ll4 = rootView.findViewById(id);
      if (ll4 == null) {
        break missingId;
      }

      id = R.id.ll_5;
      LinearLayout ll5 = rootView.findViewById(id);
      if (ll5 == null) {
        break missingId;
      }

      id = R.id.ll_tab;
      LinearLayout llTab = rootView.findViewById(id);
      if (llTab == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = rootView.findViewById(id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = rootView.findViewById(id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv4;
      TextView tv4 = rootView.findViewById(id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv5;
      TextView tv5 = rootView.findViewById(id);
      if (tv5 == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so each constructor argument is non-null.
      return new ActivityMainBinding((RelativeLayout) rootView, frameLayout, iv1, iv2, iv3, iv4,
          iv5, ivSel1, ivSel2, ivSel3, ivSel4, ivSel5, ll1, ll2, ll3, ll4, ll5, llTab, tv1, tv2,
          tv3, tv4, tv5);
    }
    // Turns the numeric ID into its resource name so the exception message identifies the view
    // readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
