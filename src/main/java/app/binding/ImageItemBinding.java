/*
 * Binds the image_item layout, a SquareFrameLayout holding an ImageView and two TextViews named
 * primary and secondary. Both inflate overloads inflate without attaching, optionally add the
 * result to the parent, and then resolve the children through bind.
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

public final class ImageItemBinding implements ViewBinding {
    @NonNull
    public final SquareFrameLayout rootView;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView primaryText;
    @NonNull
    public final TextView secondaryText;

    public ImageItemBinding(
            @NonNull SquareFrameLayout root, @NonNull ImageView imageView, @NonNull TextView primaryText,
            @NonNull TextView secondaryText) {
        this.rootView = root;
        this.imageView = imageView;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    @NonNull
    public static ImageItemBinding bind(@NonNull View root) {
        // Children are resolved in the order image, primary text, secondary text. id is
        // overwritten before each step, so the exception names the first view that came back null,
        // and later views are not looked up.
        int id = R.id.image_view;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(root, id);
        if (imageView != null) {
            id = R.id.primary_text;
            TextView primaryText = (TextView) ViewBindings.findChildViewById(root, id);
            if (primaryText != null) {
                id = R.id.secondary_text;
                TextView secondaryText = (TextView) ViewBindings.findChildViewById(root, id);
                if (secondaryText != null) {
                    // The root must itself be a SquareFrameLayout, because this cast is unchecked.
                    return new ImageItemBinding((SquareFrameLayout) root, imageView, primaryText, secondaryText);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: "
                .concat(root.getResources().getResourceName(id)));
    }

    @NonNull
    public static ImageItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, so the returned root is detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImageItemBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true needs a non-null parent, since addView is called on it directly.
        View root = inflater.inflate(R.layout.image_item, parent, false);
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
