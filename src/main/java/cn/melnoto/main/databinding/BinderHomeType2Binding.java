/*
 * Wraps the binder_home_type2 layout: a LinearLayout root with llMore, recyclerZzz, rlHuanyihuan,
 * tvGengduo and typeTitle. Callers obtain an instance through inflate, which builds the layout, or
 * through bind on an existing root. Both paths end in bind, which resolves the five children one
 * after another and throws on the first that is absent, so no field of a constructed instance is
 * null.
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

public final class BinderHomeType2Binding implements ViewBinding {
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

  public BinderHomeType2Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout llMore,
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
  public static BinderHomeType2Binding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the root is returned free-standing and without
    // layout params from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BinderHomeType2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.binder_home_type2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BinderHomeType2Binding bind(@NonNull View rootView) {
    // Assigned before each lookup so that, once a check breaks out of the labeled block, it names
    // the missing child for the exception message.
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

      // Reached only when all five lookups succeeded; the root cast throws ClassCastException if
      // the view passed to bind is not a LinearLayout.
      return new BinderHomeType2Binding((LinearLayout) rootView, llMore, recyclerZzz,
          rlHuanyihuan, tvGengduo, typeTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // the layout's id rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
