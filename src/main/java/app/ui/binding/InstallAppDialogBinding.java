package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanbenix.backgrounderaser.R;

/**
 * Holds the views of R.layout.dialog_install_app. Every field is final, set once by the
 * constructor and never reassigned.
 */
public final class InstallAppDialogBinding implements n3.b_2 {
    @d.n0_2
    public final ConstraintLayout root;

    @d.n0_2
    public final Button btnCancel;

    @d.n0_2
    public final Button btnDownload;

    @d.n0_2
    public final Button btnShareOther;

    @d.n0_2
    public final ImageView imgIcon;

    @d.n0_2
    public final LinearLayout linearLayout4;

    @d.n0_2
    public final TextView tvContent;

    @d.n0_2
    public final TextView tvTitle;

    public InstallAppDialogBinding(@d.n0_2 ConstraintLayout rootView, @d.n0_2 Button btnCancel,
                                   @d.n0_2 Button btnDownload, @d.n0_2 Button btnShareOther,
                                   @d.n0_2 ImageView imgIcon, @d.n0_2 LinearLayout linearLayout4,
                                   @d.n0_2 TextView tvContent, @d.n0_2 TextView tvTitle) {
        this.root = rootView;
        this.btnCancel = btnCancel;
        this.btnDownload = btnDownload;
        this.btnShareOther = btnShareOther;
        this.imgIcon = imgIcon;
        this.linearLayout4 = linearLayout4;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }

    @Override
    @d.n0_2
    public ConstraintLayout g() {
        return root;
    }

    @d.n0_2
    public static InstallAppDialogBinding inflate(@d.n0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @d.n0_2
    public static InstallAppDialogBinding inflate(@d.n0_2 LayoutInflater inflater,
                                                  @d.p0_2 ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so inflate returns the layout's own root rather than
        // parent, which is the view bind needs. parent still supplies layout params, and attaching
        // is done by hand below.
        View root = inflater.inflate(R.layout.dialog_install_app, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, or this call throws.
            parent.addView(root);
        }
        return bind(root);
    }

    @d.n0_2
    public static InstallAppDialogBinding bind(@d.n0_2 View rootView) {
        // id holds the view being looked up so a failure can report its name
        int id;
        // Each lookup stores its id before running. A null result breaks out of the block, and the
        // code after it reports the first view not found. Only a full set of views reaches the
        // return.
        missingId: {
            id = R.id.btnCancel;
            // A view with this id but another type fails the cast with ClassCastException, not
            // with the missing-view message.
            Button btnCancel = (Button) n3.c_2.a(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btnDownload;
            Button btnDownload = (Button) n3.c_2.a(rootView, id);
            if (btnDownload == null) {
                break missingId;
            }

            id = R.id.btnShareOther;
            Button btnShareOther = (Button) n3.c_2.a(rootView, id);
            if (btnShareOther == null) {
                break missingId;
            }

            id = R.id.imgIcon;
            ImageView imgIcon = (ImageView) n3.c_2.a(rootView, id);
            if (imgIcon == null) {
                break missingId;
            }

            id = R.id.linearLayout4;
            LinearLayout linearLayout4 = (LinearLayout) n3.c_2.a(rootView, id);
            if (linearLayout4 == null) {
                break missingId;
            }

            id = R.id.tvContent;
            TextView tvContent = (TextView) n3.c_2.a(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = (TextView) n3.c_2.a(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // rootView must be a ConstraintLayout; any other root throws ClassCastException here.
            return new InstallAppDialogBinding((ConstraintLayout) rootView, btnCancel, btnDownload,
                    btnShareOther, imgIcon, linearLayout4, tvContent, tvTitle);
        }
        // id still holds the id whose lookup returned null, so the message names that view, for
        // example package:id/btnCancel.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
