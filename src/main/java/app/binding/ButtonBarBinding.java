/*
 * Binds the button_bar layout's action button and message text, which are merged straight into a
 * caller-supplied parent rather than inflated as a standalone view. inflateInto inflates into the
 * parent and then calls bind on that parent, so rootView is the parent itself.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

public final class ButtonBarBinding implements ViewBinding {
    @NonNull
    public final View rootView;
    @NonNull
    public final Button actionButton;
    @NonNull
    public final TextView messageText;

    public ButtonBarBinding(@NonNull View rootView, @NonNull Button actionButton, @NonNull TextView messageText) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.messageText = messageText;
    }

    @NonNull
    public static ButtonBarBinding bind(@NonNull View rootView) {
        // Each lookup stores its ID first so the failure message names the missing view; the
        // action button is checked before the message text.
        int id = R.id.action_button;
        Button actionButton = (Button) ViewBindings.findChildViewById(rootView, id);
        if (actionButton != null) {
            id = R.id.message_text;
            TextView messageText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (messageText != null) {
                return new ButtonBarBinding(rootView, actionButton, messageText);
            }
        }
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }

    // The layout is merged directly into the given parent, which then serves as the root.
    @NonNull
    public static ButtonBarBinding inflateInto(
            @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // A null parent is rejected with a NullPointerException carrying the parameter name, since
        // the layout has no container to merge into without it.
        if (parent != null) {
            inflater.inflate(R.layout.button_bar, parent);
            return bind(parent);
        }
        throw new NullPointerException("parent");
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
