/*
 * Binds a shape cell: a ConstraintLayout root holding a select view, a CardView and an icon.
 * inflate goes through bind, which also works on a view inflated elsewhere, and either way all
 * three children must be present. The first id not found is turned into its resource name and
 * thrown as a NullPointerException.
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
 * Binding for R.layout.shape_item.
 */
public final class ShapeItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View selectView;

  @NonNull
  public final CardView shapeCard;

  @NonNull
  public final ImageView icon;

  private ShapeItemBinding(@NonNull ConstraintLayout rootView, @NonNull View selectView, @NonNull CardView shapeCard, @NonNull ImageView icon) {
    this.rootView = rootView;
    this.selectView = selectView;
    this.shapeCard = shapeCard;
    this.icon = icon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShapeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShapeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the cell root; passing true would return the
    // parent instead.
    View root = inflater.inflate(R.layout.shape_item, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShapeItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // selectView is looked up first, so when several ids are missing the exception names this
      // one.
      id = R.id.selectView;
      View selectView = ViewBindings.findChildViewById(rootView, id);
      if (selectView == null) {
        break missingId;
      }

      id = R.id.shapeCard;
      CardView shapeCard = ViewBindings.findChildViewById(rootView, id);
      if (shapeCard == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // A ClassCastException here means the root is not a ConstraintLayout.
      return new ShapeItemBinding((ConstraintLayout) rootView, selectView, shapeCard, icon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
