package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanbenix.backgrounderaser.R;
import com.github.ybq.android.spinkit.SpinKitView;

/**
 * Holds the views of R.layout.dialog_loading: the root and a single SpinKitView.
 */
public final class LoadingDialogBinding implements n3.b_2 {
    @d.n0_2
    public final ConstraintLayout root;

    @d.n0_2
    public final SpinKitView spinkitView;

    public LoadingDialogBinding(@d.n0_2 ConstraintLayout rootView, @d.n0_2 SpinKitView spinkitView) {
        this.root = rootView;
        this.spinkitView = spinkitView;
    }

    @Override
    @d.n0_2
    public ConstraintLayout g() {
        return root;
    }

    @d.n0_2
    public static LoadingDialogBinding inflate(@d.n0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @d.n0_2
    public static LoadingDialogBinding inflate(@d.n0_2 LayoutInflater inflater,
                                               @d.p0_2 ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached so the returned view is the layout root. It is
        // attached below only when asked.
        View root = inflater.inflate(R.layout.dialog_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @d.n0_2
    public static LoadingDialogBinding bind(@d.n0_2 View rootView) {
        // id holds the view being looked up so a failure can report its name
        int id;
        // There is only one lookup, so a missing spinkitView is the only way to reach the throw.
        missingId: {
            id = R.id.spinkitView;
            SpinKitView spinkitView = (SpinKitView) n3.c_2.a(rootView, id);
            if (spinkitView == null) {
                break missingId;
            }

            // rootView must be a ConstraintLayout or this cast throws.
            return new LoadingDialogBinding((ConstraintLayout) rootView, spinkitView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
