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

/**
 * Holds the views of R.layout.fragment_guide. All six fields are final and non-null once
 * constructed.
 */
public final class GuideFragmentBinding implements n3.b_2 {
    @d.n0_2
    public final ConstraintLayout root;

    @d.n0_2
    public final ImageView btnClose;

    @d.n0_2
    public final RelativeLayout rlFrameToolbar;

    @d.n0_2
    public final RecyclerView rvGuide;

    @d.n0_2
    public final View shapeLine;

    @d.n0_2
    public final TextView tvTitle;

    public GuideFragmentBinding(@d.n0_2 ConstraintLayout rootView, @d.n0_2 ImageView btnClose,
                                @d.n0_2 RelativeLayout rlFrameToolbar, @d.n0_2 RecyclerView rvGuide,
                                @d.n0_2 View shapeLine, @d.n0_2 TextView tvTitle) {
        this.root = rootView;
        this.btnClose = btnClose;
        this.rlFrameToolbar = rlFrameToolbar;
        this.rvGuide = rvGuide;
        this.shapeLine = shapeLine;
        this.tvTitle = tvTitle;
    }

    @Override
    @d.n0_2
    public ConstraintLayout g() {
        return root;
    }

    @d.n0_2
    public static GuideFragmentBinding inflate(@d.n0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @d.n0_2
    public static GuideFragmentBinding inflate(@d.n0_2 LayoutInflater inflater,
                                               @d.p0_2 ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so the returned view is the layout root. parent only lends
        // layout params until it is attached below.
        View root = inflater.inflate(R.layout.fragment_guide, parent, false);
        if (attachToParent) {
            // Throws when attachToParent is true but parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @d.n0_2
    public static GuideFragmentBinding bind(@d.n0_2 View rootView) {
        // id holds the view being looked up so a failure can report its name
        int id;
        // Lookups run in field order and the first null ends the block. id keeps that view's id
        // for the message after it.
        missingId: {
            id = R.id.btnClose;
            ImageView btnClose = (ImageView) n3.c_2.a(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.rlFrameToolbar;
            RelativeLayout rlFrameToolbar = (RelativeLayout) n3.c_2.a(rootView, id);
            if (rlFrameToolbar == null) {
                break missingId;
            }

            id = R.id.rvGuide;
            RecyclerView rvGuide = (RecyclerView) n3.c_2.a(rootView, id);
            if (rvGuide == null) {
                break missingId;
            }

            id = R.id.shapeLine;
            // There is no cast, so shapeLine may be a view of any type.
            View shapeLine = n3.c_2.a(rootView, id);
            if (shapeLine == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = (TextView) n3.c_2.a(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // rootView must be a ConstraintLayout; any other root type throws here.
            return new GuideFragmentBinding((ConstraintLayout) rootView, btnClose, rlFrameToolbar,
                    rvGuide, shapeLine, tvTitle);
        }
        // Reports only the first missing view, even if later ones are also absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
