/*
 * Binds the frame_toolbar layout: a RelativeLayout root with a FrameLayout container and an
 * included toolbar, which gets its own nested ToolbarBinding. bind finds the container and toolbar
 * views by ID, then wraps the toolbar view through ToolbarBinding.bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

public final class FrameToolbarBinding implements ViewBinding {
    @NonNull
    public final FrameLayout container;
    /**
     * Holds the same RelativeLayout as rootView, because bind passes the root view for both
     * fields.
     */
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final ToolbarBinding toolbar;

    public FrameToolbarBinding(@NonNull RelativeLayout root, @NonNull FrameLayout container,
            @NonNull RelativeLayout rootLayout, @NonNull ToolbarBinding toolbar) {
        this.rootView = root;
        this.container = container;
        this.rootLayout = rootLayout;
        this.toolbar = toolbar;
    }

    @NonNull
    public static FrameToolbarBinding bind(@NonNull View rootView) {
        int id = R.id.container;
        FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
        if (container != null) {
            id = R.id.toolbar;
            // The toolbar is fetched as a plain View and handed to ToolbarBinding.bind, which
            // casts it to Toolbar. A view of the wrong type fails there with ClassCastException
            // instead of the missing-view message.
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar != null) {
                return new FrameToolbarBinding((RelativeLayout) rootView, container, (RelativeLayout) rootView, ToolbarBinding.bind(toolbar));
            }
        }
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static FrameToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FrameToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is deferred to addView so that bind always receives the inflated
        // RelativeLayout, never the parent.
        View root = inflater.inflate(R.layout.frame_toolbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
