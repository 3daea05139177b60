/*
 * Binds the rating feedback layout. `inflate` builds the view tree from its layout resource and
 * passes it to `bind`. `bind` looks up a FrameLayout container and a message text view by ID, then
 * keeps them with the ConstraintLayout root. A missing view ends binding with an exception naming
 * that view's resource ID.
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

public final class RateFeedbackBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final AppCompatTextView message;

    public RateFeedbackBinding(@NonNull ConstraintLayout root, @NonNull FrameLayout container, @NonNull AppCompatTextView message) {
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
    public static RateFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RateFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here, and attaching happens once in the
        // `attachToParent` branch.
        View view = inflater.inflate(RateResourceIds.RateRawIds.RATE_DIALOG_FEEDBACK_RAW_ID, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }

        return bind(view);
    }

    @NonNull
    public static RateFeedbackBinding bind(@NonNull View rootView) {
        // Lookups run container first, then message. `viewId` always holds the ID of the lookup
        // that just ran, so a failure reports the view that was missing.
        int viewId = RateResourceIds.RateViewIds.RATE_DIALOG_CONTAINER;
        FrameLayout container = ViewBindings.findChildViewById(rootView, viewId);
        if (container != null) {
            viewId = RateResourceIds.RateViewIds.RATE_DIALOG_MESSAGE;
            AppCompatTextView message = ViewBindings.findChildViewById(rootView, viewId);
            if (message != null) {
                // The root cast throws ClassCastException if the layout's root is not a
                // ConstraintLayout.
                return new RateFeedbackBinding((ConstraintLayout) rootView, container, message);
            }
        }

        // `getResourceName` converts the failed ID into its resource name for the exception text.
        String resourceName = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
