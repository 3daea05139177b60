/*
 * Gives typed access to the views of the activity_share layout so callers read fields instead of
 * searching the tree themselves. inflate builds the view tree from the layout resource and hands
 * the root to bind. bind looks up fifteen required descendants by id in a fixed order and calls
 * the constructor only when every one is found. If a lookup fails, bind throws with the resource
 * name of the first missing id, so an instance built through bind never holds a null field.
 * getRoot returns the root, which is the view to place on screen.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanbenix.adsmodule.MyBannerView;
import com.lanbenix.backgrounderaser.R;
import com.github.chrisbanes.photoview.PhotoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Immutable holder: every field is final and set once in the constructor, so one instance stays
 * tied to the one view tree it was built from.
 */
public final class ActivityShareBinding implements ViewBinding {
  /**
   * The layout's root, cast from the view given to bind; getRoot returns this same object.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MyBannerView banner;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final LinearLayout btnEmail;

  @NonNull
  public final LinearLayout btnFacebook;

  @NonNull
  public final ImageView btnHome;

  @NonNull
  public final LinearLayout btnInsta;

  @NonNull
  public final LinearLayout btnMess;

  @NonNull
  public final LinearLayout btnOther;

  @NonNull
  public final LinearLayout btnTwitter;

  @NonNull
  public final LinearLayout btnWhatsapp;

  @NonNull
  public final ImageView imgBackground;

  @NonNull
  public final PhotoView photoView;

  @NonNull
  public final HorizontalScrollView scrollView;

  @NonNull
  public final TextView tvSaved;

  @NonNull
  public final TextView tvTitle;

  public ActivityShareBinding(@NonNull ConstraintLayout rootView,
      @NonNull MyBannerView banner, @NonNull ImageView btnBack, @NonNull LinearLayout btnEmail,
      @NonNull LinearLayout btnFacebook, @NonNull ImageView btnHome,
      @NonNull LinearLayout btnInsta, @NonNull LinearLayout btnMess,
      @NonNull LinearLayout btnOther, @NonNull LinearLayout btnTwitter,
      @NonNull LinearLayout btnWhatsapp, @NonNull ImageView imgBackground,
      @NonNull PhotoView photoView, @NonNull HorizontalScrollView scrollView,
      @NonNull TextView tvSaved, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.banner = banner;
    this.btnBack = btnBack;
    this.btnEmail = btnEmail;
    this.btnFacebook = btnFacebook;
    this.btnHome = btnHome;
    this.btnInsta = btnInsta;
    this.btnMess = btnMess;
    this.btnOther = btnOther;
    this.btnTwitter = btnTwitter;
    this.btnWhatsapp = btnWhatsapp;
    this.imgBackground = imgBackground;
    this.photoView = photoView;
    this.scrollView = scrollView;
    this.tvSaved = tvSaved;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and stays
   * detached until the caller adds it somewhere.
   */
  @NonNull
  public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. It then uses parent, when present, only to build
    // the root's layout parameters. Attaching is done by hand below so that bind receives the
    // layout's own root, not the parent that the inflater returns when it attaches.
    View root = inflater.inflate(R.layout.activity_share, parent, false);
    // When attachToParent is true and parent is null, the addView call throws a
    // NullPointerException, so callers must pass a parent whenever they ask to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShareBinding bind(@NonNull View rootView) {
    // Each lookup writes its id here before searching, so after a break this holds the id of the
    // first view that was not found.
    int id;
    // Any failed lookup breaks out of this labeled block straight to the error code below it.
    // Reaching the return inside means all fifteen views were found.
    missingId: {
      id = R.id.banner;
      // Lookups run in this fixed order and the first null wins. For example, if banner exists but
      // btnBack does not, id is left at R.id.btnBack and the later ids are never checked.
      MyBannerView banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnEmail;
      LinearLayout btnEmail = ViewBindings.findChildViewById(rootView, id);
      if (btnEmail == null) {
        break missingId;
      }

      id = R.id.btnFacebook;
      LinearLayout btnFacebook = ViewBindings.findChildViewById(rootView, id);
      if (btnFacebook == null) {
        break missingId;
      }

      id = R.id.btnHome;
      ImageView btnHome = ViewBindings.findChildViewById(rootView, id);
      if (btnHome == null) {
        break missingId;
      }

      id = R.id.btnInsta;
      LinearLayout btnInsta = ViewBindings.findChildViewById(rootView, id);
      if (btnInsta == null) {
        break missingId;
      }

      id = R.id.btnMess;
      LinearLayout btnMess = ViewBindings.findChildViewById(rootView, id);
      if (btnMess == null) {
        break missingId;
      }

      id = R.id.btnOther;
      LinearLayout btnOther = ViewBindings.findChildViewById(rootView, id);
      if (btnOther == null) {
        break missingId;
      }

      id = R.id.btnTwitter;
      LinearLayout btnTwitter = ViewBindings.findChildViewById(rootView, id);
      if (btnTwitter == null) {
        break missingId;
      }

      id = R.id.btnWhatsapp;
      LinearLayout btnWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (btnWhatsapp == null) {
        break missingId;
      }

      id = R.id.imgBackground;
      ImageView imgBackground = ViewBindings.findChildViewById(rootView, id);
      if (imgBackground == null) {
        break missingId;
      }

      id = R.id.photoView;
      PhotoView photoView = ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      HorizontalScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvSaved;
      TextView tvSaved = ViewBindings.findChildViewById(rootView, id);
      if (tvSaved == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast, not looked up. A root that is not a ConstraintLayout throws
      // ClassCastException here, and only after all fifteen lookups have passed.
      return new ActivityShareBinding((ConstraintLayout) rootView, banner, btnBack, btnEmail,
          btnFacebook, btnHome, btnInsta, btnMess, btnOther, btnTwitter, btnWhatsapp, imgBackground,
          photoView, scrollView, tvSaved, tvTitle);
    }
    // getResourceName turns the numeric id into its package:type/name form, which is easier to
    // read in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // bind throws instead of returning null, so its result is never null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
