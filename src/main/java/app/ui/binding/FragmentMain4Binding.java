/*
 * Binds fragment_main_4 with the same six ids and fields as FragmentMain3Binding, so code written
 * against one set of fields carries over, though the two classes share no type besides
 * ViewBinding. bind returns only when every view is found and otherwise throws, naming the first
 * missing one.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanbenix.backgrounderaser.R;

/**
 * Binding for R.layout.fragment_main_4.
 */
public final class FragmentMain4Binding implements ViewBinding {
  /**
   * The annotations on these fields are checked by lint only; non-null holds at runtime because
   * the constructor is private and reached only from bind after its checks.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgAddPhoto;

  @NonNull
  public final ImageView imgAlbum;

  @NonNull
  public final LinearLayout lyAddPhoto;

  @NonNull
  public final LinearLayout lyAlbum;

  @NonNull
  public final TextView tvAlbum;

  @NonNull
  public final TextView tvCreate;

  private FragmentMain4Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgAddPhoto, @NonNull ImageView imgAlbum, @NonNull LinearLayout lyAddPhoto, @NonNull LinearLayout lyAlbum, @NonNull TextView tvAlbum, @NonNull TextView tvCreate) {
    this.rootView = rootView;
    this.imgAddPhoto = imgAddPhoto;
    this.imgAlbum = imgAlbum;
    this.lyAddPhoto = lyAddPhoto;
    this.lyAlbum = lyAlbum;
    this.tvAlbum = tvAlbum;
    this.tvCreate = tvCreate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMain4Binding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form passes no parent, so the root's layout_ values produce no
    // LayoutParams until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMain4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is split from inflating so this method always gets the new root; inflate with true
    // would return the parent instead.
    View root = inflater.inflate(R.layout.fragment_main_4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMain4Binding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order img_add_photo, img_album, ly_add_photo, ly_album, tv_album,
    // tv_create; only the first missing id ends up in the message.
    missingId: {
      id = R.id.img_add_photo;
      ImageView imgAddPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imgAddPhoto == null) {
        break missingId;
      }

      id = R.id.img_album;
      ImageView imgAlbum = ViewBindings.findChildViewById(rootView, id);
      if (imgAlbum == null) {
        break missingId;
      }

      id = R.id.ly_add_photo;
      LinearLayout lyAddPhoto = ViewBindings.findChildViewById(rootView, id);
      if (lyAddPhoto == null) {
        break missingId;
      }

      id = R.id.ly_album;
      LinearLayout lyAlbum = ViewBindings.findChildViewById(rootView, id);
      if (lyAlbum == null) {
        break missingId;
      }

      id = R.id.tv_album;
      TextView tvAlbum = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbum == null) {
        break missingId;
      }

      id = R.id.tv_create;
      TextView tvCreate = ViewBindings.findChildViewById(rootView, id);
      if (tvCreate == null) {
        break missingId;
      }

      // Reached only when none of the six lookups broke out.
      return new FragmentMain4Binding((ConstraintLayout) rootView, imgAddPhoto, imgAlbum, lyAddPhoto, lyAlbum, tvAlbum, tvCreate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
