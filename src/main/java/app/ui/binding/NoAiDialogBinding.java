/*
 * Gives typed access to the dialog_no_ai layout: four TextViews under a FrameLayout root. inflate
 * creates the tree and passes it to bind. bind looks up body, btnContinue, btnRetry and head in
 * that order, and returns a binding only when all four are found. Otherwise it throws
 * NullPointerException naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lanbenix.backgrounderaser.R;

public final class NoAiDialogBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    public final FrameLayout root;

    @androidx.annotation.NonNull
    public final TextView body;

    @androidx.annotation.NonNull
    public final TextView btnContinue;

    @androidx.annotation.NonNull
    public final TextView btnRetry;

    @androidx.annotation.NonNull
    public final TextView head;

    public NoAiDialogBinding(@androidx.annotation.NonNull FrameLayout rootView, @androidx.annotation.NonNull TextView body,
                             @androidx.annotation.NonNull TextView btnContinue, @androidx.annotation.NonNull TextView btnRetry,
                             @androidx.annotation.NonNull TextView head) {
        this.root = rootView;
        this.body = body;
        this.btnContinue = btnContinue;
        this.btnRetry = btnRetry;
        this.head = head;
    }

    @Override
    @androidx.annotation.NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @androidx.annotation.NonNull
    public static NoAiDialogBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static NoAiDialogBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
                                            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // A non-null parent only supplies layout params here. Attaching is done by addView, which
        // then needs parent to be non-null.
        View root = inflater.inflate(R.layout.dialog_no_ai, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static NoAiDialogBinding bind(@androidx.annotation.NonNull View rootView) {
        // id holds the view being looked up so a failure can report its name
        int id;
        // id is written before each search, so leaving the block early keeps the failing id. If
        // btnRetry is missing, for example, body and btnContinue succeed, id is R.id.btnRetry and
        // head is never searched.
        missingId: {
            id = R.id.body;
            // The inferred TextView cast throws ClassCastException if this id belongs to a view of
            // another class.
            TextView body = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (body == null) {
                break missingId;
            }

            id = R.id.btnContinue;
            TextView btnContinue = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (btnContinue == null) {
                break missingId;
            }

            id = R.id.btnRetry;
            TextView btnRetry = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (btnRetry == null) {
                break missingId;
            }

            id = R.id.head;
            TextView head = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (head == null) {
                break missingId;
            }

            // Reached only with all four views found. The cast requires the layout's root to be a
            // FrameLayout rather than the ConstraintLayout the other bindings expect.
            return new NoAiDialogBinding((FrameLayout) rootView, body, btnContinue, btnRetry, head);
        }
        // Turns the id into its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
