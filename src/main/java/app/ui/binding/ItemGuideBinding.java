/*
 * Binds the guide item layout, a CardView root containing one ImageView and one TextView, to final
 * typed fields. inflate creates the layout from the guide_item resource and hands the root to
 * bind. bind resolves imgGuide and then tvGuide by ID. A null result for either leads to an
 * exception naming that view, so a returned instance always has both.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanbenix.backgrounderaser.R;

public final class ItemGuideBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView imgGuide;

  @NonNull
  public final TextView tvGuide;

  public ItemGuideBinding(@NonNull CardView rootView, @NonNull ImageView imgGuide,
      @NonNull TextView tvGuide) {
    this.rootView = rootView;
    this.imgGuide = imgGuide;
    this.tvGuide = tvGuide;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the CardView keeps only the layout parameters declared
    // in its own layout.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the CardView itself; the optional attach is done
    // explicitly below.
    View root = inflater.inflate(R.layout.guide_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGuideBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break, it holds the ID of the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.imgGuide;
      ImageView imgGuide = ViewBindings.findChildViewById(rootView, id);
      if (imgGuide == null) {
        break missingId;
      }

      id = R.id.tvGuide;
      TextView tvGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvGuide == null) {
        break missingId;
      }

      // The cast to CardView throws ClassCastException when bind is given a root of another type.
      return new ItemGuideBinding((CardView) rootView, imgGuide, tvGuide);
    }
    // Converts the failed ID into its resource name, so the exception message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
