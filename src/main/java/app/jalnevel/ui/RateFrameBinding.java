/*
 * Binds the rating frame layout. `bind` finds the same two children as the feedback binding, a
 * container under `RATE_DIALOG_CONTAINER` and a message under `RATE_DIALOG_MESSAGE`. The
 * difference is that `inflate` builds the tree from `RATE_DIALOG_FRAME_RAW_ID`. Binding fails with
 * an exception naming the first required ID that is not found.
 */
package app.jalnevel.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanbenix.jalnevel.RateResourceIds;

public final class RateFrameBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final AppCompatTextView message;

    public RateFrameBinding(@NonNull ConstraintLayout root, @NonNull FrameLayout container, @NonNull AppCompatTextView message) {
        this.root = root;
        this.container = container;
        this.message = message;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static RateFrameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RateFrameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with the parent but without attaching gives the root correct layout params,
        // and `addView` below attaches it only on request.
        View view = inflater.inflate(RateResourceIds.RateRawIds.RATE_DIALOG_FRAME_RAW_ID, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }

        return bind(view);
    }

    @NonNull
    public static RateFrameBinding bind(@NonNull View rootView) {
        // The container is checked before the message. Because `viewId` is updated before each
        // lookup, the exception after the checks names whichever view was absent.
        int viewId = RateResourceIds.RateViewIds.RATE_DIALOG_CONTAINER;
        FrameLayout container = ViewBindings.findChildViewById(rootView, viewId);
        if (container != null) {
            viewId = RateResourceIds.RateViewIds.RATE_DIALOG_MESSAGE;
            AppCompatTextView message = ViewBindings.findChildViewById(rootView, viewId);
            if (message != null) {
                // The root must be a ConstraintLayout, or this cast throws before the binding is
                // built.
                return new RateFrameBinding((ConstraintLayout) rootView, container, message);
            }
        }

        // The exception text is built from the resource name of the ID that failed, not from its
        // number.
        String resourceName = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
