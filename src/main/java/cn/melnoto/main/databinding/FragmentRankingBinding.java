/*
 * Gives typed access to the fragment_ranking layout under a RelativeLayout root. It contains a
 * search ImageView, three top rows that each have a LinearLayout, a TextView and a plain View, a
 * no-network RelativeLayout, a TabLayout and a ViewPager2. The inflate overloads build the tree
 * and call bind, which searches all thirteen required ids one after another before calling the
 * constructor. The first id that yields no view stops the search and its resource name goes into a
 * NullPointerException, so a binding object never holds a null field.
 */
package cn.melnoto.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import cn.melnoto.main.R;

import com.google.android.material.tabs.TabLayout;

public final class FragmentRankingBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout llTop1;

  @NonNull
  public final LinearLayout llTop2;

  @NonNull
  public final LinearLayout llTop3;

  @NonNull
  public final RelativeLayout rlNoNetwork;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvTop1;

  @NonNull
  public final TextView tvTop2;

  @NonNull
  public final TextView tvTop3;

  @NonNull
  public final ViewPager2 viewPager2;

  @NonNull
  public final View viewTop1;

  @NonNull
  public final View viewTop2;

  @NonNull
  public final View viewTop3;

  /**
   * Assigns the fourteen views without validation; create instances through bind or inflate to get
   * the presence checks.
   */
  public FragmentRankingBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivSearch,
      @NonNull LinearLayout llTop1, @NonNull LinearLayout llTop2, @NonNull LinearLayout llTop3,
      @NonNull RelativeLayout rlNoNetwork, @NonNull TabLayout tabLayout, @NonNull TextView tvTop1,
      @NonNull TextView tvTop2, @NonNull TextView tvTop3, @NonNull ViewPager2 viewPager2,
      @NonNull View viewTop1, @NonNull View viewTop2, @NonNull View viewTop3) {
    this.rootView = rootView;
    this.ivSearch = ivSearch;
    this.llTop1 = llTop1;
    this.llTop2 = llTop2;
    this.llTop3 = llTop3;
    this.rlNoNetwork = rlNoNetwork;
    this.tabLayout = tabLayout;
    this.tvTop1 = tvTop1;
    this.tvTop2 = tvTop2;
    this.tvTop3 = tvTop3;
    this.viewPager2 = viewPager2;
    this.viewTop1 = viewTop1;
    this.viewTop2 = viewTop2;
    this.viewTop3 = viewTop3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRankingBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent, so the root is neither given container layout parameters
    // nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout parameters, with attachToRoot false. The addView below
    // attaches the root when asked, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_ranking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRankingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Lookups run in a fixed order, from iv_search first to view_top3 last, and only the first
    // failure is reported. For example, with tab_layout and view_pager2 both absent, the exception
    // names tab_layout because view_pager2 is never reached.
    missingId: {
      id = R.id.iv_search;
      // findViewById searches the root and its descendants, and its result is cast to the declared
      // local type. A view with this id but a different class therefore throws ClassCastException
      // here.
      ImageView ivSearch = rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ll_top1;
      LinearLayout llTop1 = rootView.findViewById(id);
      if (llTop1 == null) {
        break missingId;
      }

      id = R.id.ll_top2;
      LinearLayout llTop2 = rootView.findViewById(id);
      if (llTop2 == null) {
        break missingId;
      }

      id = R.id.ll_top3;
      LinearLayout llTop3 = rootView.findViewById(id);
      if (llTop3 == null) {
        break missingId;
      }

      id = R.id.rl_no_network;
      RelativeLayout rlNoNetwork = rootView.findViewById(id);
      if (rlNoNetwork == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_top1;
      TextView tvTop1 = rootView.findViewById(id);
      if (tvTop1 == null) {
        break missingId;
      }

      id = R.id.tv_top2;
      TextView tvTop2 = rootView.findViewById(id);
      if (tvTop2 == null) {
        break missingId;
      }

      id = R.id.tv_top3;
      TextView tvTop3 = rootView.findViewById(id);
      if (tvTop3 == null) {
        break missingId;
      }

      id = R.id.view_pager2;
      // ViewPager2 is an androidx class, so the element with view_pager2 must be that widget, not
      // the older ViewPager.
      ViewPager2 viewPager2 = rootView.findViewById(id);
      if (viewPager2 == null) {
        break missingId;
      }

      id = R.id.view_top1;
      View viewTop1 = rootView.findViewById(id);
      if (viewTop1 == null) {
        break missingId;
      }

      id = R.id.view_top2;
      View viewTop2 = rootView.findViewById(id);
      if (viewTop2 == null) {
        break missingId;
      }

      id = R.id.view_top3;
      View viewTop3 = rootView.findViewById(id);
      if (viewTop3 == null) {
        break missingId;
      }

      // The root itself must be a RelativeLayout for this cast to succeed.
      return new FragmentRankingBinding((RelativeLayout) rootView, ivSearch, llTop1, llTop2, llTop3,
          rlNoNetwork, tabLayout, tvTop1, tvTop2, tvTop3, viewPager2, viewTop1, viewTop2, viewTop3);
    }
    // Converts the id left by the failed lookup into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
