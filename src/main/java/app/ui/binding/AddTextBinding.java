package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbenix.backgrounderaser.R;
import com.lanbenix.backgrounderaser.ui.view.VerticalSeekBar;

/**
 * Holds direct references to every view of layout_add_text, so callers need no further lookups
 * after bind. All fields are final and are set only by the constructor.
 */
public final class AddTextBinding implements n3.b_2 {
    @d.n0_2
    public final ConstraintLayout rootView;
    @d.n0_2
    public final ImageView btnEdit;
    @d.n0_2
    public final ImageView btnFont;
    @d.n0_2
    public final ImageView btnKeyboard;
    @d.n0_2
    public final ImageView btnTextClose;
    @d.n0_2
    public final ImageView btnTextDone;
    @d.n0_2
    public final CardView cardViewText;
    @d.n0_2
    public final ConstraintLayout clEdit;
    @d.n0_2
    public final EditText edtText;
    @d.n0_2
    public final EditText edtTextUpper;
    @d.n0_2
    public final ConstraintLayout clRoot;
    /**
     * This field holds a nested binding for an included layout, not a view. The include's root
     * view is reached through that binding.
     */
    @d.n0_2
    public final LayoutTextEditBinding layoutTextEdit;
    @d.n0_2
    public final LinearLayout rlBackgroundToolbar;
    @d.n0_2
    public final RecyclerView rvFont;
    @d.n0_2
    public final VerticalSeekBar sbTextSize;
    @d.n0_2
    public final View shapeLine;
    @d.n0_2
    public final TextView tvHint;
    @d.n0_2
    public final TextView tvTextSize;

    /**
     * Arguments are stored as given, with no null checks. Only bind guarantees that each view was
     * actually found in the layout.
     */
    public AddTextBinding(@d.n0_2 ConstraintLayout rootView, @d.n0_2 ImageView btnEdit,
            @d.n0_2 ImageView btnFont, @d.n0_2 ImageView btnKeyboard,
            @d.n0_2 ImageView btnTextClose, @d.n0_2 ImageView btnTextDone,
            @d.n0_2 CardView cardViewText, @d.n0_2 ConstraintLayout clEdit,
            @d.n0_2 EditText edtText, @d.n0_2 EditText edtTextUpper,
            @d.n0_2 ConstraintLayout clRoot, @d.n0_2 LayoutTextEditBinding layoutTextEdit,
            @d.n0_2 LinearLayout rlBackgroundToolbar, @d.n0_2 RecyclerView rvFont,
            @d.n0_2 VerticalSeekBar sbTextSize, @d.n0_2 View shapeLine,
            @d.n0_2 TextView tvHint, @d.n0_2 TextView tvTextSize) {
        this.rootView = rootView;
        this.btnEdit = btnEdit;
        this.btnFont = btnFont;
        this.btnKeyboard = btnKeyboard;
        this.btnTextClose = btnTextClose;
        this.btnTextDone = btnTextDone;
        this.cardViewText = cardViewText;
        this.clEdit = clEdit;
        this.edtText = edtText;
        this.edtTextUpper = edtTextUpper;
        this.clRoot = clRoot;
        this.layoutTextEdit = layoutTextEdit;
        this.rlBackgroundToolbar = rlBackgroundToolbar;
        this.rvFont = rvFont;
        this.sbTextSize = sbTextSize;
        this.shapeLine = shapeLine;
        this.tvHint = tvHint;
        this.tvTextSize = tvTextSize;
    }

    @Override
    @d.n0_2
    public ConstraintLayout g() {
        return rootView;
    }

    @d.n0_2
    public static AddTextBinding inflate(@d.n0_2 LayoutInflater inflater) {
        // Inflating without a parent means no container layout params are applied to the root.
        return inflate(inflater, null, false);
    }

    @d.n0_2
    public static AddTextBinding inflate(@d.n0_2 LayoutInflater inflater,
            @d.p0_2 ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false even when attaching, because inflate with true returns the
        // parent instead of the layout root, and bind needs the root. When attachToParent is true,
        // parent must be non-null or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.layout_add_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @d.n0_2
    public static AddTextBinding bind(@d.n0_2 View rootView) {
        // Each required child is looked up in turn; the first missing one leaves the block
        // and is reported by its resource name below.
        int id;
        missingId: {
            id = R.id.btnEdit;
            ImageView btnEdit = (ImageView) n3.c_2.a(rootView, id);
            if (btnEdit == null) {
                break missingId;
            }

            id = R.id.btnFont;
            ImageView btnFont = (ImageView) n3.c_2.a(rootView, id);
            if (btnFont == null) {
                break missingId;
            }

            id = R.id.btnKeyboard;
            ImageView btnKeyboard = (ImageView) n3.c_2.a(rootView, id);
            if (btnKeyboard == null) {
                break missingId;
            }

            id = R.id.btnTextClose;
            ImageView btnTextClose = (ImageView) n3.c_2.a(rootView, id);
            if (btnTextClose == null) {
                break missingId;
            }

            id = R.id.btnTextDone;
            ImageView btnTextDone = (ImageView) n3.c_2.a(rootView, id);
            if (btnTextDone == null) {
                break missingId;
            }

            id = R.id.cardViewText;
            CardView cardViewText = (CardView) n3.c_2.a(rootView, id);
            if (cardViewText == null) {
                break missingId;
            }

            id = R.id.clEdit;
            ConstraintLayout clEdit = (ConstraintLayout) n3.c_2.a(rootView, id);
            if (clEdit == null) {
                break missingId;
            }

            id = R.id.edtText;
            EditText edtText = (EditText) n3.c_2.a(rootView, id);
            if (edtText == null) {
                break missingId;
            }

            id = R.id.edtTextUpper;
            EditText edtTextUpper = (EditText) n3.c_2.a(rootView, id);
            if (edtTextUpper == null) {
                break missingId;
            }

            // clRoot is the root itself, not a looked-up child, so it can never be missing. A
            // wrong root type fails here, before the later lookups run.
            ConstraintLayout clRoot = (ConstraintLayout) rootView;

            id = R.id.layoutTextEdit;
            // Only the include's root is checked here. Its own children are resolved by
            // LayoutTextEditBinding.bind.
            View layoutTextEdit = n3.c_2.a(rootView, id);
            if (layoutTextEdit == null) {
                break missingId;
            }
            LayoutTextEditBinding binding_layoutTextEdit = LayoutTextEditBinding.bind(layoutTextEdit);

            id = R.id.rlBackgroundToolbar;
            LinearLayout rlBackgroundToolbar = (LinearLayout) n3.c_2.a(rootView, id);
            if (rlBackgroundToolbar == null) {
                break missingId;
            }

            id = R.id.rvFont;
            RecyclerView rvFont = (RecyclerView) n3.c_2.a(rootView, id);
            if (rvFont == null) {
                break missingId;
            }

            id = R.id.sbTextSize;
            VerticalSeekBar sbTextSize = (VerticalSeekBar) n3.c_2.a(rootView, id);
            if (sbTextSize == null) {
                break missingId;
            }

            id = R.id.shapeLine;
            View shapeLine = n3.c_2.a(rootView, id);
            if (shapeLine == null) {
                break missingId;
            }

            id = R.id.tvHint;
            TextView tvHint = (TextView) n3.c_2.a(rootView, id);
            if (tvHint == null) {
                break missingId;
            }

            id = R.id.tvTextSize;
            TextView tvTextSize = (TextView) n3.c_2.a(rootView, id);
            if (tvTextSize == null) {
                break missingId;
            }

            return new AddTextBinding((ConstraintLayout) rootView, btnEdit, btnFont, btnKeyboard,
                    btnTextClose, btnTextDone, cardViewText, clEdit, edtText, edtTextUpper, clRoot,
                    binding_layoutTextEdit, rlBackgroundToolbar, rvFont, sbTextSize, shapeLine,
                    tvHint, tvTextSize);
        }
        // id still holds the ID of the lookup that came back null, so the message names exactly
        // the first missing view. Views after it are never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
