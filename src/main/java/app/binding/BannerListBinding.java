/*
 * Holds direct references to the six views of the banner_list layout: the RelativeLayout root, a
 * banner, a snackbar, a progress bar, a RecyclerView and a message TextView. Both inflate
 * overloads create the layout and then pass it to bind, which looks up each child by ID and throws
 * if one is absent. Callers then reach the widgets through the public final fields or getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanbenix.adsmodule.MyBannerView;
import com.esafirm.imagepicker.view.SnackBarView;

import app.R;

public final class BannerListBinding implements ViewBinding {
    @NonNull
    public final MyBannerView bannerView;
    @NonNull
    public final SnackBarView snackbar;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView listMessage;
    @NonNull
    public final RelativeLayout rootView;

    public BannerListBinding(
            @NonNull RelativeLayout root,
            @NonNull MyBannerView bannerView,
            @NonNull SnackBarView snackbar,
            @NonNull ProgressBar progressBar,
            @NonNull RecyclerView recyclerView,
            @NonNull TextView listMessage) {
        this.rootView = root;
        this.bannerView = bannerView;
        this.snackbar = snackbar;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.listMessage = listMessage;
    }

    @NonNull
    public static BannerListBinding bind(@NonNull View root) {
        // id is reassigned before each lookup, so when a lookup returns null the exception below
        // reports the resource name of exactly the view that was missing. Lookups run in the fixed
        // order banner, snackbar, progress bar, list, message, and stop at the first miss.
        int id = R.id.banner_view;
        MyBannerView bannerView = (MyBannerView) ViewBindings.findChildViewById(root, id);
        if (bannerView != null) {
            id = R.id.snackbar;
            SnackBarView snackbar = (SnackBarView) ViewBindings.findChildViewById(root, id);
            if (snackbar != null) {
                id = R.id.progress_bar;
                ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(root, id);
                if (progressBar != null) {
                    id = R.id.recycler_view;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(root, id);
                    if (recyclerView != null) {
                        id = R.id.list_message;
                        TextView listMessage = (TextView) ViewBindings.findChildViewById(root, id);
                        if (listMessage != null) {
                            // The root is cast to RelativeLayout without a check, so binding a
                            // view that is not a RelativeLayout throws ClassCastException instead
                            // of the missing-view NullPointerException.
                            return new BannerListBinding(
                                    (RelativeLayout) root, bannerView, snackbar, progressBar, recyclerView, listMessage);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: "
                .concat(root.getResources().getResourceName(id)));
    }

    @NonNull
    public static BannerListBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, so the returned root is detached from any
        // view hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BannerListBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation always passes false for attaching and adds the view with addView afterwards,
        // so the parent supplies only layout parameters and bind receives the inflated
        // RelativeLayout rather than the parent. attachToParent true requires a non-null parent,
        // since addView is called on it directly.
        View root = inflater.inflate(R.layout.banner_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
