/*
 * Binds cloud_background_item into five typed views: a thumbnail, a download icon, a progress bar,
 * and an edit frame with its image, all found by bind before the binding is built. Both inflate
 * overloads delegate to bind, so the same missing-view check applies however the item is created.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanbenix.backgrounderaser.R;

/**
 * Binding for R.layout.cloud_background_item.
 */
public final class CloudBackgroundItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgThumbnail;

  @NonNull
  public final ImageView imgDownload;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final FrameLayout layoutEdit;

  @NonNull
  public final ImageView imgEdit;

  private CloudBackgroundItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgThumbnail, @NonNull ImageView imgDownload, @NonNull ProgressBar progressBar, @NonNull FrameLayout layoutEdit, @NonNull ImageView imgEdit) {
    this.rootView = rootView;
    this.imgThumbnail = imgThumbnail;
    this.imgDownload = imgDownload;
    this.progressBar = progressBar;
    this.layoutEdit = layoutEdit;
    this.imgEdit = imgEdit;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CloudBackgroundItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root's layout_ attributes produce no LayoutParams; in a list adapter,
    // the three-argument form with the parent and false keeps them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CloudBackgroundItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cloud_background_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CloudBackgroundItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imgThumbnail;
      // findChildViewById is generic, so the result is cast to ImageView here; an id that belongs
      // to a view of another type throws ClassCastException instead of returning null.
      ImageView imgThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (imgThumbnail == null) {
        break missingId;
      }

      id = R.id.imgDownload;
      ImageView imgDownload = ViewBindings.findChildViewById(rootView, id);
      if (imgDownload == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.layoutEdit;
      FrameLayout layoutEdit = ViewBindings.findChildViewById(rootView, id);
      if (layoutEdit == null) {
        break missingId;
      }

      id = R.id.imgEdit;
      ImageView imgEdit = ViewBindings.findChildViewById(rootView, id);
      if (imgEdit == null) {
        break missingId;
      }

      // Reached only when all five lookups found a view.
      return new CloudBackgroundItemBinding((FrameLayout) rootView, imgThumbnail, imgDownload, progressBar, layoutEdit, imgEdit);
    }
    // getResourceName turns the last id tried into a readable name; it throws
    // Resources.NotFoundException if the id has no name in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
