/*
 * Binds the folder_item layout, a SquareFrameLayout root holding a folder name TextView, a folder
 * ImageView and an overlay View. Each inflate overload goes through bind, which resolves the three
 * children by ID and builds the binding only when all are present.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.esafirm.imagepicker.view.SquareFrameLayout;

import app.R;

public final class FolderItemBinding implements ViewBinding {
    @NonNull
    public final TextView folderName;
    @NonNull
    public final SquareFrameLayout rootView;
    @NonNull
    public final View folderOverlay;
    @NonNull
    public final ImageView folderImage;

    public FolderItemBinding(
            @NonNull SquareFrameLayout rootView, @NonNull TextView folderName, @NonNull ImageView folderImage,
            @NonNull View folderOverlay) {
        this.rootView = rootView;
        this.folderName = folderName;
        this.folderImage = folderImage;
        this.folderOverlay = folderOverlay;
    }

    @NonNull
    public static FolderItemBinding bind(@NonNull View root) {
        // Lookups run name, image, overlay. id always holds the last ID tried, so on a null result
        // the exception reports that view's resource name; for example, a missing overlay reports
        // folder_overlay.
        int id = R.id.folder_name;
        TextView folderName = (TextView) ViewBindings.findChildViewById(root, id);
        if (folderName != null) {
            id = R.id.folder_image;
            ImageView folderImage = (ImageView) ViewBindings.findChildViewById(root, id);
            if (folderImage != null) {
                id = R.id.folder_overlay;
                // The overlay is kept as a plain View, so no cast is applied and any view type
                // with this ID is accepted.
                View folderOverlay = ViewBindings.findChildViewById(root, id);
                if (folderOverlay != null) {
                    return new FolderItemBinding((SquareFrameLayout) root, folderName, folderImage, folderOverlay);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: "
                .concat(root.getResources().getResourceName(id)));
    }

    @NonNull
    public static FolderItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FolderItemBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout parameters. Attaching is done by addView below when
        // requested, so the binding's root stays the inflated SquareFrameLayout.
        View root = inflater.inflate(R.layout.folder_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public SquareFrameLayout getRoot() {
        return this.rootView;
    }
}
