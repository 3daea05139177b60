/*
 * Binds the main screen layout, whose root is a DrawerLayout, to typed final fields for its image
 * buttons, frame, container, toolbar, title and navigation view. The inflate overloads create the
 * layout and delegate to bind. bind checks each required descendant by ID and throws if any is
 * absent, so every field of a returned instance is non-null. drawerLayout is filled from the root
 * itself, not from a lookup.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanbenix.adsmodule.MyNativeView;
import com.lanbenix.backgrounderaser.R;
import com.google.android.material.navigation.NavigationView;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  public final DrawerLayout rootView;

  @NonNull
  public final ImageView btnPro;

  /**
   * Identical to rootView, because bind stores the cast root in both fields.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FrameLayout frMain;

  @NonNull
  public final ImageView imgMenu;

  @NonNull
  public final ConstraintLayout lyContain;

  @NonNull
  public final MyNativeView nativeView;

  @NonNull
  public final NavigationView navView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTitle;

  public ActivityMainBinding(@NonNull DrawerLayout rootView, @NonNull ImageView btnPro,
      @NonNull DrawerLayout drawerLayout, @NonNull FrameLayout frMain, @NonNull ImageView imgMenu,
      @NonNull ConstraintLayout lyContain, @NonNull MyNativeView nativeView,
      @NonNull NavigationView navView, @NonNull Toolbar toolbar, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnPro = btnPro;
    this.drawerLayout = drawerLayout;
    this.frMain = frMain;
    this.imgMenu = imgMenu;
    this.lyContain = lyContain;
    this.nativeView = nativeView;
    this.navView = navView;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root's layout parameters come only from the
    // layout itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the inflater returns the layout root, which is what bind expects, instead
    // of the parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // Needs a non-null parent when true, otherwise addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress so that the throw below can name the missing view;
    // lookups go from btnPro through to tv_title.
    int id;
    missingId: {
      id = R.id.btnPro;
      ImageView btnPro = ViewBindings.findChildViewById(rootView, id);
      if (btnPro == null) {
        break missingId;
      }

      // This cast runs only after btnPro was found. A missing btnPro is therefore reported before
      // a non-DrawerLayout root would raise ClassCastException.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.fr_main;
      FrameLayout frMain = ViewBindings.findChildViewById(rootView, id);
      if (frMain == null) {
        break missingId;
      }

      id = R.id.img_menu;
      ImageView imgMenu = ViewBindings.findChildViewById(rootView, id);
      if (imgMenu == null) {
        break missingId;
      }

      id = R.id.ly_contain;
      ConstraintLayout lyContain = ViewBindings.findChildViewById(rootView, id);
      if (lyContain == null) {
        break missingId;
      }

      id = R.id.nativeView;
      MyNativeView nativeView = ViewBindings.findChildViewById(rootView, id);
      if (nativeView == null) {
        break missingId;
      }

      id = R.id.nav_view;
      NavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityMainBinding((DrawerLayout) rootView, btnPro, drawerLayout, frMain,
          imgMenu, lyContain, nativeView, navView, toolbar, tvTitle);
    }
    // id here is the last ID tried, which is exactly the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
