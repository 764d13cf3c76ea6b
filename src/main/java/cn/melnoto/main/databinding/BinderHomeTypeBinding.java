/*
 * Wraps the binder_home_type layout and exposes the same five children as the type2 holder, under
 * the same ids: llMore, recyclerZzz, rlHuanyihuan, tvGengduo and typeTitle. inflate builds the
 * tree against an optional parent and passes the root to bind. bind checks each child in
 * declaration order before any object is created; the first absent child stops the lookups and
 * raises NullPointerException naming its id.
 */
package cn.melnoto.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.melnoto.main.R;

public final class BinderHomeTypeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llMore;

  @NonNull
  public final RecyclerView recyclerZzz;

  @NonNull
  public final RelativeLayout rlHuanyihuan;

  @NonNull
  public final TextView tvGengduo;

  @NonNull
  public final TextView typeTitle;

  public BinderHomeTypeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llMore,
      @NonNull RecyclerView recyclerZzz, @NonNull RelativeLayout rlHuanyihuan,
      @NonNull TextView tvGengduo, @NonNull TextView typeTitle) {
    this.rootView = rootView;
    this.llMore = llMore;
    this.recyclerZzz = recyclerZzz;
    this.rlHuanyihuan = rlHuanyihuan;
    this.tvGengduo = tvGengduo;
    this.typeTitle = typeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BinderHomeTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BinderHomeTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent reaches parent.addView and throws
    // NullPointerException; the inflater itself never attaches because false is passed here.
    View root = inflater.inflate(R.layout.binder_home_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BinderHomeTypeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_more;
      LinearLayout llMore = (LinearLayout) rootView.findViewById(id);
      if (llMore == null) {
        break missingId;
      }

      id = R.id.recycler_zzz;
      RecyclerView recyclerZzz = (RecyclerView) rootView.findViewById(id);
      if (recyclerZzz == null) {
        break missingId;
      }

      // Example: a layout that has ll_more and recycler_zzz but no rl_huanyihuan breaks here with
      // id equal to R.id.rl_huanyihuan, and tv_gengduo and type_title are never looked up.
      id = R.id.rl_huanyihuan;
      RelativeLayout rlHuanyihuan = (RelativeLayout) rootView.findViewById(id);
      if (rlHuanyihuan == null) {
        break missingId;
      }

      id = R.id.tv_gengduo;
      TextView tvGengduo = (TextView) rootView.findViewById(id);
      if (tvGengduo == null) {
        break missingId;
      }

      id = R.id.type_title;
      TextView typeTitle = (TextView) rootView.findViewById(id);
      if (typeTitle == null) {
        break missingId;
      }

      // The caller's root must itself be a LinearLayout; otherwise this cast throws
      // ClassCastException after all lookups have passed.
      return new BinderHomeTypeBinding((LinearLayout) rootView, llMore, recyclerZzz, rlHuanyihuan,
          tvGengduo, typeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
