package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanbenix.backgrounderaser.R;

import d.n0_2;
import d.p0_2;
import n3.b_2;
import n3.c_2;

/**
 * Typed references to nav_header_main. rootView and headerLayout are the same object.
 */
public final class NavHeaderMainBinding implements b_2 {
  @n0_2
  public final ConstraintLayout rootView;

  @n0_2
  public final ConstraintLayout headerLayout;

  @n0_2
  public final ImageView navBack;

  @n0_2
  public final TextView textView;

  public NavHeaderMainBinding(@n0_2 ConstraintLayout rootView,
      @n0_2 ConstraintLayout headerLayout, @n0_2 ImageView navBack,
      @n0_2 TextView textView) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.navBack = navBack;
    this.textView = textView;
  }

  @Override
  @n0_2
  public ConstraintLayout g() {
    return rootView;
  }

  @n0_2
  public static NavHeaderMainBinding inflate(@n0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @n0_2
  public static NavHeaderMainBinding inflate(@n0_2 LayoutInflater inflater,
      @p0_2 ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.nav_header_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast before any lookup, so a root that is not a ConstraintLayout fails immediately
   * with ClassCastException, before the missing-view check runs.
   */
  @n0_2
  public static NavHeaderMainBinding bind(@n0_2 View rootView) {
    ConstraintLayout headerLayout = (ConstraintLayout) rootView;

    int id;
    missingId: {
      id = R.id.nav_back;
      ImageView navBack = (ImageView) c_2.a(rootView, id);
      if (navBack == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = (TextView) c_2.a(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // headerLayout fills both the rootView slot and the headerLayout slot.
      return new NavHeaderMainBinding(headerLayout, headerLayout, navBack, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
