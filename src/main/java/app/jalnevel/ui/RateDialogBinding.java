/*
 * Binds the rating dialog layout to typed view references. `inflate` builds the view tree from a
 * layout resource and passes it to `bind`. `bind` finds the options area, the feedback area and
 * the title by ID, and wraps the first two in their own bindings. The result holds non-null
 * references for the caller, and a missing view stops binding with an exception that names its ID.
 */
package app.jalnevel.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanbenix.jalnevel.RateResourceIds;

public final class RateDialogBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final RateOptionsBinding options;

    @NonNull
    public final RateSummaryBinding feedback;

    @NonNull
    public final AppCompatTextView title;

    public RateDialogBinding(@NonNull ConstraintLayout root, @NonNull RateOptionsBinding options, @NonNull RateSummaryBinding feedback, @NonNull AppCompatTextView title) {
        this.root = root;
        this.options = options;
        this.feedback = feedback;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static RateDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // The root is inflated with no container, so it gets no parent layout params and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RateDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so it can supply layout params, but attaching is left to the check
        // below, so the view is added at most once.
        View view = inflater.inflate(RateResourceIds.RateRawIds.RATE_DIALOG_RAW_ID, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }

        return bind(view);
    }

    @NonNull
    public static RateDialogBinding bind(@NonNull View rootView) {
        // `viewId` is reassigned before each lookup. When a lookup returns null, it still holds
        // the ID that failed, and the message below names that view.
        int viewId = RateResourceIds.RateViewIds.RATE_DIALOG_OPTIONS;
        View options = ViewBindings.findChildViewById(rootView, viewId);
        if (options != null) {
            // The child is bound by its own binding. If one of its views is missing, that `bind`
            // throws first and names the child's ID.
            RateOptionsBinding ratingOptions = RateOptionsBinding.bind(options);
            viewId = RateResourceIds.RateViewIds.RATE_DIALOG_FEEDBACK;
            View feedback = ViewBindings.findChildViewById(rootView, viewId);
            if (feedback != null) {
                RateSummaryBinding ratingFeedback = RateSummaryBinding.bind(feedback);
                viewId = RateResourceIds.RateViewIds.RATE_DIALOG_TITLE;
                AppCompatTextView title = ViewBindings.findChildViewById(rootView, viewId);
                if (title != null) {
                    // Casting the root here means a root that is not a ConstraintLayout fails with
                    // ClassCastException, not with the missing-view message.
                    return new RateDialogBinding((ConstraintLayout) rootView, ratingOptions, ratingFeedback, title);
                }
            }
        }

        // This is reached only after a lookup returns null, and `getResourceName` turns the
        // numeric ID into a readable name.
        String resourceName = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
