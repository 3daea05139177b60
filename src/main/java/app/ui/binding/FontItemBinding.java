package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanbenix.backgrounderaser.R;

/**
 * The layout root is itself the TextView, so root and textView refer to the same object.
 */
public final class FontItemBinding implements n3.b_2 {
  @d.n0_2
  public final TextView root;

  @d.n0_2
  public final TextView textView;

  public FontItemBinding(@d.n0_2 TextView rootView, @d.n0_2 TextView textView) {
    this.root = rootView;
    this.textView = textView;
  }

  @Override
  @d.n0_2
  public TextView g() {
    return root;
  }

  @d.n0_2
  public static FontItemBinding inflate(@d.n0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @d.n0_2
  public static FontItemBinding inflate(@d.n0_2 LayoutInflater inflater,
      @d.p0_2 ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.font_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @d.n0_2
  public static FontItemBinding bind(@d.n0_2 View rootView) {
    // The check is explicit because no lookup here would otherwise fail on a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException here.
    TextView textView = (TextView) rootView;

    return new FontItemBinding((TextView) rootView, textView);
  }
}
