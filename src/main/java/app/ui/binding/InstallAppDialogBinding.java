/*
 * Gives typed access to the views of the dialog_install_app layout: three buttons, an icon, a
 * LinearLayout and two text views under a ConstraintLayout root. inflate turns the layout into
 * views and always ends in bind. bind resolves the seven children in a fixed order and returns a
 * binding only when every one is present. Otherwise it throws NullPointerException naming the
 * first id it could not find, and no binding is created.
 */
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

public final class InstallAppDialogBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    public final ConstraintLayout root;

    @androidx.annotation.NonNull
    public final Button btnCancel;

    @androidx.annotation.NonNull
    public final Button btnDownload;

    @androidx.annotation.NonNull
    public final Button btnShareOther;

    @androidx.annotation.NonNull
    public final ImageView imgIcon;

    @androidx.annotation.NonNull
    public final LinearLayout linearLayout4;

    @androidx.annotation.NonNull
    public final TextView tvContent;

    @androidx.annotation.NonNull
    public final TextView tvTitle;

    public InstallAppDialogBinding(@androidx.annotation.NonNull ConstraintLayout rootView, @androidx.annotation.NonNull Button btnCancel,
                                   @androidx.annotation.NonNull Button btnDownload, @androidx.annotation.NonNull Button btnShareOther,
                                   @androidx.annotation.NonNull ImageView imgIcon, @androidx.annotation.NonNull LinearLayout linearLayout4,
                                   @androidx.annotation.NonNull TextView tvContent, @androidx.annotation.NonNull TextView tvTitle) {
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
    @androidx.annotation.NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @androidx.annotation.NonNull
    public static InstallAppDialogBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static InstallAppDialogBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
                                                  @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so a given parent only shapes the root's layout params.
        // The explicit addView below does the attaching, and it needs parent to be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_install_app, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static InstallAppDialogBinding bind(@androidx.annotation.NonNull View rootView) {
        // id holds the view being looked up so a failure can report its name
        int id;
        // The labeled block acts as an early exit. Any null result breaks out to the throw below,
        // with id still naming that lookup. If btnShareOther is missing, for example, id stays
        // R.id.btnShareOther, and imgIcon through tvTitle are never searched.
        missingId: {
            id = R.id.btnCancel;
            // findChildViewById searches below rootView and returns null when no view has this id.
            // A view with the id but of another class fails the inferred cast with
            // ClassCastException.
            Button btnCancel = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btnDownload;
            Button btnDownload = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (btnDownload == null) {
                break missingId;
            }

            id = R.id.btnShareOther;
            Button btnShareOther = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (btnShareOther == null) {
                break missingId;
            }

            id = R.id.imgIcon;
            ImageView imgIcon = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (imgIcon == null) {
                break missingId;
            }

            id = R.id.linearLayout4;
            LinearLayout linearLayout4 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (linearLayout4 == null) {
                break missingId;
            }

            id = R.id.tvContent;
            TextView tvContent = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // All seven children are non-null at this point, which keeps the NonNull promise on
            // every field. The root cast fails if the layout's root is not a ConstraintLayout.
            return new InstallAppDialogBinding((ConstraintLayout) rootView, btnCancel, btnDownload,
                    btnShareOther, imgIcon, linearLayout4, tvContent, tvTitle);
        }
        // Only one id is ever reported, even when several are missing, because the lookups stop at
        // the first failure.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
