/*
 * Binds fragment_main_default, a LinearLayout holding two buttons found by the ids btn_add_photo
 * and btn_album. bind returns only when both exist and otherwise throws, naming the missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanbenix.backgrounderaser.R;

/**
 * Binding for R.layout.fragment_main_default.
 */
public final class FragmentMainDefaultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAddPhoto;

  @NonNull
  public final Button btnAlbum;

  /**
   * Private so that every instance comes from bind, the only place that checks both buttons exist.
   */
  private FragmentMainDefaultBinding(@NonNull LinearLayout rootView, @NonNull Button btnAddPhoto, @NonNull Button btnAlbum) {
    this.rootView = rootView;
    this.btnAddPhoto = btnAddPhoto;
    this.btnAlbum = btnAlbum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; inflating with true would hand the parent, not
    // the new root, to bind.
    View root = inflater.inflate(R.layout.fragment_main_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainDefaultBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_add_photo;
      Button btnAddPhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnAddPhoto == null) {
        break missingId;
      }

      id = R.id.btn_album;
      // If btn_add_photo was found but btn_album is missing, id still equals R.id.btn_album at the
      // break and the error names it.
      Button btnAlbum = ViewBindings.findChildViewById(rootView, id);
      if (btnAlbum == null) {
        break missingId;
      }

      return new FragmentMainDefaultBinding((LinearLayout) rootView, btnAddPhoto, btnAlbum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
