/*
 * Binds outline_item: a selection view, an outline style card, an icon, a none image, a plain view
 * and imgPro, all required. bind returns the binding only after all six lookups succeed; otherwise
 * it throws NullPointerException with the first absent id's resource name.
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
 * Binding for R.layout.outline_item.
 */
public final class OutlineItemBinding implements ViewBinding {
  /**
   * The root passed to bind; getRoot returns it unchanged on every call.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View selectView;

  @NonNull
  public final CardView cardViewOutlineStyle;

  @NonNull
  public final ImageView imgIcon;

  /**
   * imgNone is a separate required view beside imgIcon; both must exist even if a caller only
   * shows one.
   */
  @NonNull
  public final ImageView imgNone;

  @NonNull
  public final View view;

  @NonNull
  public final ImageView imgPro;

  private OutlineItemBinding(@NonNull ConstraintLayout rootView, @NonNull View selectView, @NonNull CardView cardViewOutlineStyle, @NonNull ImageView imgIcon, @NonNull ImageView imgNone, @NonNull View view, @NonNull ImageView imgPro) {
    this.rootView = rootView;
    this.selectView = selectView;
    this.cardViewOutlineStyle = cardViewOutlineStyle;
    this.imgIcon = imgIcon;
    this.imgNone = imgNone;
    this.view = view;
    this.imgPro = imgPro;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OutlineItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, so the root's layout_ attributes yield no
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OutlineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here means root is the inflated layout itself, which is what bind is given; attaching
    // follows only if asked and needs a parent.
    View root = inflater.inflate(R.layout.outline_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OutlineItemBinding bind(@NonNull View rootView) {
    int id;
    // The first failed lookup breaks out with id set to it; for example, with imgNone missing,
    // view and imgPro are never searched and the message names imgNone.
    missingId: {
      id = R.id.selectView;
      View selectView = ViewBindings.findChildViewById(rootView, id);
      if (selectView == null) {
        break missingId;
      }

      id = R.id.cardViewOutlineStyle;
      CardView cardViewOutlineStyle = ViewBindings.findChildViewById(rootView, id);
      if (cardViewOutlineStyle == null) {
        break missingId;
      }

      id = R.id.imgIcon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.imgNone;
      ImageView imgNone = ViewBindings.findChildViewById(rootView, id);
      if (imgNone == null) {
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

      // Reached only when all six views exist; the root cast throws ClassCastException for any
      // other root type.
      return new OutlineItemBinding((ConstraintLayout) rootView, selectView, cardViewOutlineStyle, imgIcon, imgNone, view, imgPro);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
