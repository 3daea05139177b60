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

import d.n0_2;
import d.p0_2;
import n3.b_2;
import n3.c_2;

/**
 * Typed references to the views in activity_share. Each field is non-null once bind has returned.
 */
public final class ActivityShareBinding implements b_2 {
  @n0_2
  public final ConstraintLayout rootView;

  @n0_2
  public final MyBannerView banner;

  @n0_2
  public final ImageView btnBack;

  @n0_2
  public final LinearLayout btnEmail;

  @n0_2
  public final LinearLayout btnFacebook;

  @n0_2
  public final ImageView btnHome;

  @n0_2
  public final LinearLayout btnInsta;

  @n0_2
  public final LinearLayout btnMess;

  @n0_2
  public final LinearLayout btnOther;

  @n0_2
  public final LinearLayout btnTwitter;

  @n0_2
  public final LinearLayout btnWhatsapp;

  @n0_2
  public final ImageView imgBackground;

  @n0_2
  public final PhotoView photoView;

  @n0_2
  public final HorizontalScrollView scrollView;

  @n0_2
  public final TextView tvSaved;

  @n0_2
  public final TextView tvTitle;

  public ActivityShareBinding(@n0_2 ConstraintLayout rootView,
      @n0_2 MyBannerView banner, @n0_2 ImageView btnBack, @n0_2 LinearLayout btnEmail,
      @n0_2 LinearLayout btnFacebook, @n0_2 ImageView btnHome,
      @n0_2 LinearLayout btnInsta, @n0_2 LinearLayout btnMess,
      @n0_2 LinearLayout btnOther, @n0_2 LinearLayout btnTwitter,
      @n0_2 LinearLayout btnWhatsapp, @n0_2 ImageView imgBackground,
      @n0_2 PhotoView photoView, @n0_2 HorizontalScrollView scrollView,
      @n0_2 TextView tvSaved, @n0_2 TextView tvTitle) {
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
  @n0_2
  public ConstraintLayout g() {
    return rootView;
  }

  @n0_2
  public static ActivityShareBinding inflate(@n0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Same contract as the one-argument form: parent may be null only when attachToParent is false.
   * The root is added after inflation so bind sees the layout root, not the parent.
   */
  @n0_2
  public static ActivityShareBinding inflate(@n0_2 LayoutInflater inflater,
      @p0_2 ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the children in declaration order and throws at the first missing one. The root is
   * cast to ConstraintLayout only in the return, so a wrong root type appears as
   * ClassCastException after every lookup has succeeded.
   */
  @n0_2
  public static ActivityShareBinding bind(@n0_2 View rootView) {
    int id;
    missingId: {
      id = R.id.banner;
      MyBannerView banner = (MyBannerView) c_2.a(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageView btnBack = (ImageView) c_2.a(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnEmail;
      LinearLayout btnEmail = (LinearLayout) c_2.a(rootView, id);
      if (btnEmail == null) {
        break missingId;
      }

      id = R.id.btnFacebook;
      LinearLayout btnFacebook = (LinearLayout) c_2.a(rootView, id);
      if (btnFacebook == null) {
        break missingId;
      }

      id = R.id.btnHome;
      ImageView btnHome = (ImageView) c_2.a(rootView, id);
      if (btnHome == null) {
        break missingId;
      }

      id = R.id.btnInsta;
      LinearLayout btnInsta = (LinearLayout) c_2.a(rootView, id);
      if (btnInsta == null) {
        break missingId;
      }

      id = R.id.btnMess;
      LinearLayout btnMess = (LinearLayout) c_2.a(rootView, id);
      if (btnMess == null) {
        break missingId;
      }

      id = R.id.btnOther;
      LinearLayout btnOther = (LinearLayout) c_2.a(rootView, id);
      if (btnOther == null) {
        break missingId;
      }

      id = R.id.btnTwitter;
      LinearLayout btnTwitter = (LinearLayout) c_2.a(rootView, id);
      if (btnTwitter == null) {
        break missingId;
      }

      id = R.id.btnWhatsapp;
      LinearLayout btnWhatsapp = (LinearLayout) c_2.a(rootView, id);
      if (btnWhatsapp == null) {
        break missingId;
      }

      id = R.id.imgBackground;
      ImageView imgBackground = (ImageView) c_2.a(rootView, id);
      if (imgBackground == null) {
        break missingId;
      }

      id = R.id.photoView;
      PhotoView photoView = (PhotoView) c_2.a(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      // This ID comes from the Material library's R class, not the app's. The scroll view in
      // activity_share must carry that ID; renaming it in the layout alone makes bind throw here.
      id = com.google.android.material.R.id.scrollView;
      HorizontalScrollView scrollView = (HorizontalScrollView) c_2.a(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvSaved;
      TextView tvSaved = (TextView) c_2.a(rootView, id);
      if (tvSaved == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) c_2.a(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityShareBinding((ConstraintLayout) rootView, banner, btnBack, btnEmail,
          btnFacebook, btnHome, btnInsta, btnMess, btnOther, btnTwitter, btnWhatsapp, imgBackground,
          photoView, scrollView, tvSaved, tvTitle);
    }
    // id still holds the failed lookup, so the message names the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
