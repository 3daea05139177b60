/*
 * Wraps a layout whose root is itself the Toolbar, so the binding has no child lookups and
 * rootView is its only reference. FrameToolbarBinding reuses bind to wrap its included toolbar.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import app.R;

public final class ToolbarBinding implements ViewBinding {
    @NonNull
    public final Toolbar rootView;

    public ToolbarBinding(@NonNull Toolbar toolbar) {
        this.rootView = toolbar;
    }

    @NonNull
    public static ToolbarBinding bind(@NonNull View rootView) {
        // Unlike the other bindings there is no child to find. The only check is for a null view,
        // and a view that is not a Toolbar fails the cast with ClassCastException.
        if (rootView != null) {
            return new ToolbarBinding((Toolbar) rootView);
        }
        throw new NullPointerException("rootView");
    }

    @NonNull
    public static ToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ToolbarBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.toolbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public Toolbar getRoot() {
        return this.rootView;
    }
}
