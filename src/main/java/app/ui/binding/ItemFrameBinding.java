/*
 * Binds an item layout whose root is a LinearLayout holding one ImageView and one TextView.
 * inflate builds the layout from the frame_item resource and passes the root to bind. bind looks
 * up imgIcon and then tvTitle and throws naming the first one missing. Otherwise it casts the root
 * and builds the instance.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanbenix.backgrounderaser.R;

public final class ItemFrameBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final TextView tvTitle;

  public ItemFrameBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgIcon,
                          @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgIcon = imgIcon;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFrameBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is not attached and gets no layout parameters from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFrameBinding inflate(@NonNull LayoutInflater inflater,
                                         @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters here; attaching happens separately
    // below so that bind receives the item root.
    View root = inflater.inflate(R.layout.frame_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFrameBinding bind(@NonNull View rootView) {
    // Records which ID is being resolved, so the error below names imgIcon or tvTitle, whichever
    // fails first.
    int id;
    missingId: {
      id = R.id.imgIcon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, even when both children were
      // found.
      return new ItemFrameBinding((LinearLayout) rootView, imgIcon, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
