/*
 * Binds the activity_policy layout to typed fields: a ConstraintLayout root holding a Toolbar and
 * a WebView. Both inflate overloads build the view tree and hand it to bind. bind looks up the two
 * children by id and returns an immutable holder, so bind is where the layout's shape is checked.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanbenix.backgrounderaser.R;

public final class ActivityPolicyBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    public final ConstraintLayout rootView;
    @androidx.annotation.NonNull
    public final Toolbar toolbar;
    @androidx.annotation.NonNull
    public final WebView webView;

    public ActivityPolicyBinding(@androidx.annotation.NonNull ConstraintLayout rootView, @androidx.annotation.NonNull Toolbar toolbar,
            @androidx.annotation.NonNull WebView webView) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.webView = webView;
    }

    @Override
    @androidx.annotation.NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static ActivityPolicyBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // No parent is passed, so the root gets no layout params from a container and is returned
        // detached.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ActivityPolicyBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps root pointing at the inflated layout rather than
        // at parent. Attaching is done by hand, so parent must be non-null whenever attachToParent
        // is true.
        View root = inflater.inflate(R.layout.activity_policy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ActivityPolicyBinding bind(@androidx.annotation.NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one leaves the block
        // and is reported by its resource name below.
        int id;
        missingId: {
            id = R.id.toolbar;
            Toolbar toolbar = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.webView;
            WebView webView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's root is not a ConstraintLayout,
            // and it is reached only after both lookups succeed.
            return new ActivityPolicyBinding((ConstraintLayout) rootView, toolbar, webView);
        }
        // Example: if the toolbar is found but the webView is not, id still holds R.id.webView, so
        // the message names that entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
