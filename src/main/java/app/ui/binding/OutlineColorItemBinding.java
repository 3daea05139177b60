/*
 * Binds outline_color_item: a selection view, a color card with an icon, a two-color row with its
 * two views, a further view and an imgPro image. bind searches them in declaration order and
 * builds the binding only when all eight are found. Otherwise the NullPointerException names the
 * first absent id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanbenix.backgrounderaser.R;

/**
 * Binding for R.layout.outline_color_item.
 */
public final class OutlineColorItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * selectView, viewColor1, viewColor2 and view are plain View fields, so only View methods are
   * available on them without a cast.
   */
  @NonNull
  public final View selectView;

  @NonNull
  public final CardView cardViewColor;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final LinearLayout ln2Colors;

  @NonNull
  public final View viewColor1;

  @NonNull
  public final View viewColor2;

  /**
   * Named view, matching R.id.view; it is a child view, not the root.
   */
  @NonNull
  public final View view;

  @NonNull
  public final ImageView imgPro;

  private OutlineColorItemBinding(@NonNull ConstraintLayout rootView, @NonNull View selectView, @NonNull CardView cardViewColor, @NonNull ImageView imgIcon, @NonNull LinearLayout ln2Colors, @NonNull View viewColor1, @NonNull View viewColor2, @NonNull View view, @NonNull ImageView imgPro) {
    this.rootView = rootView;
    this.selectView = selectView;
    this.cardViewColor = cardViewColor;
    this.imgIcon = imgIcon;
    this.ln2Colors = ln2Colors;
    this.viewColor1 = viewColor1;
    this.viewColor2 = viewColor2;
    this.view = view;
    this.imgPro = imgPro;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OutlineColorItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OutlineColorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // root is always the inflated layout, never the parent, whatever attachToParent says, so bind
    // always gets the same kind of input.
    View root = inflater.inflate(R.layout.outline_color_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OutlineColorItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Eight sequential lookups share one id variable; if viewColor2 and imgPro are both absent,
      // the break happens at viewColor2, so only it is named and imgPro is never searched.
      id = R.id.selectView;
      View selectView = ViewBindings.findChildViewById(rootView, id);
      if (selectView == null) {
        break missingId;
      }

      id = R.id.cardViewColor;
      CardView cardViewColor = ViewBindings.findChildViewById(rootView, id);
      if (cardViewColor == null) {
        break missingId;
      }

      id = R.id.imgIcon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.ln2Colors;
      LinearLayout ln2Colors = ViewBindings.findChildViewById(rootView, id);
      if (ln2Colors == null) {
        break missingId;
      }

      id = R.id.viewColor1;
      View viewColor1 = ViewBindings.findChildViewById(rootView, id);
      if (viewColor1 == null) {
        break missingId;
      }

      id = R.id.viewColor2;
      View viewColor2 = ViewBindings.findChildViewById(rootView, id);
      if (viewColor2 == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.imgPro;
      ImageView imgPro = ViewBindings.findChildViewById(rootView, id);
      if (imgPro == null) {
        break missingId;
      }

      // Reached only when all eight views were found; the cast needs the root to be a
      // ConstraintLayout.
      return new OutlineColorItemBinding((ConstraintLayout) rootView, selectView, cardViewColor, imgIcon, ln2Colors, viewColor1, viewColor2, view, imgPro);
    }
    // getResourceName gives the full name, for example package:id/ln2Colors, which concat appends
    // to the fixed message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
