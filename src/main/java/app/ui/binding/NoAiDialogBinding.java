package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lanbenix.backgrounderaser.R;

/**
 * Holds the views of R.layout.dialog_no_ai. Unlike most bindings here, the root is a FrameLayout.
 */
public final class NoAiDialogBinding implements n3.b_2 {
    @d.n0_2
    public final FrameLayout root;

    @d.n0_2
    public final TextView body;

    /**
     * Typed as TextView, so the cast in bind accepts a Button or any other TextView subclass under
     * this id.
     */
    @d.n0_2
    public final TextView btnContinue;

    @d.n0_2
    public final TextView btnRetry;

    @d.n0_2
    public final TextView head;

    public NoAiDialogBinding(@d.n0_2 FrameLayout rootView, @d.n0_2 TextView body,
                             @d.n0_2 TextView btnContinue, @d.n0_2 TextView btnRetry,
                             @d.n0_2 TextView head) {
        this.root = rootView;
        this.body = body;
        this.btnContinue = btnContinue;
        this.btnRetry = btnRetry;
        this.head = head;
    }

    @Override
    @d.n0_2
    public FrameLayout g() {
        return root;
    }

    @d.n0_2
    public static NoAiDialogBinding inflate(@d.n0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @d.n0_2
    public static NoAiDialogBinding inflate(@d.n0_2 LayoutInflater inflater,
                                            @d.p0_2 ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so bind gets the layout root, not parent.
        View root = inflater.inflate(R.layout.dialog_no_ai, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws here.
            parent.addView(root);
        }
        return bind(root);
    }

    @d.n0_2
    public static NoAiDialogBinding bind(@d.n0_2 View rootView) {
        // id holds the view being looked up so a failure can report its name
        int id;
        // The first null lookup ends the block, and id is left pointing at it for the error
        // message.
        missingId: {
            id = R.id.body;
            TextView body = (TextView) n3.c_2.a(rootView, id);
            if (body == null) {
                break missingId;
            }

            id = R.id.btnContinue;
            TextView btnContinue = (TextView) n3.c_2.a(rootView, id);
            if (btnContinue == null) {
                break missingId;
            }

            id = R.id.btnRetry;
            TextView btnRetry = (TextView) n3.c_2.a(rootView, id);
            if (btnRetry == null) {
                break missingId;
            }

            id = R.id.head;
            TextView head = (TextView) n3.c_2.a(rootView, id);
            if (head == null) {
                break missingId;
            }

            // rootView must be a FrameLayout; a ConstraintLayout root would fail this cast.
            return new NoAiDialogBinding((FrameLayout) rootView, body, btnContinue, btnRetry, head);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
