/*
 * Binds the search screen's views under a LinearLayout root: the query edit field, the back and
 * remove_context image views, the rcy_search list, a cancel text view and a
 * GestureForbidViewPager. Inflation produces the tree and hands it to bind. bind finds each child
 * by id and type in turn and throws on the first missing one, so a returned binding has every
 * field set.
 */
package cn.melnoto.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.melnoto.main.R;

import com.welvovel.base.view.wiget.GestureForbidViewPager;

public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rcySearch;

  @NonNull
  public final ImageView removeContext;

  @NonNull
  public final TextView tvCancel;

  /**
   * Typed as GestureForbidViewPager; bind casts the view found under R.id.viewpager to this class.
   */
  @NonNull
  public final GestureForbidViewPager viewpager;

  public ActivitySearchBinding(@NonNull LinearLayout rootView, @NonNull EditText etContent,
      @NonNull ImageView ivBack, @NonNull RecyclerView rcySearch, @NonNull ImageView removeContext,
      @NonNull TextView tvCancel, @NonNull GestureForbidViewPager viewpager) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.ivBack = ivBack;
    this.rcySearch = rcySearch;
    this.removeContext = removeContext;
    this.tvCancel = tvCancel;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated view is returned; a given parent only sets layout
    // params until addView below attaches it.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the exception below.
    int id;
    missingId: {
      id = R.id.et_content;
      EditText etContent = (EditText) rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rcy_search;
      RecyclerView rcySearch = (RecyclerView) rootView.findViewById(id);
      if (rcySearch == null) {
        break missingId;
      }

      id = R.id.remove_context;
      ImageView removeContext = (ImageView) rootView.findViewById(id);
      if (removeContext == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = (TextView) rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.viewpager;
      // This cast throws ClassCastException if the view under R.id.viewpager is of any other type.
      GestureForbidViewPager viewpager = (GestureForbidViewPager) rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      return new ActivitySearchBinding((LinearLayout) rootView, etContent, ivBack, rcySearch,
          removeContext, tvCancel, viewpager);
    }
    // id names the failed lookup, for example R.id.rcy_search when et_content and iv_back exist
    // but the list does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
