/*
 * Binds the layout_crop_background layout: a ConstraintLayout root holding two ImageViews, a
 * CropImageView from the cropper library, a RelativeLayout, a RecyclerView and a TextView. Both
 * inflate overloads build the tree and pass it to bind. bind resolves the children by id and
 * returns the holder, or throws naming the first missing child. The root is exposed both as
 * rootView and as clRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbenix.backgrounderaser.R;
import com.theartofdev.edmodo.cropper.CropImageView;

public final class LayoutCropBackgroundBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    public final ConstraintLayout rootView;

    @androidx.annotation.NonNull
    public final ImageView btnCropClose;

    @androidx.annotation.NonNull
    public final ImageView btnCropDone;

    /**
     * Typed as the library's CropImageView, so the view under this id must be that class or a
     * subclass.
     */
    @androidx.annotation.NonNull
    public final CropImageView cropImageView;

    /**
     * Filled by bind with the same object as rootView, not with a separately found child.
     */
    @androidx.annotation.NonNull
    public final ConstraintLayout clRoot;

    @androidx.annotation.NonNull
    public final RelativeLayout rlCropToolbar;

    @androidx.annotation.NonNull
    public final RecyclerView rvFrame;

    @androidx.annotation.NonNull
    public final TextView txtCrop;

    /**
     * Parameter order matches the fields. btnCropClose and btnCropDone share a type, so swapping
     * them would compile and cross the fields.
     */
    public LayoutCropBackgroundBinding(@androidx.annotation.NonNull ConstraintLayout rootView,
            @androidx.annotation.NonNull ImageView btnCropClose, @androidx.annotation.NonNull ImageView btnCropDone,
            @androidx.annotation.NonNull CropImageView cropImageView, @androidx.annotation.NonNull ConstraintLayout clRoot,
            @androidx.annotation.NonNull RelativeLayout rlCropToolbar, @androidx.annotation.NonNull RecyclerView rvFrame,
            @androidx.annotation.NonNull TextView txtCrop) {
        this.rootView = rootView;
        this.btnCropClose = btnCropClose;
        this.btnCropDone = btnCropDone;
        this.cropImageView = cropImageView;
        this.clRoot = clRoot;
        this.rlCropToolbar = rlCropToolbar;
        this.rvFrame = rvFrame;
        this.txtCrop = txtCrop;
    }

    @Override
    @androidx.annotation.NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static LayoutCropBackgroundBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static LayoutCropBackgroundBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps root equal to the inflated layout. The conditional addView
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_crop_background, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static LayoutCropBackgroundBinding bind(@androidx.annotation.NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one leaves the block
        // and is reported by its resource name below.
        int id;
        missingId: {
            id = R.id.btnCropClose;
            ImageView btnCropClose = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (btnCropClose == null) {
                break missingId;
            }

            id = R.id.btnCropDone;
            ImageView btnCropDone = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (btnCropDone == null) {
                break missingId;
            }

            id = R.id.cropImageView;
            // The generic result is cast to CropImageView on assignment; a different class under
            // this id throws ClassCastException rather than reaching the error path.
            CropImageView cropImageView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (cropImageView == null) {
                break missingId;
            }

            // The root itself is cast, not looked up. A root that is not a ConstraintLayout fails
            // here, after three lookups, before rlCropToolbar is checked.
            ConstraintLayout clRoot = (ConstraintLayout) rootView;

            id = R.id.rlCropToolbar;
            RelativeLayout rlCropToolbar = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (rlCropToolbar == null) {
                break missingId;
            }

            id = R.id.rvFrame;
            RecyclerView rvFrame = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (rvFrame == null) {
                break missingId;
            }

            id = R.id.txtCrop;
            // Final lookup; passing it means all six children were found.
            TextView txtCrop = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (txtCrop == null) {
                break missingId;
            }

            // This cast repeats the one made for clRoot and cannot fail, since that one already
            // succeeded.
            return new LayoutCropBackgroundBinding((ConstraintLayout) rootView, btnCropClose,
                    btnCropDone, cropImageView, clRoot, rlCropToolbar, rvFrame, txtCrop);
        }
        // Example: if the first three children and rlCropToolbar are found but rvFrame is missing,
        // id is R.id.rvFrame, and the message names that entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
