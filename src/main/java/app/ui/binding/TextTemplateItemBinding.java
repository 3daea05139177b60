/*
 * Gives typed access to the text_template_item layout: a CardView, an ImageView, a TextView and a
 * plain View under a ConstraintLayout root. inflate creates the tree and always ends in bind. bind
 * finds the four children in order and builds the binding only when each is present. Otherwise it
 * throws NullPointerException naming the first absent id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanbenix.backgrounderaser.R;

public final class TextTemplateItemBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    public final ConstraintLayout root;

    @androidx.annotation.NonNull
    public final CardView cardView;

    @androidx.annotation.NonNull
    public final ImageView imgNone;

    @androidx.annotation.NonNull
    public final TextView tvTextTemplate;

    @androidx.annotation.NonNull
    public final View view;

    public TextTemplateItemBinding(@androidx.annotation.NonNull ConstraintLayout rootView, @androidx.annotation.NonNull CardView cardView,
                                   @androidx.annotation.NonNull ImageView imgNone, @androidx.annotation.NonNull TextView tvTextTemplate,
                                   @androidx.annotation.NonNull View view) {
        this.root = rootView;
        this.cardView = cardView;
        this.imgNone = imgNone;
        this.tvTextTemplate = tvTextTemplate;
        this.view = view;
    }

    @Override
    @androidx.annotation.NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @androidx.annotation.NonNull
    public static TextTemplateItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static TextTemplateItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
                                                  @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // A non-null parent only sets the root's layout params. addView attaches it when
        // attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.text_template_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static TextTemplateItemBinding bind(@androidx.annotation.NonNull View rootView) {
        // id holds the view being looked up so a failure can report its name
        int id;
        // id is updated before every lookup, so a break leaves it naming the failed child. If
        // tvTextTemplate is absent, for example, id is R.id.tvTextTemplate and the view lookup
        // never runs.
        missingId: {
            id = R.id.cardView;
            // Returns null when no view below rootView has this id. A match that is not a CardView
            // fails the inferred cast.
            CardView cardView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.imgNone;
            ImageView imgNone = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (imgNone == null) {
                break missingId;
            }

            id = R.id.tvTextTemplate;
            TextView tvTextTemplate = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvTextTemplate == null) {
                break missingId;
            }

            id = R.id.view;
            // Declared as plain View, so any class with this id is accepted and only absence can
            // fail this lookup.
            View view = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            // Reached only when all four children are found. The cast needs a ConstraintLayout at
            // the layout's root.
            return new TextTemplateItemBinding((ConstraintLayout) rootView, cardView, imgNone,
                    tvTextTemplate, view);
        }
        // Resolves the failing id to its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
