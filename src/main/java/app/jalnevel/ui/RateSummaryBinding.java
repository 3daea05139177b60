/*
 * Binds the rating summary layout: a Barrier, three labelled text views and five row text views
 * under a ConstraintLayout root. `inflate` builds the tree from its layout resource and passes it
 * to `bind`. The dialog binding also uses this `bind` on its feedback child view. `bind` checks
 * nine IDs one at a time and builds the binding only when all are found. Otherwise it throws with
 * the name of the first missing ID.
 */
package app.jalnevel.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanbenix.jalnevel.RateResourceIds;

public final class RateSummaryBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final Barrier barrier;

    @NonNull
    public final AppCompatTextView label;

    @NonNull
    public final AppCompatTextView value;

    @NonNull
    public final AppCompatTextView hint;

    @NonNull
    public final ConstraintLayout content;

    @NonNull
    public final AppCompatTextView rowOne;

    @NonNull
    public final AppCompatTextView rowTwo;

    @NonNull
    public final AppCompatTextView rowThree;

    @NonNull
    public final AppCompatTextView rowFour;

    @NonNull
    public final AppCompatTextView rowFive;

    public RateSummaryBinding(@NonNull ConstraintLayout root, @NonNull Barrier barrier, @NonNull AppCompatTextView label, @NonNull AppCompatTextView value, @NonNull AppCompatTextView hint, @NonNull ConstraintLayout content, @NonNull AppCompatTextView rowOne, @NonNull AppCompatTextView rowTwo, @NonNull AppCompatTextView rowThree, @NonNull AppCompatTextView rowFour, @NonNull AppCompatTextView rowFive) {
        this.root = root;
        this.barrier = barrier;
        this.label = label;
        this.value = value;
        this.hint = hint;
        this.content = content;
        this.rowOne = rowOne;
        this.rowTwo = rowTwo;
        this.rowThree = rowThree;
        this.rowFour = rowFour;
        this.rowFive = rowFive;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static RateSummaryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RateSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent gives layout params without attaching, so a later `addView` cannot add the
        // root twice.
        View view = inflater.inflate(RateResourceIds.RateRawIds.RATE_DIALOG_SUMMARY_RAW_ID, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }

        return bind(view);
    }

    @NonNull
    public static RateSummaryBinding bind(@NonNull View rootView) {
        // The barrier is looked up first, so a layout without it fails before any text view is
        // checked. Each step sets `viewId` first, so the exception always names the step that
        // failed.
        int viewId = RateResourceIds.RateViewIds.RATE_SUMMARY_BARRIER;
        Barrier barrier = ViewBindings.findChildViewById(rootView, viewId);
        if (barrier != null) {
            viewId = RateResourceIds.RateViewIds.RATE_SUMMARY_LABEL;
            AppCompatTextView label = ViewBindings.findChildViewById(rootView, viewId);
            if (label != null) {
                viewId = RateResourceIds.RateViewIds.RATE_SUMMARY_VALUE;
                AppCompatTextView value = ViewBindings.findChildViewById(rootView, viewId);
                if (value != null) {
                    viewId = RateResourceIds.RateViewIds.RATE_SUMMARY_HINT;
                    AppCompatTextView hint = ViewBindings.findChildViewById(rootView, viewId);
                    if (hint != null) {
                        // `content` is the root cast to ConstraintLayout, the same object later
                        // stored as `root`. A root of another type throws ClassCastException here.
                        ConstraintLayout container = (ConstraintLayout) rootView;
                        // The five rows are found under `RATE_OPTION_ONE` through
                        // `RATE_OPTION_FIVE`. These are the same ID constants that the options
                        // binding uses for its option views, so the two layouts share those IDs.
                        viewId = RateResourceIds.RateViewIds.RATE_OPTION_ONE;
                        AppCompatTextView rowOne = ViewBindings.findChildViewById(rootView, viewId);
                        if (rowOne != null) {
                            viewId = RateResourceIds.RateViewIds.RATE_OPTION_TWO;
                            AppCompatTextView rowTwo = ViewBindings.findChildViewById(rootView, viewId);
                            if (rowTwo != null) {
                                viewId = RateResourceIds.RateViewIds.RATE_OPTION_THREE;
                                AppCompatTextView rowThree = ViewBindings.findChildViewById(rootView, viewId);
                                if (rowThree != null) {
                                    viewId = RateResourceIds.RateViewIds.RATE_OPTION_FOUR;
                                    AppCompatTextView rowFour = ViewBindings.findChildViewById(rootView, viewId);
                                    if (rowFour != null) {
                                        viewId = RateResourceIds.RateViewIds.RATE_OPTION_FIVE;
                                        AppCompatTextView rowFive = ViewBindings.findChildViewById(rootView, viewId);
                                        if (rowFive != null) {
                                            // This is reached only after all nine lookups succeed.
                                            // The root is passed twice, as `root` and as
                                            // `content`, so eleven fields come from nine lookups
                                            // plus the root.
                                            return new RateSummaryBinding((ConstraintLayout) rootView, barrier, label, value, hint, container, rowOne, rowTwo, rowThree, rowFour, rowFive);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Any null lookup falls through to here, and `getResourceName` turns the failed ID into
        // its resource name for the message.
        String resourceName = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
