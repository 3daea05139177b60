/*
 * Binds bottom_sheet_background: inflate creates the layout, and bind collects the cancel and done
 * images, the color list and the cloud row, returning only once all four are found. Lookups run in
 * field order, which decides the id named when several are absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanbenix.backgrounderaser.R;

/**
 * Binding for R.layout.bottom_sheet_background.
 */
public final class BottomSheetBackgroundBinding implements ViewBinding {
  /**
   * Private and reached through getRoot, already typed as ConstraintLayout so callers need no
   * cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBackgroundCancel;

  @NonNull
  public final ImageView btnBackgroundDone;

  /**
   * Nothing here sets an adapter on this list; the caller supplies one.
   */
  @NonNull
  public final RecyclerView rvColor;

  @NonNull
  public final LinearLayout lnCloud;

  private BottomSheetBackgroundBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBackgroundCancel, @NonNull ImageView btnBackgroundDone, @NonNull RecyclerView rvColor, @NonNull LinearLayout lnCloud) {
    this.rootView = rootView;
    this.btnBackgroundCancel = btnBackgroundCancel;
    this.btnBackgroundDone = btnBackgroundDone;
    this.rvColor = rvColor;
    this.lnCloud = lnCloud;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_width and layout_height produce no LayoutParams until the
    // root is added to some container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_background, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetBackgroundBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so that after a break it still holds the id not found; if
      // only lnCloud is missing, the message ends in its resource name, in the form
      // package:id/lnCloud.
      id = R.id.btnBackgroundCancel;
      ImageView btnBackgroundCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnBackgroundCancel == null) {
        break missingId;
      }

      id = R.id.btnBackgroundDone;
      ImageView btnBackgroundDone = ViewBindings.findChildViewById(rootView, id);
      if (btnBackgroundDone == null) {
        break missingId;
      }

      id = R.id.rvColor;
      RecyclerView rvColor = ViewBindings.findChildViewById(rootView, id);
      if (rvColor == null) {
        break missingId;
      }

      id = R.id.lnCloud;
      LinearLayout lnCloud = ViewBindings.findChildViewById(rootView, id);
      if (lnCloud == null) {
        break missingId;
      }

      return new BottomSheetBackgroundBinding((ConstraintLayout) rootView, btnBackgroundCancel, btnBackgroundDone, rvColor, lnCloud);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
