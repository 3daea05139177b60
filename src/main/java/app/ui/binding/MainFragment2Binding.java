/*
 * Gives typed access to the fragment_main_2 layout: four ImageViews and two CardViews under a
 * ConstraintLayout root, matching the ids that MainFragment1Binding uses for fragment_main_1.
 * inflate produces the tree and always finishes in bind. bind collects the six children in order
 * and throws NullPointerException for the first one missing, so no binding exists with an unset
 * field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanbenix.backgrounderaser.R;

public final class MainFragment2Binding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  public final ConstraintLayout root;

  @androidx.annotation.NonNull
  public final ImageView imgAdd;

  @androidx.annotation.NonNull
  public final ImageView imgAlbum;

  @androidx.annotation.NonNull
  public final ImageView imgIconAdd;

  @androidx.annotation.NonNull
  public final ImageView imgIconAlbum;

  @androidx.annotation.NonNull
  public final CardView lyAddPhoto;

  @androidx.annotation.NonNull
  public final CardView lyAlbum;

  public MainFragment2Binding(@androidx.annotation.NonNull ConstraintLayout rootView, @androidx.annotation.NonNull ImageView imgAdd,
      @androidx.annotation.NonNull ImageView imgAlbum, @androidx.annotation.NonNull ImageView imgIconAdd,
      @androidx.annotation.NonNull ImageView imgIconAlbum, @androidx.annotation.NonNull CardView lyAddPhoto,
      @androidx.annotation.NonNull CardView lyAlbum) {
    this.root = rootView;
    this.imgAdd = imgAdd;
    this.imgAlbum = imgAlbum;
    this.imgIconAdd = imgIconAdd;
    this.imgIconAlbum = imgIconAlbum;
    this.lyAddPhoto = lyAddPhoto;
    this.lyAlbum = lyAlbum;
  }

  @Override
  @androidx.annotation.NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @androidx.annotation.NonNull
  public static MainFragment2Binding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static MainFragment2Binding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, a non-null parent only supplies layout params. addView below
    // attaches the view on request, so attachToParent true requires a parent.
    View root = inflater.inflate(R.layout.fragment_main_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static MainFragment2Binding bind(@androidx.annotation.NonNull View rootView) {
    // id holds the view being looked up so a failure can report its name
    int id;
    // Each failed lookup breaks out with id still set to the id just searched. For example, when
    // ly_add_photo is absent, id ends as R.id.ly_add_photo and ly_album is never searched.
    missingId: {
      id = R.id.img_add;
      // Returns null when nothing below rootView has this id. A match of a class other than
      // ImageView raises ClassCastException through the inferred cast.
      ImageView imgAdd = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (imgAdd == null) {
        break missingId;
      }

      id = R.id.img_album;
      ImageView imgAlbum = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (imgAlbum == null) {
        break missingId;
      }

      id = R.id.img_icon_add;
      ImageView imgIconAdd = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (imgIconAdd == null) {
        break missingId;
      }

      id = R.id.img_icon_album;
      ImageView imgIconAlbum = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (imgIconAlbum == null) {
        break missingId;
      }

      id = R.id.ly_add_photo;
      CardView lyAddPhoto = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (lyAddPhoto == null) {
        break missingId;
      }

      id = R.id.ly_album;
      CardView lyAlbum = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (lyAlbum == null) {
        break missingId;
      }

      // All six views are non-null here. The cast also requires a ConstraintLayout at the root of
      // fragment_main_2.
      return new MainFragment2Binding((ConstraintLayout) rootView, imgAdd, imgAlbum, imgIconAdd,
          imgIconAlbum, lyAddPhoto, lyAlbum);
    }
    // Only the first missing id is reported, written in package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
