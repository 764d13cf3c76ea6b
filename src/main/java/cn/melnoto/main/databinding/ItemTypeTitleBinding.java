/*
 * Binds the item_type_title layout, whose LinearLayout root must contain ll_more, tv_gengduo and
 * type_title. inflate creates the tree, bind finds and type-checks each child, and the binding
 * then exposes them as final fields.
 */
package cn.melnoto.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.melnoto.main.R;

public final class ItemTypeTitleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llMore;

  @NonNull
  public final TextView tvGengduo;

  @NonNull
  public final TextView typeTitle;

  public ItemTypeTitleBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llMore,
      @NonNull TextView tvGengduo, @NonNull TextView typeTitle) {
    this.rootView = rootView;
    this.llMore = llMore;
    this.tvGengduo = tvGengduo;
    this.typeTitle = typeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTypeTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTypeTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; a true attach flag is applied by the addView
    // call below, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_type_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTypeTitleBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error can name the missing one.
    int id;
    // findViewById also matches the root itself and descendants at any depth; the first null ends
    // the search, so only one missing id is ever reported even when several are absent.
    missingId: {
      id = R.id.ll_more;
      LinearLayout llMore = (LinearLayout) rootView.findViewById(id);
      if (llMore == null) {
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

      return new ItemTypeTitleBinding((LinearLayout) rootView, llMore, tvGengduo, typeTitle);
    }
    // getResourceName gives the full name, a package prefix followed by id/tv_gengduo for example,
    // and throws Resources.NotFoundException if id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
