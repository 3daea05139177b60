package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanbenix.backgrounderaser.R;

/**
 * Holds the toolbar and web view of activity_policy under its ConstraintLayout root.
 */
public final class ActivityPolicyBinding implements n3.b_2 {
    @d.n0_2
    public final ConstraintLayout rootView;
    @d.n0_2
    public final Toolbar toolbar;
    @d.n0_2
    public final WebView webView;

    public ActivityPolicyBinding(@d.n0_2 ConstraintLayout rootView, @d.n0_2 Toolbar toolbar,
            @d.n0_2 WebView webView) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.webView = webView;
    }

    @Override
    @d.n0_2
    public ConstraintLayout g() {
        return rootView;
    }

    @d.n0_2
    public static ActivityPolicyBinding inflate(@d.n0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @d.n0_2
    public static ActivityPolicyBinding inflate(@d.n0_2 LayoutInflater inflater,
            @d.p0_2 ViewGroup parent, boolean attachToParent) {
        // The layout is inflated detached and then added, so bind always receives the layout root.
        // When attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.activity_policy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @d.n0_2
    public static ActivityPolicyBinding bind(@d.n0_2 View rootView) {
        // Each required child is looked up in turn; the first missing one leaves the block
        // and is reported by its resource name below.
        int id;
        missingId: {
            id = R.id.toolbar;
            Toolbar toolbar = (Toolbar) n3.c_2.a(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.webView;
            WebView webView = (WebView) n3.c_2.a(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // The root is cast only here, so a non-ConstraintLayout root is detected after both
            // children were found.
            return new ActivityPolicyBinding((ConstraintLayout) rootView, toolbar, webView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
