/*
 * Gives typed access to the dialog_ratio layout: two buttons, two EditText fields, a LinearLayout
 * and two text views under a ConstraintLayout root. inflate builds the tree and passes its root to
 * bind. bind resolves the seven children in a fixed order and creates the binding only when all of
 * them exist. A missing child raises NullPointerException naming the first absent id, so a
 * returned binding never holds a null field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanbenix.backgrounderaser.R;

public final class RatioDialogBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    public final ConstraintLayout root;

    @androidx.annotation.NonNull
    public final Button btnCancel;

    @androidx.annotation.NonNull
    public final Button btnOK;

    @androidx.annotation.NonNull
    public final EditText edtHeight;

    @androidx.annotation.NonNull
    public final EditText edtWidth;

    @androidx.annotation.NonNull
    public final LinearLayout linearLayout;

    @androidx.annotation.NonNull
    public final TextView tvTitle;

    @androidx.annotation.NonNull
    public final TextView tvWarning;

    public RatioDialogBinding(@androidx.annotation.NonNull ConstraintLayout rootView, @androidx.annotation.NonNull Button btnCancel,
                              @androidx.annotation.NonNull Button btnOK, @androidx.annotation.NonNull EditText edtHeight,
                              @androidx.annotation.NonNull EditText edtWidth, @androidx.annotation.NonNull LinearLayout linearLayout,
                              @androidx.annotation.NonNull TextView tvTitle, @androidx.annotation.NonNull TextView tvWarning) {
        this.root = rootView;
        this.btnCancel = btnCancel;
        this.btnOK = btnOK;
        this.edtHeight = edtHeight;
        this.edtWidth = edtWidth;
        this.linearLayout = linearLayout;
        this.tvTitle = tvTitle;
        this.tvWarning = tvWarning;
    }

    @Override
    @androidx.annotation.NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @androidx.annotation.NonNull
    public static RatioDialogBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static RatioDialogBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
                                             @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is never attached by the inflater itself; a non-null parent only contributes
        // layout params. addView attaches on request and needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_ratio, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static RatioDialogBinding bind(@androidx.annotation.NonNull View rootView) {
        // id holds the view being looked up so a failure can report its name
        int id;
        // Each lookup records its id first, so a break carries the failing id to the throw. If
        // edtWidth is missing, for example, the three earlier lookups succeed, id is R.id.edtWidth
        // and the last three lookups are skipped.
        missingId: {
            id = R.id.btnCancel;
            Button btnCancel = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btnOK;
            Button btnOK = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (btnOK == null) {
                break missingId;
            }

            id = R.id.edtHeight;
            // The EditText type is inferred, so a view with this id but of another class fails
            // with ClassCastException instead of giving null.
            EditText edtHeight = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (edtHeight == null) {
                break missingId;
            }

            id = R.id.edtWidth;
            EditText edtWidth = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (edtWidth == null) {
                break missingId;
            }

            id = R.id.linearLayout;
            LinearLayout linearLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (linearLayout == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tvWarning;
            TextView tvWarning = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvWarning == null) {
                break missingId;
            }

            // All seven lookups have succeeded here. The root cast requires the layout's root to
            // be a ConstraintLayout.
            return new RatioDialogBinding((ConstraintLayout) rootView, btnCancel, btnOK, edtHeight,
                    edtWidth, linearLayout, tvTitle, tvWarning);
        }
        // Only the first missing id is named, in package:type/name form, because later lookups
        // never ran.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
