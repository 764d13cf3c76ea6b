/*
 * Binds the activity_topic_details layout: a LinearLayout root with an ImageView, a RecyclerView
 * and a TextView. Callers either inflate through one of the inflate methods or pass an existing
 * tree to bind, and both paths end in bind. bind checks the three children in the order img,
 * recycler, tv_topic_blurb and constructs the binding only when all are found.
 */
package cn.melnoto.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.melnoto.main.R;

public final class ActivityTopicDetailsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView tvTopicBlurb;

  /**
   * Performs no checks; bind is the path that guarantees the fields are non-null.
   */
  public ActivityTopicDetailsBinding(@NonNull LinearLayout rootView, @NonNull ImageView img,
      @NonNull RecyclerView recycler, @NonNull TextView tvTopicBlurb) {
    this.rootView = rootView;
    this.img = img;
    this.recycler = recycler;
    this.tvTopicBlurb = tvTopicBlurb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTopicDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTopicDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_topic_details, parent, false);
    if (attachToParent) {
      // The root is added after inflation, so attachToParent set to true with a null parent throws
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTopicDetailsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's ID for the error message.
    int id;
    // If img and tv_topic_blurb exist but recycler does not, the block exits at the second check
    // and the message names recycler; tv_topic_blurb is then never looked up.
    missingId: {
      id = R.id.img;
      ImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.tv_topic_blurb;
      TextView tvTopicBlurb = rootView.findViewById(id);
      if (tvTopicBlurb == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be a LinearLayout; any other type throws
      // ClassCastException.
      return new ActivityTopicDetailsBinding((LinearLayout) rootView, img, recycler, tvTopicBlurb);
    }
    // id still holds the ID of the lookup that broke out, so the message names the first absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
