/*
 * Binds color_item: bind finds the selection view, the color card, the background view and the
 * icon, and builds the binding only when all four exist. Otherwise it throws, naming the first
 * absent id. The root is typed ConstraintLayout, so getRoot returns it without a cast.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanbenix.backgrounderaser.R;

/**
 * Binding for R.layout.color_item.
 */
public final class ColorItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any subclass the layout uses is reachable only through a cast.
   */
  @NonNull
  public final View selectView;

  @NonNull
  public final CardView cardColor;

  /**
   * A child view found by R.id.background, not the root's background drawable.
   */
  @NonNull
  public final View background;

  @NonNull
  public final ImageView imgIcon;

  private ColorItemBinding(@NonNull ConstraintLayout rootView, @NonNull View selectView, @NonNull CardView cardColor, @NonNull View background, @NonNull ImageView imgIcon) {
    this.rootView = rootView;
    this.selectView = selectView;
    this.cardColor = cardColor;
    this.background = background;
    this.imgIcon = imgIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ColorItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ColorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching keeps the root's layout params; the manual
    // addView then attaches only on request, and parent must not be null in that case.
    View root = inflater.inflate(R.layout.color_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ColorItemBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id at the failed lookup; with cardColor missing, the lookups for
    // background and imgIcon never run and the message names cardColor.
    missingId: {
      id = R.id.selectView;
      View selectView = ViewBindings.findChildViewById(rootView, id);
      if (selectView == null) {
        break missingId;
      }

      id = R.id.cardColor;
      CardView cardColor = ViewBindings.findChildViewById(rootView, id);
      if (cardColor == null) {
        break missingId;
      }

      id = R.id.background;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.imgIcon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      return new ColorItemBinding((ConstraintLayout) rootView, selectView, cardColor, background, imgIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
