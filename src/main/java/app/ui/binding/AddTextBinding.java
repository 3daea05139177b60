/*
 * Binds the layout_add_text layout: a ConstraintLayout root with text editing controls, namely
 * image buttons, two EditTexts, a font RecyclerView, a VerticalSeekBar, labels and an included
 * layout. Both inflate overloads build the tree, and bind resolves each child in constructor
 * order. bind returns the holder or throws with the first missing id. The included layout is
 * wrapped in its own LayoutTextEditBinding, so callers reach it as a nested binding, and the root
 * is stored twice, as rootView and as clRoot.
 */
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

public final class AddTextBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    public final ConstraintLayout rootView;
    @androidx.annotation.NonNull
    public final ImageView btnEdit;
    @androidx.annotation.NonNull
    public final ImageView btnFont;
    @androidx.annotation.NonNull
    public final ImageView btnKeyboard;
    @androidx.annotation.NonNull
    public final ImageView btnTextClose;
    @androidx.annotation.NonNull
    public final ImageView btnTextDone;
    @androidx.annotation.NonNull
    public final CardView cardViewText;
    @androidx.annotation.NonNull
    public final ConstraintLayout clEdit;
    @androidx.annotation.NonNull
    public final EditText edtText;
    @androidx.annotation.NonNull
    public final EditText edtTextUpper;
    /**
     * bind assigns clRoot the very object passed as rootView, so the two fields always name the
     * same view.
     */
    @androidx.annotation.NonNull
    public final ConstraintLayout clRoot;
    /**
     * Holds the nested binding built from the included layout, not the included View itself.
     */
    @androidx.annotation.NonNull
    public final LayoutTextEditBinding layoutTextEdit;
    @androidx.annotation.NonNull
    public final LinearLayout rlBackgroundToolbar;
    @androidx.annotation.NonNull
    public final RecyclerView rvFont;
    /**
     * sbTextSize is the app's VerticalSeekBar, so the view under this id must be that class or a
     * subclass, or the assignment in bind throws ClassCastException.
     */
    @androidx.annotation.NonNull
    public final VerticalSeekBar sbTextSize;
    /**
     * Typed as plain View, so any view class under the shapeLine id is accepted.
     */
    @androidx.annotation.NonNull
    public final View shapeLine;
    @androidx.annotation.NonNull
    public final TextView tvHint;
    @androidx.annotation.NonNull
    public final TextView tvTextSize;

    /**
     * Parameters follow the field order, with clRoot after edtTextUpper and the nested binding
     * after it. bind passes the same root for the first parameter and for clRoot.
     */
    public AddTextBinding(@androidx.annotation.NonNull ConstraintLayout rootView, @androidx.annotation.NonNull ImageView btnEdit,
            @androidx.annotation.NonNull ImageView btnFont, @androidx.annotation.NonNull ImageView btnKeyboard,
            @androidx.annotation.NonNull ImageView btnTextClose, @androidx.annotation.NonNull ImageView btnTextDone,
            @androidx.annotation.NonNull CardView cardViewText, @androidx.annotation.NonNull ConstraintLayout clEdit,
            @androidx.annotation.NonNull EditText edtText, @androidx.annotation.NonNull EditText edtTextUpper,
            @androidx.annotation.NonNull ConstraintLayout clRoot, @androidx.annotation.NonNull LayoutTextEditBinding layoutTextEdit,
            @androidx.annotation.NonNull LinearLayout rlBackgroundToolbar, @androidx.annotation.NonNull RecyclerView rvFont,
            @androidx.annotation.NonNull VerticalSeekBar sbTextSize, @androidx.annotation.NonNull View shapeLine,
            @androidx.annotation.NonNull TextView tvHint, @androidx.annotation.NonNull TextView tvTextSize) {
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
    @androidx.annotation.NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static AddTextBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static AddTextBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates layout_add_text. parent, when given, only supplies layout params because
        // attachToRoot is false, and the later addView needs parent non-null.
        View root = inflater.inflate(R.layout.layout_add_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static AddTextBinding bind(@androidx.annotation.NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one leaves the block
        // and is reported by its resource name below.
        int id;
        missingId: {
            id = R.id.btnEdit;
            // The generic lookup casts to ImageView on assignment, so a different view class under
            // btnEdit throws rather than reaching the error path.
            ImageView btnEdit = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (btnEdit == null) {
                break missingId;
            }

            id = R.id.btnFont;
            ImageView btnFont = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (btnFont == null) {
                break missingId;
            }

            id = R.id.btnKeyboard;
            ImageView btnKeyboard = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (btnKeyboard == null) {
                break missingId;
            }

            id = R.id.btnTextClose;
            ImageView btnTextClose = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (btnTextClose == null) {
                break missingId;
            }

            id = R.id.btnTextDone;
            ImageView btnTextDone = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (btnTextDone == null) {
                break missingId;
            }

            id = R.id.cardViewText;
            CardView cardViewText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (cardViewText == null) {
                break missingId;
            }

            id = R.id.clEdit;
            ConstraintLayout clEdit = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (clEdit == null) {
                break missingId;
            }

            id = R.id.edtText;
            EditText edtText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (edtText == null) {
                break missingId;
            }

            // edtText and edtTextUpper share the EditText type, so swapping them in the
            // constructor call would compile and silently cross the two fields.
            id = R.id.edtTextUpper;
            EditText edtTextUpper = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (edtTextUpper == null) {
                break missingId;
            }

            // The root is taken by casting, not looked up by id. This cast runs after nine
            // successful lookups and throws ClassCastException if the root is not a
            // ConstraintLayout, before any later child is checked.
            ConstraintLayout clRoot = (ConstraintLayout) rootView;

            id = R.id.layoutTextEdit;
            // Fetched as a plain View because it only serves as the root handed to the nested
            // bind.
            View layoutTextEdit = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (layoutTextEdit == null) {
                break missingId;
            }
            // The raw view is converted to its nested binding at once, and only that binding
            // reaches the constructor. An exception thrown inside this call propagates directly
            // and skips the missing-id message below.
            LayoutTextEditBinding binding_layoutTextEdit = LayoutTextEditBinding.bind(layoutTextEdit);

            id = R.id.rlBackgroundToolbar;
            LinearLayout rlBackgroundToolbar = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (rlBackgroundToolbar == null) {
                break missingId;
            }

            id = R.id.rvFont;
            RecyclerView rvFont = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (rvFont == null) {
                break missingId;
            }

            id = R.id.sbTextSize;
            // The seek bar must also be found before shapeLine, tvHint and tvTextSize are checked;
            // a missing sbTextSize hides any later gaps.
            VerticalSeekBar sbTextSize = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (sbTextSize == null) {
                break missingId;
            }

            id = R.id.shapeLine;
            View shapeLine = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (shapeLine == null) {
                break missingId;
            }

            id = R.id.tvHint;
            TextView tvHint = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvHint == null) {
                break missingId;
            }

            id = R.id.tvTextSize;
            // Last lookup; once it passes, every constructor argument is non-null.
            TextView tvTextSize = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvTextSize == null) {
                break missingId;
            }

            // This cast repeats the one made for clRoot and cannot fail here, since that one
            // already succeeded on the same object.
            return new AddTextBinding((ConstraintLayout) rootView, btnEdit, btnFont, btnKeyboard,
                    btnTextClose, btnTextDone, cardViewText, clEdit, edtText, edtTextUpper, clRoot,
                    binding_layoutTextEdit, rlBackgroundToolbar, rvFont, sbTextSize, shapeLine,
                    tvHint, tvTextSize);
        }
        // Example: if every view up to edtTextUpper is found but layoutTextEdit is missing, id is
        // R.id.layoutTextEdit, and the message names that entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
