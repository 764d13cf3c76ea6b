/*
 * Holds typed references to the views of the fragment_home_child3 layout: a LinearLayout root, a
 * RecyclerView, and three top rows that each have a LinearLayout, a TextView and a plain View.
 * Both inflate overloads lead into bind. bind looks up each required id under the root and passes
 * the results to the constructor, so every field is non-null once an instance exists. A lookup
 * that finds nothing stops binding and throws with that id's resource name, so no partly filled
 * object is ever returned.
 */
package cn.melnoto.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.melnoto.main.R;

public final class FragmentHomeChild3Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llTop1;

  @NonNull
  public final LinearLayout llTop2;

  @NonNull
  public final LinearLayout llTop3;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView tvTop1;

  @NonNull
  public final TextView tvTop2;

  @NonNull
  public final TextView tvTop3;

  @NonNull
  public final View viewTop1;

  @NonNull
  public final View viewTop2;

  @NonNull
  public final View viewTop3;

  /**
   * Stores the views exactly as given without checking them; bind is the path that ensures each
   * one is present.
   */
  public FragmentHomeChild3Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout llTop1,
      @NonNull LinearLayout llTop2, @NonNull LinearLayout llTop3, @NonNull RecyclerView recycler,
      @NonNull TextView tvTop1, @NonNull TextView tvTop2, @NonNull TextView tvTop3,
      @NonNull View viewTop1, @NonNull View viewTop2, @NonNull View viewTop3) {
    this.rootView = rootView;
    this.llTop1 = llTop1;
    this.llTop2 = llTop2;
    this.llTop3 = llTop3;
    this.recycler = recycler;
    this.tvTop1 = tvTop1;
    this.tvTop2 = tvTop2;
    this.tvTop3 = tvTop3;
    this.viewTop1 = viewTop1;
    this.viewTop2 = viewTop2;
    this.viewTop3 = viewTop3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeChild3Binding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching, so the root's layout attributes are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeChild3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is requested, so parent only supplies
    // layout parameters here. The explicit addView below does the attaching, which means a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_home_child3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeChild3Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Each lookup sets id before searching, so on a break id holds exactly the view that was not
    // found. For example, if ll_top1 and ll_top2 exist but ll_top3 does not, the message names
    // ll_top3 and the remaining seven lookups are skipped.
    missingId: {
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

      id = R.id.recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.tv_top1;
      // The result of findViewById is cast to the declared local type, so a view with this id but
      // a different class throws ClassCastException at this assignment.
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

      // The cast assumes the layout's root element is a LinearLayout; any other root type fails
      // here with ClassCastException.
      return new FragmentHomeChild3Binding((LinearLayout) rootView, llTop1, llTop2, llTop3,
          recycler, tvTop1, tvTop2, tvTop3, viewTop1, viewTop2, viewTop3);
    }
    // getResourceName turns the numeric id into its full package:type/name form, so the error
    // message is readable instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
