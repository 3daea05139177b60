/*
 * Gives typed access to the dialog_loading layout, whose ConstraintLayout root holds one required
 * SpinKitView. inflate creates the view tree and hands it to bind, which looks up that single
 * child and throws NullPointerException naming its id when it is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanbenix.backgrounderaser.R;
import com.github.ybq.android.spinkit.SpinKitView;

public final class LoadingDialogBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    public final ConstraintLayout root;

    @androidx.annotation.NonNull
    public final SpinKitView spinkitView;

    public LoadingDialogBinding(@androidx.annotation.NonNull ConstraintLayout rootView, @androidx.annotation.NonNull SpinKitView spinkitView) {
        this.root = rootView;
        this.spinkitView = spinkitView;
    }

    @Override
    @androidx.annotation.NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @androidx.annotation.NonNull
    public static LoadingDialogBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static LoadingDialogBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
                                               @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if given, only provides layout params. Attaching happens through addView,
        // which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static LoadingDialogBinding bind(@androidx.annotation.NonNull View rootView) {
        // id holds the view being looked up so a failure can report its name
        int id;
        // With one lookup, breaking out can only leave id at R.id.spinkitView, so that is the only
        // name the error can report.
        missingId: {
            id = R.id.spinkitView;
            // Yields null when no view below rootView has this id. A view with the id but not a
            // SpinKitView fails the cast instead.
            SpinKitView spinkitView = (SpinKitView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (spinkitView == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a ConstraintLayout.
            return new LoadingDialogBinding((ConstraintLayout) rootView, spinkitView);
        }
        // The resource name is resolved only on failure, in full package:type/name form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
