/*
 * Binds the activity_purchase layout: a ConstraintLayout root and 30 required children, spanning
 * buttons, text views, images, radio buttons, a progress bar, a guideline and nested containers.
 * Both inflate overloads build the tree and pass it to bind. bind resolves the children by id in
 * the same order as the constructor's parameters. It either returns a fully populated holder or
 * throws, naming the first id it could not find. The holder only stores references and changes no
 * view state itself, so callers drive all behaviour through the public fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.lanbenix.backgrounderaser.R;

/**
 * Holds the root and 30 child views of activity_purchase. Unlike the other bindings, it keeps no
 * second field aliasing the root, so rootView and g() are the only handles to it.
 */
public final class ActivityPurchaseBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    public final ConstraintLayout rootView;
    /**
     * btnHome is a Button, but btnMonthlyPurchase and btnPurchase below are plain TextViews. Only
     * btnHome exposes Button-specific API; click listeners work on all three through View.
     */
    @androidx.annotation.NonNull
    public final Button btnHome;
    @androidx.annotation.NonNull
    public final TextView btnMonthlyPurchase;
    @androidx.annotation.NonNull
    public final TextView btnPurchase;
    /**
     * clCongra and clSub are nested ConstraintLayouts found by id under the root, so they are
     * distinct objects from rootView.
     */
    @androidx.annotation.NonNull
    public final ConstraintLayout clCongra;
    @androidx.annotation.NonNull
    public final ConstraintLayout clSub;
    @androidx.annotation.NonNull
    public final FrameLayout flPurchase;
    /**
     * A Guideline is a layout helper, but it is bound like any other child: if its id is absent
     * from the layout, bind fails.
     */
    @androidx.annotation.NonNull
    public final Guideline guideline;
    @androidx.annotation.NonNull
    public final ImageView img50Percent;
    @androidx.annotation.NonNull
    public final ImageView imgClose;
    @androidx.annotation.NonNull
    public final ImageView imgCongrats;
    @androidx.annotation.NonNull
    public final ImageView imgCrown;
    @androidx.annotation.NonNull
    public final ImageView imgCrownCongra;
    @androidx.annotation.NonNull
    public final ImageView imgPurchase;
    @androidx.annotation.NonNull
    public final LinearLayout llYearlyPurchase;
    @androidx.annotation.NonNull
    public final LinearLayout lnCardMonthly;
    @androidx.annotation.NonNull
    public final LinearLayout lnCardYearly;
    @androidx.annotation.NonNull
    public final ProgressBar progressBar;
    /**
     * radioGroup is declared as a LinearLayout, so callers get only LinearLayout methods from it.
     * The two RadioButtons are reached through their own fields, not through this container.
     */
    @androidx.annotation.NonNull
    public final LinearLayout radioGroup;
    @androidx.annotation.NonNull
    public final RadioButton rdbMonthly;
    @androidx.annotation.NonNull
    public final RadioButton rdbYearly;
    @androidx.annotation.NonNull
    public final ImageView shadow;
    /**
     * tvColorDialer is typed LinearLayout, so it offers no TextView methods such as setText.
     */
    @androidx.annotation.NonNull
    public final LinearLayout tvColorDialer;
    @androidx.annotation.NonNull
    public final TextView tvCongra;
    @androidx.annotation.NonNull
    public final TextView tvCongraContent;
    @androidx.annotation.NonNull
    public final TextView tvDialerCongra;
    /**
     * tvPermitTitle is the AppCompat LinearLayoutCompat, not the framework LinearLayout, so the
     * view under this id must be that class or a subclass.
     */
    @androidx.annotation.NonNull
    public final LinearLayoutCompat tvPermitTitle;
    @androidx.annotation.NonNull
    public final TextView tvPolicy;
    @androidx.annotation.NonNull
    public final TextView tvPurchase;
    @androidx.annotation.NonNull
    public final TextView tvThen;
    @androidx.annotation.NonNull
    public final TextView tvTitle;

    /**
     * Stores the 31 references as given, with no checks of its own. bind is the path that
     * guarantees each is non-null, so a direct caller takes on that guarantee.
     */
    public ActivityPurchaseBinding(@androidx.annotation.NonNull ConstraintLayout rootView,
            @androidx.annotation.NonNull Button btnHome, @androidx.annotation.NonNull TextView btnMonthlyPurchase,
            @androidx.annotation.NonNull TextView btnPurchase, @androidx.annotation.NonNull ConstraintLayout clCongra,
            @androidx.annotation.NonNull ConstraintLayout clSub, @androidx.annotation.NonNull FrameLayout flPurchase,
            @androidx.annotation.NonNull Guideline guideline, @androidx.annotation.NonNull ImageView img50Percent,
            @androidx.annotation.NonNull ImageView imgClose, @androidx.annotation.NonNull ImageView imgCongrats,
            @androidx.annotation.NonNull ImageView imgCrown, @androidx.annotation.NonNull ImageView imgCrownCongra,
            @androidx.annotation.NonNull ImageView imgPurchase, @androidx.annotation.NonNull LinearLayout llYearlyPurchase,
            @androidx.annotation.NonNull LinearLayout lnCardMonthly, @androidx.annotation.NonNull LinearLayout lnCardYearly,
            @androidx.annotation.NonNull ProgressBar progressBar, @androidx.annotation.NonNull LinearLayout radioGroup,
            @androidx.annotation.NonNull RadioButton rdbMonthly, @androidx.annotation.NonNull RadioButton rdbYearly,
            @androidx.annotation.NonNull ImageView shadow, @androidx.annotation.NonNull LinearLayout tvColorDialer,
            @androidx.annotation.NonNull TextView tvCongra, @androidx.annotation.NonNull TextView tvCongraContent,
            @androidx.annotation.NonNull TextView tvDialerCongra, @androidx.annotation.NonNull LinearLayoutCompat tvPermitTitle,
            @androidx.annotation.NonNull TextView tvPolicy, @androidx.annotation.NonNull TextView tvPurchase,
            @androidx.annotation.NonNull TextView tvThen, @androidx.annotation.NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnHome = btnHome;
        this.btnMonthlyPurchase = btnMonthlyPurchase;
        this.btnPurchase = btnPurchase;
        this.clCongra = clCongra;
        this.clSub = clSub;
        this.flPurchase = flPurchase;
        this.guideline = guideline;
        this.img50Percent = img50Percent;
        this.imgClose = imgClose;
        this.imgCongrats = imgCongrats;
        this.imgCrown = imgCrown;
        this.imgCrownCongra = imgCrownCongra;
        this.imgPurchase = imgPurchase;
        this.llYearlyPurchase = llYearlyPurchase;
        this.lnCardMonthly = lnCardMonthly;
        this.lnCardYearly = lnCardYearly;
        this.progressBar = progressBar;
        this.radioGroup = radioGroup;
        this.rdbMonthly = rdbMonthly;
        this.rdbYearly = rdbYearly;
        this.shadow = shadow;
        this.tvColorDialer = tvColorDialer;
        this.tvCongra = tvCongra;
        this.tvCongraContent = tvCongraContent;
        this.tvDialerCongra = tvDialerCongra;
        this.tvPermitTitle = tvPermitTitle;
        this.tvPolicy = tvPolicy;
        this.tvPurchase = tvPurchase;
        this.tvThen = tvThen;
        this.tvTitle = tvTitle;
    }

    @Override
    @androidx.annotation.NonNull
    public ConstraintLayout getRoot() {
        // Returns the same ConstraintLayout that bind received, which is the view an activity
        // would pass to setContentView.
        return rootView;
    }

    @androidx.annotation.NonNull
    public static ActivityPurchaseBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attach off, leaving the root detached until the caller
        // adds it.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ActivityPurchaseBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater build layout params for the root, while attachToRoot
        // false keeps the returned view equal to the layout root. The conditional addView then
        // does the attaching, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_purchase, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any already inflated activity_purchase tree. Lookups run in field order, so for a
     * given broken layout the reported id is always the same one.
     */
    @androidx.annotation.NonNull
    public static ActivityPurchaseBinding bind(@androidx.annotation.NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one leaves the block
        // and is reported by its resource name below.
        int id;
        missingId: {
            // id is set before each lookup so that, whenever a break happens, the error path sees
            // the id that was just tried.
            id = R.id.btnHome;
            // findChildViewById is generic, so its result is cast to the declared type on
            // assignment. A view of another type under this id throws ClassCastException instead
            // of breaking to the error path.
            Button btnHome = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (btnHome == null) {
                break missingId;
            }

            id = R.id.btnMonthlyPurchase;
            TextView btnMonthlyPurchase = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (btnMonthlyPurchase == null) {
                break missingId;
            }

            id = R.id.btnPurchase;
            TextView btnPurchase = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (btnPurchase == null) {
                break missingId;
            }

            id = R.id.clCongra;
            // The inner ConstraintLayouts are resolved like leaf views. A missing clCongra stops
            // the scan before clSub and every later child is tried.
            ConstraintLayout clCongra = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (clCongra == null) {
                break missingId;
            }

            id = R.id.clSub;
            ConstraintLayout clSub = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (clSub == null) {
                break missingId;
            }

            id = R.id.flPurchase;
            FrameLayout flPurchase = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (flPurchase == null) {
                break missingId;
            }

            id = R.id.guideline;
            // Even a non-drawing helper like this Guideline counts as required. Removing it from
            // the layout makes bind throw here unless this lookup is also removed.
            Guideline guideline = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.img50Percent;
            ImageView img50Percent = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (img50Percent == null) {
                break missingId;
            }

            id = R.id.imgClose;
            ImageView imgClose = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (imgClose == null) {
                break missingId;
            }

            id = R.id.imgCongrats;
            ImageView imgCongrats = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (imgCongrats == null) {
                break missingId;
            }

            id = R.id.imgCrown;
            ImageView imgCrown = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (imgCrown == null) {
                break missingId;
            }

            id = R.id.imgCrownCongra;
            ImageView imgCrownCongra = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (imgCrownCongra == null) {
                break missingId;
            }

            id = R.id.imgPurchase;
            ImageView imgPurchase = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (imgPurchase == null) {
                break missingId;
            }

            id = R.id.llYearlyPurchase;
            LinearLayout llYearlyPurchase = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (llYearlyPurchase == null) {
                break missingId;
            }

            id = R.id.lnCardMonthly;
            LinearLayout lnCardMonthly = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (lnCardMonthly == null) {
                break missingId;
            }

            id = R.id.lnCardYearly;
            LinearLayout lnCardYearly = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (lnCardYearly == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.radioGroup;
            // If radioGroup is missing, the scan stops before rdbMonthly and rdbYearly are tried.
            // The message then names radioGroup even if the radio buttons are absent too.
            LinearLayout radioGroup = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (radioGroup == null) {
                break missingId;
            }

            id = R.id.rdbMonthly;
            RadioButton rdbMonthly = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (rdbMonthly == null) {
                break missingId;
            }

            id = R.id.rdbYearly;
            RadioButton rdbYearly = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (rdbYearly == null) {
                break missingId;
            }

            id = R.id.shadow;
            ImageView shadow = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (shadow == null) {
                break missingId;
            }

            id = R.id.tvColorDialer;
            LinearLayout tvColorDialer = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvColorDialer == null) {
                break missingId;
            }

            id = R.id.tvCongra;
            TextView tvCongra = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvCongra == null) {
                break missingId;
            }

            id = R.id.tvCongraContent;
            TextView tvCongraContent = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvCongraContent == null) {
                break missingId;
            }

            id = R.id.tvDialerCongra;
            TextView tvDialerCongra = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvDialerCongra == null) {
                break missingId;
            }

            id = R.id.tvPermitTitle;
            // The declared type must match the layout: a framework LinearLayout under this id
            // would fail the cast on assignment.
            LinearLayoutCompat tvPermitTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvPermitTitle == null) {
                break missingId;
            }

            id = R.id.tvPolicy;
            TextView tvPolicy = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvPolicy == null) {
                break missingId;
            }

            id = R.id.tvPurchase;
            TextView tvPurchase = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvPurchase == null) {
                break missingId;
            }

            id = R.id.tvThen;
            TextView tvThen = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvThen == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            // This is the last of the 30 lookups; passing this check means every local holds a
            // non-null view.
            TextView tvTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root cast happens only here, so a root that is not a ConstraintLayout is
            // detected after all 30 lookups succeed. The arguments must follow the constructor's
            // order. Many neighbours share a type, such as the ImageViews and TextViews, so a swap
            // would compile without error.
            return new ActivityPurchaseBinding((ConstraintLayout) rootView, btnHome,
                    btnMonthlyPurchase, btnPurchase, clCongra, clSub, flPurchase, guideline,
                    img50Percent, imgClose, imgCongrats, imgCrown, imgCrownCongra, imgPurchase,
                    llYearlyPurchase, lnCardMonthly, lnCardYearly, progressBar, radioGroup,
                    rdbMonthly, rdbYearly, shadow, tvColorDialer, tvCongra, tvCongraContent,
                    tvDialerCongra, tvPermitTitle, tvPolicy, tvPurchase, tvThen, tvTitle);
        }
        // Only the block's breaks reach this line, and id holds the last value assigned. Example:
        // if the first 12 children exist but imgPurchase does not, id is R.id.imgPurchase, and
        // getResourceName yields a name ending in id/imgPurchase.
        String missingId = rootView.getResources().getResourceName(id);
        // No partial binding is ever returned, so a caller that wants to recover from a mismatched
        // layout has to catch this NullPointerException.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
