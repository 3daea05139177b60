/*
 * Wraps the frame toolbar layout as final typed fields: a ConstraintLayout root holding two
 * ImageViews, a RelativeLayout, a RecyclerView, a plain View and a TextView. Instances come from
 * bind, reached directly or through inflate. bind either finds every listed descendant or throws
 * naming the first one absent. clRoot is the root itself rather than a child.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanbenix.backgrounderaser.R;

public final class FrameToolbarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnFrameClose;

  @NonNull
  public final ImageView btnFrameDone;

  /**
   * Same object as rootView; bind assigns the cast root to both.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final RelativeLayout rlFrameToolbar;

  @NonNull
  public final RecyclerView rvFrame;

  /**
   * Declared as a plain View, so any view class carrying this ID in the layout satisfies the
   * lookup.
   */
  @NonNull
  public final View shapeLine;

  @NonNull
  public final TextView txtFrame;

  /**
   * Performs no validation; passing views that did not come from bind bypasses the missing-view
   * check.
   */
  public FrameToolbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnFrameClose, @NonNull ImageView btnFrameDone,
      @NonNull ConstraintLayout clRoot, @NonNull RelativeLayout rlFrameToolbar,
      @NonNull RecyclerView rvFrame, @NonNull View shapeLine, @NonNull TextView txtFrame) {
    this.rootView = rootView;
    this.btnFrameClose = btnFrameClose;
    this.btnFrameDone = btnFrameDone;
    this.clRoot = clRoot;
    this.rlFrameToolbar = rlFrameToolbar;
    this.rvFrame = rvFrame;
    this.shapeLine = shapeLine;
    this.txtFrame = txtFrame;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrameToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrameToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view the layout root even when a parent is
    // supplied for layout parameters.
    View root = inflater.inflate(R.layout.frame_toolbar, parent, false);
    // A true flag with a null parent fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrameToolbarBinding bind(@NonNull View rootView) {
    // Set before each lookup so that it identifies the failing view when the block is left early.
    int id;
    missingId: {
      id = R.id.btnFrameClose;
      ImageView btnFrameClose = ViewBindings.findChildViewById(rootView, id);
      if (btnFrameClose == null) {
        break missingId;
      }

      id = R.id.btnFrameDone;
      ImageView btnFrameDone = ViewBindings.findChildViewById(rootView, id);
      if (btnFrameDone == null) {
        break missingId;
      }

      // The cast happens after both ImageViews are found. A wrong root type then throws
      // ClassCastException only if neither of those views is missing.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.rlFrameToolbar;
      RelativeLayout rlFrameToolbar = ViewBindings.findChildViewById(rootView, id);
      if (rlFrameToolbar == null) {
        break missingId;
      }

      id = R.id.rvFrame;
      RecyclerView rvFrame = ViewBindings.findChildViewById(rootView, id);
      if (rvFrame == null) {
        break missingId;
      }

      id = R.id.shapeLine;
      View shapeLine = ViewBindings.findChildViewById(rootView, id);
      if (shapeLine == null) {
        break missingId;
      }

      id = R.id.txtFrame;
      TextView txtFrame = ViewBindings.findChildViewById(rootView, id);
      if (txtFrame == null) {
        break missingId;
      }

      return new FrameToolbarBinding((ConstraintLayout) rootView, btnFrameClose, btnFrameDone,
          clRoot, rlFrameToolbar, rvFrame, shapeLine, txtFrame);
    }
    // Converts the ID of the failed lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
