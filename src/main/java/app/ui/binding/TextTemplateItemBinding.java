package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanbenix.backgrounderaser.R;

/**
 * Holds the views of R.layout.text_template_item. All five fields are final and non-null once
 * built.
 */
public final class TextTemplateItemBinding implements n3.b_2 {
    @d.n0_2
    public final ConstraintLayout root;

    @d.n0_2
    public final CardView cardView;

    @d.n0_2
    public final ImageView imgNone;

    @d.n0_2
    public final TextView tvTextTemplate;

    @d.n0_2
    public final View view;

    public TextTemplateItemBinding(@d.n0_2 ConstraintLayout rootView, @d.n0_2 CardView cardView,
                                   @d.n0_2 ImageView imgNone, @d.n0_2 TextView tvTextTemplate,
                                   @d.n0_2 View view) {
        this.root = rootView;
        this.cardView = cardView;
        this.imgNone = imgNone;
        this.tvTextTemplate = tvTextTemplate;
        this.view = view;
    }

    @Override
    @d.n0_2
    public ConstraintLayout g() {
        return root;
    }

    @d.n0_2
    public static TextTemplateItemBinding inflate(@d.n0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @d.n0_2
    public static TextTemplateItemBinding inflate(@d.n0_2 LayoutInflater inflater,
                                                  @d.p0_2 ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is the layout root that bind expects.
        // parent only supplies layout params.
        View root = inflater.inflate(R.layout.text_template_item, parent, false);
        if (attachToParent) {
            // Throws if attachToParent is true and parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @d.n0_2
    public static TextTemplateItemBinding bind(@d.n0_2 View rootView) {
        // id holds the view being looked up so a failure can report its name
        int id;
        // Lookups run in field order and stop at the first null. id then names that view in the
        // exception below.
        missingId: {
            id = R.id.cardView;
            CardView cardView = (CardView) n3.c_2.a(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.imgNone;
            ImageView imgNone = (ImageView) n3.c_2.a(rootView, id);
            if (imgNone == null) {
                break missingId;
            }

            id = R.id.tvTextTemplate;
            TextView tvTextTemplate = (TextView) n3.c_2.a(rootView, id);
            if (tvTextTemplate == null) {
                break missingId;
            }

            id = R.id.view;
            // There is no cast here, so a view of any type with this id is accepted.
            View view = n3.c_2.a(rootView, id);
            if (view == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout root is not a ConstraintLayout.
            return new TextTemplateItemBinding((ConstraintLayout) rootView, cardView, imgNone,
                    tvTextTemplate, view);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
