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

/**
 * Holds the views of R.layout.dialog_ratio. All eight fields are final and set only by the
 * constructor.
 */
public final class RatioDialogBinding implements n3.b_2 {
    @d.n0_2
    public final ConstraintLayout root;

    @d.n0_2
    public final Button btnCancel;

    @d.n0_2
    public final Button btnOK;

    @d.n0_2
    public final EditText edtHeight;

    @d.n0_2
    public final EditText edtWidth;

    @d.n0_2
    public final LinearLayout linearLayout;

    @d.n0_2
    public final TextView tvTitle;

    @d.n0_2
    public final TextView tvWarning;

    public RatioDialogBinding(@d.n0_2 ConstraintLayout rootView, @d.n0_2 Button btnCancel,
                              @d.n0_2 Button btnOK, @d.n0_2 EditText edtHeight,
                              @d.n0_2 EditText edtWidth, @d.n0_2 LinearLayout linearLayout,
                              @d.n0_2 TextView tvTitle, @d.n0_2 TextView tvWarning) {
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
    @d.n0_2
    public ConstraintLayout g() {
        return root;
    }

    @d.n0_2
    public static RatioDialogBinding inflate(@d.n0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @d.n0_2
    public static RatioDialogBinding inflate(@d.n0_2 LayoutInflater inflater,
                                             @d.p0_2 ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so the layout root, not parent, is handed to bind. parent
        // is used only for layout params.
        View root = inflater.inflate(R.layout.dialog_ratio, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @d.n0_2
    public static RatioDialogBinding bind(@d.n0_2 View rootView) {
        // id holds the view being looked up so a failure can report its name
        int id;
        // Views are looked up in this fixed order, and the first one missing is the one reported.
        missingId: {
            id = R.id.btnCancel;
            Button btnCancel = (Button) n3.c_2.a(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btnOK;
            Button btnOK = (Button) n3.c_2.a(rootView, id);
            if (btnOK == null) {
                break missingId;
            }

            // Height is looked up before width, so if both are missing the error names edtHeight.
            id = R.id.edtHeight;
            EditText edtHeight = (EditText) n3.c_2.a(rootView, id);
            if (edtHeight == null) {
                break missingId;
            }

            id = R.id.edtWidth;
            EditText edtWidth = (EditText) n3.c_2.a(rootView, id);
            if (edtWidth == null) {
                break missingId;
            }

            id = R.id.linearLayout;
            LinearLayout linearLayout = (LinearLayout) n3.c_2.a(rootView, id);
            if (linearLayout == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = (TextView) n3.c_2.a(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tvWarning;
            TextView tvWarning = (TextView) n3.c_2.a(rootView, id);
            if (tvWarning == null) {
                break missingId;
            }

            // rootView must be a ConstraintLayout or this cast throws ClassCastException.
            return new RatioDialogBinding((ConstraintLayout) rootView, btnCancel, btnOK, edtHeight,
                    edtWidth, linearLayout, tvTitle, tvWarning);
        }
        // getResourceName turns the int id into a readable name such as package:id/tvWarning. If
        // id is not a known resource, it throws Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
