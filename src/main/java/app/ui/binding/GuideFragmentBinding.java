/*
 * Gives typed access to the views of the fragment_guide layout. inflate builds the view tree and
 * passes its root to bind, which looks up five required children by id and builds the binding only
 * when all of them are found. The root must be a ConstraintLayout. The first missing child stops
 * the lookup and raises NullPointerException naming that id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbenix.backgrounderaser.R;

public final class GuideFragmentBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    public final ConstraintLayout root;

    @androidx.annotation.NonNull
    public final ImageView btnClose;

    @androidx.annotation.NonNull
    public final RelativeLayout rlFrameToolbar;

    @androidx.annotation.NonNull
    public final RecyclerView rvGuide;

    @androidx.annotation.NonNull
    public final View shapeLine;

    @androidx.annotation.NonNull
    public final TextView tvTitle;

    public GuideFragmentBinding(@androidx.annotation.NonNull ConstraintLayout rootView, @androidx.annotation.NonNull ImageView btnClose,
                                @androidx.annotation.NonNull RelativeLayout rlFrameToolbar, @androidx.annotation.NonNull RecyclerView rvGuide,
                                @androidx.annotation.NonNull View shapeLine, @androidx.annotation.NonNull TextView tvTitle) {
        this.root = rootView;
        this.btnClose = btnClose;
        this.rlFrameToolbar = rlFrameToolbar;
        this.rvGuide = rvGuide;
        this.shapeLine = shapeLine;
        this.tvTitle = tvTitle;
    }

    @Override
    @androidx.annotation.NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @androidx.annotation.NonNull
    public static GuideFragmentBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static GuideFragmentBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
                                               @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // A non-null parent only supplies layout params here; the view is attached by addView, and
        // only when asked, so attaching needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_guide, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static GuideFragmentBinding bind(@androidx.annotation.NonNull View rootView) {
        // id holds the view being looked up so a failure can report its name
        int id;
        // Each lookup stores its id before searching, so a break leaves id at the first child not
        // found. For example, if rvGuide is absent, btnClose and rlFrameToolbar succeed, id
        // becomes R.id.rvGuide and the last two lookups are skipped.
        missingId: {
            id = R.id.btnClose;
            // The result type is inferred from the variable, so a view with this id but of another
            // class throws ClassCastException instead of yielding null.
            ImageView btnClose = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.rlFrameToolbar;
            RelativeLayout rlFrameToolbar = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (rlFrameToolbar == null) {
                break missingId;
            }

            id = R.id.rvGuide;
            RecyclerView rvGuide = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (rvGuide == null) {
                break missingId;
            }

            id = R.id.shapeLine;
            View shapeLine = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (shapeLine == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only when all five lookups succeed; the cast requires the layout's root to
            // be a ConstraintLayout.
            return new GuideFragmentBinding((ConstraintLayout) rootView, btnClose, rlFrameToolbar,
                    rvGuide, shapeLine, tvTitle);
        }
        // getResourceName gives the full package:type/name form, so the message names the exact
        // missing id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
