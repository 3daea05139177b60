/*
 * Typed handle on the outline toolbar layout: inflate builds the view tree and bind looks up the
 * close and done buttons and the four colour and style lists. The private constructor then stores
 * all six views plus the ConstraintLayout root for callers to read directly. bind is the single
 * place where the ids are checked, so every instance holds every view. Any missing id stops
 * construction with a NullPointerException that names that id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanbenix.backgrounderaser.R;

/**
 * Binding for R.layout.outline_toolbar.
 */
public final class OutlineToolbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnOutlineClose;

  @NonNull
  public final ImageView btnOutlineDone;

  @NonNull
  public final RecyclerView rvOutline;

  @NonNull
  public final RecyclerView rvOutlineOneColor;

  @NonNull
  public final RecyclerView rvOutlineNeonColor;

  @NonNull
  public final RecyclerView rvOutlineTwoColor;

  private OutlineToolbarBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnOutlineClose, @NonNull ImageView btnOutlineDone, @NonNull RecyclerView rvOutline, @NonNull RecyclerView rvOutlineOneColor, @NonNull RecyclerView rvOutlineNeonColor, @NonNull RecyclerView rvOutlineTwoColor) {
    this.rootView = rootView;
    this.btnOutlineClose = btnOutlineClose;
    this.btnOutlineDone = btnOutlineDone;
    this.rvOutline = rvOutline;
    this.rvOutlineOneColor = rvOutlineOneColor;
    this.rvOutlineNeonColor = rvOutlineNeonColor;
    this.rvOutlineTwoColor = rvOutlineTwoColor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OutlineToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into LayoutParams and the view
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OutlineToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, even when attaching: true would make inflate return the
    // parent, and bind needs the layout's own root.
    View root = inflater.inflate(R.layout.outline_toolbar, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OutlineToolbarBinding bind(@NonNull View rootView) {
    // Holds the id tried last, so after a break it names the view that was missing.
    int id;
    missingId: {
      id = R.id.btnOutlineClose;
      // findChildViewById searches only the root's descendants, so the root itself never matches
      // these ids.
      ImageView btnOutlineClose = ViewBindings.findChildViewById(rootView, id);
      if (btnOutlineClose == null) {
        break missingId;
      }

      id = R.id.btnOutlineDone;
      ImageView btnOutlineDone = ViewBindings.findChildViewById(rootView, id);
      if (btnOutlineDone == null) {
        break missingId;
      }

      id = R.id.rvOutline;
      RecyclerView rvOutline = ViewBindings.findChildViewById(rootView, id);
      if (rvOutline == null) {
        break missingId;
      }

      id = R.id.rvOutlineOneColor;
      RecyclerView rvOutlineOneColor = ViewBindings.findChildViewById(rootView, id);
      if (rvOutlineOneColor == null) {
        break missingId;
      }

      id = R.id.rvOutlineNeonColor;
      RecyclerView rvOutlineNeonColor = ViewBindings.findChildViewById(rootView, id);
      if (rvOutlineNeonColor == null) {
        break missingId;
      }

      id = R.id.rvOutlineTwoColor;
      RecyclerView rvOutlineTwoColor = ViewBindings.findChildViewById(rootView, id);
      if (rvOutlineTwoColor == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound view is not a ConstraintLayout.
      return new OutlineToolbarBinding((ConstraintLayout) rootView, btnOutlineClose, btnOutlineDone, rvOutline, rvOutlineOneColor, rvOutlineNeonColor, rvOutlineTwoColor);
    }
    // getResourceName gives the full package, type and entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
