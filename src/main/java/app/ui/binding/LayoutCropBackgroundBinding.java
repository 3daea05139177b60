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

/**
 * Holds the views of layout_crop_background, including the library's CropImageView. Every field is
 * final and set once by the constructor.
 */
public final class LayoutCropBackgroundBinding implements n3.b_2 {
    @d.n0_2
    public final ConstraintLayout rootView;

    @d.n0_2
    public final ImageView btnCropClose;

    @d.n0_2
    public final ImageView btnCropDone;

    @d.n0_2
    public final CropImageView cropImageView;

    /**
     * This is the same object as rootView, because bind passes the root for both parameters.
     */
    @d.n0_2
    public final ConstraintLayout clRoot;

    @d.n0_2
    public final RelativeLayout rlCropToolbar;

    @d.n0_2
    public final RecyclerView rvFrame;

    @d.n0_2
    public final TextView txtCrop;

    public LayoutCropBackgroundBinding(@d.n0_2 ConstraintLayout rootView,
            @d.n0_2 ImageView btnCropClose, @d.n0_2 ImageView btnCropDone,
            @d.n0_2 CropImageView cropImageView, @d.n0_2 ConstraintLayout clRoot,
            @d.n0_2 RelativeLayout rlCropToolbar, @d.n0_2 RecyclerView rvFrame,
            @d.n0_2 TextView txtCrop) {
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
    @d.n0_2
    public ConstraintLayout g() {
        return rootView;
    }

    @d.n0_2
    public static LayoutCropBackgroundBinding inflate(@d.n0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @d.n0_2
    public static LayoutCropBackgroundBinding inflate(@d.n0_2 LayoutInflater inflater,
            @d.p0_2 ViewGroup parent, boolean attachToParent) {
        // Inflating detached and then calling addView keeps the returned view the layout root
        // rather than the parent. With attachToParent true, a null parent throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.layout_crop_background, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @d.n0_2
    public static LayoutCropBackgroundBinding bind(@d.n0_2 View rootView) {
        // Each required child is looked up in turn; the first missing one leaves the block
        // and is reported by its resource name below.
        int id;
        missingId: {
            id = R.id.btnCropClose;
            ImageView btnCropClose = (ImageView) n3.c_2.a(rootView, id);
            if (btnCropClose == null) {
                break missingId;
            }

            id = R.id.btnCropDone;
            ImageView btnCropDone = (ImageView) n3.c_2.a(rootView, id);
            if (btnCropDone == null) {
                break missingId;
            }

            id = R.id.cropImageView;
            CropImageView cropImageView = (CropImageView) n3.c_2.a(rootView, id);
            if (cropImageView == null) {
                break missingId;
            }

            // Taken from the root rather than looked up, so it needs no null check. A root that is
            // not a ConstraintLayout fails here with ClassCastException, before rlCropToolbar is
            // checked.
            ConstraintLayout clRoot = (ConstraintLayout) rootView;

            id = R.id.rlCropToolbar;
            RelativeLayout rlCropToolbar = (RelativeLayout) n3.c_2.a(rootView, id);
            if (rlCropToolbar == null) {
                break missingId;
            }

            id = R.id.rvFrame;
            RecyclerView rvFrame = (RecyclerView) n3.c_2.a(rootView, id);
            if (rvFrame == null) {
                break missingId;
            }

            id = R.id.txtCrop;
            TextView txtCrop = (TextView) n3.c_2.a(rootView, id);
            if (txtCrop == null) {
                break missingId;
            }

            return new LayoutCropBackgroundBinding((ConstraintLayout) rootView, btnCropClose,
                    btnCropDone, cropImageView, clRoot, rlCropToolbar, rvFrame, txtCrop);
        }
        // Only the first missing ID in lookup order is reported. Once it is restored, the next
        // missing view can still surface.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
