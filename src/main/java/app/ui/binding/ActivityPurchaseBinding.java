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
 * Holds the root and 29 child views of activity_purchase. Unlike the other bindings, it keeps no
 * second field aliasing the root, so rootView and g() are the only handles to it.
 */
public final class ActivityPurchaseBinding implements n3.b_2 {
    @d.n0_2
    public final ConstraintLayout rootView;
    @d.n0_2
    public final Button btnHome;
    /**
     * btnMonthlyPurchase is typed TextView, not Button. The layout element must be a TextView or a
     * subclass for the cast in bind to succeed.
     */
    @d.n0_2
    public final TextView btnMonthlyPurchase;
    @d.n0_2
    public final TextView btnPurchase;
    @d.n0_2
    public final ConstraintLayout clCongra;
    @d.n0_2
    public final ConstraintLayout clSub;
    @d.n0_2
    public final FrameLayout flPurchase;
    /**
     * The Guideline is a required view like any other. Removing it from the layout makes bind
     * throw, even though it draws nothing.
     */
    @d.n0_2
    public final Guideline guideline;
    @d.n0_2
    public final ImageView img50Percent;
    @d.n0_2
    public final ImageView imgClose;
    @d.n0_2
    public final ImageView imgCongrats;
    @d.n0_2
    public final ImageView imgCrown;
    @d.n0_2
    public final ImageView imgCrownCongra;
    @d.n0_2
    public final ImageView imgPurchase;
    @d.n0_2
    public final LinearLayout llYearlyPurchase;
    @d.n0_2
    public final LinearLayout lnCardMonthly;
    @d.n0_2
    public final LinearLayout lnCardYearly;
    @d.n0_2
    public final ProgressBar progressBar;
    /**
     * radioGroup is declared as LinearLayout. A RadioGroup in the layout also passes the cast, but
     * only LinearLayout members are reachable through this field.
     */
    @d.n0_2
    public final LinearLayout radioGroup;
    @d.n0_2
    public final RadioButton rdbMonthly;
    @d.n0_2
    public final RadioButton rdbYearly;
    @d.n0_2
    public final ImageView shadow;
    /**
     * tvColorDialer and tvPermitTitle are containers, LinearLayout and LinearLayoutCompat, not
     * TextViews.
     */
    @d.n0_2
    public final LinearLayout tvColorDialer;
    @d.n0_2
    public final TextView tvCongra;
    @d.n0_2
    public final TextView tvCongraContent;
    @d.n0_2
    public final TextView tvDialerCongra;
    @d.n0_2
    public final LinearLayoutCompat tvPermitTitle;
    @d.n0_2
    public final TextView tvPolicy;
    @d.n0_2
    public final TextView tvThen;
    @d.n0_2
    public final TextView tvTitle;

    /**
     * References are stored as given, with no checks. Constructing this directly skips the
     * missing-view check that bind performs.
     */
    public ActivityPurchaseBinding(@d.n0_2 ConstraintLayout rootView,
            @d.n0_2 Button btnHome, @d.n0_2 TextView btnMonthlyPurchase,
            @d.n0_2 TextView btnPurchase, @d.n0_2 ConstraintLayout clCongra,
            @d.n0_2 ConstraintLayout clSub, @d.n0_2 FrameLayout flPurchase,
            @d.n0_2 Guideline guideline, @d.n0_2 ImageView img50Percent,
            @d.n0_2 ImageView imgClose, @d.n0_2 ImageView imgCongrats,
            @d.n0_2 ImageView imgCrown, @d.n0_2 ImageView imgCrownCongra,
            @d.n0_2 ImageView imgPurchase, @d.n0_2 LinearLayout llYearlyPurchase,
            @d.n0_2 LinearLayout lnCardMonthly, @d.n0_2 LinearLayout lnCardYearly,
            @d.n0_2 ProgressBar progressBar, @d.n0_2 LinearLayout radioGroup,
            @d.n0_2 RadioButton rdbMonthly, @d.n0_2 RadioButton rdbYearly,
            @d.n0_2 ImageView shadow, @d.n0_2 LinearLayout tvColorDialer,
            @d.n0_2 TextView tvCongra, @d.n0_2 TextView tvCongraContent,
            @d.n0_2 TextView tvDialerCongra, @d.n0_2 LinearLayoutCompat tvPermitTitle,
            @d.n0_2 TextView tvPolicy, @d.n0_2 TextView tvThen, @d.n0_2 TextView tvTitle) {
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
        this.tvThen = tvThen;
        this.tvTitle = tvTitle;
    }

    @Override
    @d.n0_2
    public ConstraintLayout g() {
        return rootView;
    }

    @d.n0_2
    public static ActivityPurchaseBinding inflate(@d.n0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @d.n0_2
    public static ActivityPurchaseBinding inflate(@d.n0_2 LayoutInflater inflater,
            @d.p0_2 ViewGroup parent, boolean attachToParent) {
        // The layout is inflated detached and then added, so the returned binding always wraps the
        // layout root and not the parent. A null parent with attachToParent true throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.activity_purchase, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @d.n0_2
    public static ActivityPurchaseBinding bind(@d.n0_2 View rootView) {
        // Each required child is looked up in turn; the first missing one leaves the block
        // and is reported by its resource name below.
        int id;
        missingId: {
            id = R.id.btnHome;
            Button btnHome = (Button) n3.c_2.a(rootView, id);
            if (btnHome == null) {
                break missingId;
            }

            id = R.id.btnMonthlyPurchase;
            TextView btnMonthlyPurchase = (TextView) n3.c_2.a(rootView, id);
            if (btnMonthlyPurchase == null) {
                break missingId;
            }

            id = R.id.btnPurchase;
            TextView btnPurchase = (TextView) n3.c_2.a(rootView, id);
            if (btnPurchase == null) {
                break missingId;
            }

            id = R.id.clCongra;
            ConstraintLayout clCongra = (ConstraintLayout) n3.c_2.a(rootView, id);
            if (clCongra == null) {
                break missingId;
            }

            id = R.id.clSub;
            ConstraintLayout clSub = (ConstraintLayout) n3.c_2.a(rootView, id);
            if (clSub == null) {
                break missingId;
            }

            id = R.id.flPurchase;
            FrameLayout flPurchase = (FrameLayout) n3.c_2.a(rootView, id);
            if (flPurchase == null) {
                break missingId;
            }

            id = R.id.guideline;
            Guideline guideline = (Guideline) n3.c_2.a(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.img50Percent;
            ImageView img50Percent = (ImageView) n3.c_2.a(rootView, id);
            if (img50Percent == null) {
                break missingId;
            }

            id = R.id.imgClose;
            ImageView imgClose = (ImageView) n3.c_2.a(rootView, id);
            if (imgClose == null) {
                break missingId;
            }

            id = R.id.imgCongrats;
            ImageView imgCongrats = (ImageView) n3.c_2.a(rootView, id);
            if (imgCongrats == null) {
                break missingId;
            }

            id = R.id.imgCrown;
            ImageView imgCrown = (ImageView) n3.c_2.a(rootView, id);
            if (imgCrown == null) {
                break missingId;
            }

            id = R.id.imgCrownCongra;
            ImageView imgCrownCongra = (ImageView) n3.c_2.a(rootView, id);
            if (imgCrownCongra == null) {
                break missingId;
            }

            id = R.id.imgPurchase;
            ImageView imgPurchase = (ImageView) n3.c_2.a(rootView, id);
            if (imgPurchase == null) {
                break missingId;
            }

            id = R.id.llYearlyPurchase;
            LinearLayout llYearlyPurchase = (LinearLayout) n3.c_2.a(rootView, id);
            if (llYearlyPurchase == null) {
                break missingId;
            }

            id = R.id.lnCardMonthly;
            LinearLayout lnCardMonthly = (LinearLayout) n3.c_2.a(rootView, id);
            if (lnCardMonthly == null) {
                break missingId;
            }

            id = R.id.lnCardYearly;
            LinearLayout lnCardYearly = (LinearLayout) n3.c_2.a(rootView, id);
            if (lnCardYearly == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = (ProgressBar) n3.c_2.a(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.radioGroup;
            LinearLayout radioGroup = (LinearLayout) n3.c_2.a(rootView, id);
            if (radioGroup == null) {
                break missingId;
            }

            id = R.id.rdbMonthly;
            RadioButton rdbMonthly = (RadioButton) n3.c_2.a(rootView, id);
            if (rdbMonthly == null) {
                break missingId;
            }

            id = R.id.rdbYearly;
            RadioButton rdbYearly = (RadioButton) n3.c_2.a(rootView, id);
            if (rdbYearly == null) {
                break missingId;
            }

            id = R.id.shadow;
            ImageView shadow = (ImageView) n3.c_2.a(rootView, id);
            if (shadow == null) {
                break missingId;
            }

            id = R.id.tvColorDialer;
            LinearLayout tvColorDialer = (LinearLayout) n3.c_2.a(rootView, id);
            if (tvColorDialer == null) {
                break missingId;
            }

            id = R.id.tvCongra;
            TextView tvCongra = (TextView) n3.c_2.a(rootView, id);
            if (tvCongra == null) {
                break missingId;
            }

            id = R.id.tvCongraContent;
            TextView tvCongraContent = (TextView) n3.c_2.a(rootView, id);
            if (tvCongraContent == null) {
                break missingId;
            }

            id = R.id.tvDialerCongra;
            TextView tvDialerCongra = (TextView) n3.c_2.a(rootView, id);
            if (tvDialerCongra == null) {
                break missingId;
            }

            id = R.id.tvPermitTitle;
            LinearLayoutCompat tvPermitTitle = (LinearLayoutCompat) n3.c_2.a(rootView, id);
            if (tvPermitTitle == null) {
                break missingId;
            }

            id = R.id.tvPolicy;
            TextView tvPolicy = (TextView) n3.c_2.a(rootView, id);
            if (tvPolicy == null) {
                break missingId;
            }

            id = R.id.tvThen;
            TextView tvThen = (TextView) n3.c_2.a(rootView, id);
            if (tvThen == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = (TextView) n3.c_2.a(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root cast happens only here, so a root that is not a ConstraintLayout is
            // detected after all 29 lookups succeed. The arguments must follow the constructor's
            // order. Many neighbours share a type, such as the ImageViews and TextViews, so a swap
            // would compile without error.
            return new ActivityPurchaseBinding((ConstraintLayout) rootView, btnHome,
                    btnMonthlyPurchase, btnPurchase, clCongra, clSub, flPurchase, guideline,
                    img50Percent, imgClose, imgCongrats, imgCrown, imgCrownCongra, imgPurchase,
                    llYearlyPurchase, lnCardMonthly, lnCardYearly, progressBar, radioGroup,
                    rdbMonthly, rdbYearly, shadow, tvColorDialer, tvCongra, tvCongraContent,
                    tvDialerCongra, tvPermitTitle, tvPolicy, tvThen, tvTitle);
        }
        // id holds the first lookup that returned null. If several views are missing, only that
        // one is named, and the remaining lookups never ran.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
