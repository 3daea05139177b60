/*
 * Binds the rating options layout, a ConstraintLayout root holding four text views. `inflate`
 * builds the tree from its layout resource and passes it to `bind`. `bind` finds each option by ID
 * in a fixed order. The dialog binding also uses this `bind` on its options child view, so the
 * same lookups apply there. A missing option ends binding with an exception naming its ID.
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

public final class RateOptionsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ConstraintLayout content;

    @NonNull
    public final AppCompatTextView optionOne;

    @NonNull
    public final AppCompatTextView optionTwo;

    @NonNull
    public final AppCompatTextView optionThree;

    @NonNull
    public final AppCompatTextView optionFour;

    public RateOptionsBinding(@NonNull ConstraintLayout root, @NonNull ConstraintLayout content, @NonNull AppCompatTextView optionOne, @NonNull AppCompatTextView optionTwo, @NonNull AppCompatTextView optionThree, @NonNull AppCompatTextView optionFour) {
        this.root = root;
        this.content = content;
        this.optionOne = optionOne;
        this.optionTwo = optionTwo;
        this.optionThree = optionThree;
        this.optionFour = optionFour;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static RateOptionsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RateOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params, and attaching is left to the `attachToParent`
        // check.
        View view = inflater.inflate(RateResourceIds.RateRawIds.RATE_DIALOG_OPTIONS_RAW_ID, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }

        return bind(view);
    }

    @NonNull
    public static RateOptionsBinding bind(@NonNull View rootView) {
        // `content` is the root view itself, cast once, so `root` and `content` refer to the same
        // ConstraintLayout. The cast throws ClassCastException if the root is another type.
        ConstraintLayout container = (ConstraintLayout) rootView;
        // `viewId` tracks the ID of the current lookup, so a null result leaves the failed ID
        // ready for the exception message.
        int viewId = RateResourceIds.RateViewIds.RATE_OPTION_ONE;
        AppCompatTextView optionOne = ViewBindings.findChildViewById(rootView, viewId);
        if (optionOne != null) {
            // The field `optionTwo` is filled from `RATE_OPTION_FOUR`, and the next two lookups
            // fill `optionThree` and `optionFour` from `RATE_OPTION_FIVE` and `RATE_OPTION_SIX`.
            // The field names do not match the ID suffixes.
            viewId = RateResourceIds.RateViewIds.RATE_OPTION_FOUR;
            AppCompatTextView optionTwo = ViewBindings.findChildViewById(rootView, viewId);
            if (optionTwo != null) {
                viewId = RateResourceIds.RateViewIds.RATE_OPTION_FIVE;
                AppCompatTextView optionThree = ViewBindings.findChildViewById(rootView, viewId);
                if (optionThree != null) {
                    viewId = RateResourceIds.RateViewIds.RATE_OPTION_SIX;
                    AppCompatTextView optionFour = ViewBindings.findChildViewById(rootView, viewId);
                    if (optionFour != null) {
                        // This is reached only when all four lookups returned views, so every
                        // field of the binding is non-null.
                        return new RateOptionsBinding((ConstraintLayout) rootView, container, optionOne, optionTwo, optionThree, optionFour);
                    }
                }
            }
        }

        // `getResourceName` maps the failed ID, for example `RATE_OPTION_FIVE` if that view is
        // absent, to its name for the message.
        String resourceName = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
