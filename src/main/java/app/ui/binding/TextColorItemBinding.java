/*
 * Binds a text colour swatch cell: a ConstraintLayout root with a select view, a colour card, a
 * background view and an icon image. Callers either inflate through the static methods or pass an
 * existing view to bind. Both paths end in the private constructor, which runs only after all four
 * children have been found. A missing child stops binding with a NullPointerException that carries
 * its resource name.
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
 * Binding for R.layout.text_color_item.
 */
public final class TextColorItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View selectView;

  @NonNull
  public final CardView colorCard;

  /**
   * Found as a child by R.id.background; this is not the root's background drawable.
   */
  @NonNull
  public final View background;

  @NonNull
  public final ImageView imgIcon;

  private TextColorItemBinding(@NonNull ConstraintLayout rootView, @NonNull View selectView, @NonNull CardView colorCard, @NonNull View background, @NonNull ImageView imgIcon) {
    this.rootView = rootView;
    this.selectView = selectView;
    this.colorCard = colorCard;
    this.background = background;
    this.imgIcon = imgIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextColorItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextColorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets LayoutParams from its layout attributes;
    // attachToRoot false keeps the return value the swatch root.
    View root = inflater.inflate(R.layout.text_color_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextColorItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.selectView;
      View selectView = ViewBindings.findChildViewById(rootView, id);
      if (selectView == null) {
        break missingId;
      }

      id = R.id.colorCard;
      CardView colorCard = ViewBindings.findChildViewById(rootView, id);
      if (colorCard == null) {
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

      // All four children were found, but the cast of the root to ConstraintLayout can still throw
      // ClassCastException.
      return new TextColorItemBinding((ConstraintLayout) rootView, selectView, colorCard, background, imgIcon);
    }
    // Turns the failing id, for example R.id.colorCard, into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
