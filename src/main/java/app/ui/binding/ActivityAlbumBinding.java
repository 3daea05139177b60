/*
 * Holds typed references to every view of the album screen layout, so callers reach them without
 * repeated lookups. An instance comes either from an inflate overload, which inflates the layout
 * and passes its root to bind, or from calling bind directly on a root that is already inflated.
 * bind resolves each required child by ID in a fixed order. It either returns a fully populated
 * instance or throws, so an instance built through it never holds a null view. All fields are
 * final and set once in the constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanbenix.adsmodule.MyBannerView;
import com.lanbenix.backgrounderaser.R;
import com.github.chrisbanes.photoview.PhotoView;

public final class ActivityAlbumBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MyBannerView banner;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ImageView btnDelete;

  @NonNull
  public final ImageView btnDeleteSelect;

  @NonNull
  public final ImageView btnShare;

  @NonNull
  public final ImageView btnShareSelect;

  @NonNull
  public final ConstraintLayout clPreview;

  @NonNull
  public final ImageView imgEmpty;

  @NonNull
  public final LinearLayout lnBottomSelect;

  @NonNull
  public final LinearLayout lnBottomTool;

  @NonNull
  public final LinearLayout lnEmpty;

  /**
   * Not a child lookup: bind fills this with the cast root, so it is the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final PhotoView photoView;

  @NonNull
  public final RecyclerView rvImages;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Stores the views as given with no checks of its own; only bind guarantees that each argument
   * was actually found in the layout.
   */
  public ActivityAlbumBinding(@NonNull ConstraintLayout rootView, @NonNull MyBannerView banner,
      @NonNull ImageView btnClose, @NonNull ImageView btnDelete, @NonNull ImageView btnDeleteSelect,
      @NonNull ImageView btnShare, @NonNull ImageView btnShareSelect,
      @NonNull ConstraintLayout clPreview, @NonNull ImageView imgEmpty,
      @NonNull LinearLayout lnBottomSelect, @NonNull LinearLayout lnBottomTool,
      @NonNull LinearLayout lnEmpty, @NonNull ConstraintLayout clContainer,
      @NonNull PhotoView photoView, @NonNull RecyclerView rvImages, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.banner = banner;
    this.btnClose = btnClose;
    this.btnDelete = btnDelete;
    this.btnDeleteSelect = btnDeleteSelect;
    this.btnShare = btnShare;
    this.btnShareSelect = btnShareSelect;
    this.clPreview = clPreview;
    this.imgEmpty = imgEmpty;
    this.lnBottomSelect = lnBottomSelect;
    this.lnBottomTool = lnBottomTool;
    this.lnEmpty = lnEmpty;
    this.clContainer = clContainer;
    this.photoView = photoView;
    this.rvImages = rvImages;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The covariant return type narrows the View required by ViewBinding to ConstraintLayout, so
    // callers get the root's real type without casting.
    return rootView;
  }

  @NonNull
  public static ActivityAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no parent layout parameters, and false means nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, so the inflater returns the layout root rather than the
    // parent. The parent only supplies layout parameters, and attaching is done explicitly below.
    View root = inflater.inflate(R.layout.activity_album, parent, false);
    // When attachToParent is true the parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlbumBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup, so after a break it still names the view that was not
    // found. Only the first missing view in lookup order is ever reported.
    int id;
    // Any failed lookup breaks out of this labeled block to the throw after it. A successful pass
    // always ends in the return, so the throw runs only on a missing view.
    missingId: {
      id = R.id.banner;
      // findChildViewById searches the descendants of rootView and returns null when no view
      // carries this ID.
      MyBannerView banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnDelete;
      ImageView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btnDeleteSelect;
      ImageView btnDeleteSelect = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteSelect == null) {
        break missingId;
      }

      id = R.id.btnShare;
      ImageView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.btnShareSelect;
      ImageView btnShareSelect = ViewBindings.findChildViewById(rootView, id);
      if (btnShareSelect == null) {
        break missingId;
      }

      id = R.id.clPreview;
      ConstraintLayout clPreview = ViewBindings.findChildViewById(rootView, id);
      if (clPreview == null) {
        break missingId;
      }

      id = R.id.imgEmpty;
      ImageView imgEmpty = ViewBindings.findChildViewById(rootView, id);
      if (imgEmpty == null) {
        break missingId;
      }

      id = R.id.lnBottomSelect;
      LinearLayout lnBottomSelect = ViewBindings.findChildViewById(rootView, id);
      if (lnBottomSelect == null) {
        break missingId;
      }

      id = R.id.lnBottomTool;
      LinearLayout lnBottomTool = ViewBindings.findChildViewById(rootView, id);
      if (lnBottomTool == null) {
        break missingId;
      }

      id = R.id.lnEmpty;
      LinearLayout lnEmpty = ViewBindings.findChildViewById(rootView, id);
      if (lnEmpty == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout. It runs after
      // lnEmpty is found, so a missing earlier view is reported first.
      ConstraintLayout clContainer = (ConstraintLayout) rootView;

      id = R.id.photoView;
      PhotoView photoView = ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      id = R.id.rvImages;
      RecyclerView rvImages = ViewBindings.findChildViewById(rootView, id);
      if (rvImages == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as clContainer.
      return new ActivityAlbumBinding((ConstraintLayout) rootView, banner, btnClose, btnDelete,
          btnDeleteSelect, btnShare, btnShareSelect, clPreview, imgEmpty, lnBottomSelect,
          lnBottomTool, lnEmpty, clContainer, photoView, rvImages, toolbar);
    }
    // Turns the numeric ID left in id into its resource name, so the message says which view is
    // absent rather than giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
