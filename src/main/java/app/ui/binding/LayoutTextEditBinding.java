package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbenix.backgrounderaser.R;
import com.google.android.material.slider.Slider;

import d.n0_2;
import d.p0_2;
import n3.b_2;
import n3.c_2;

/**
 * Holds typed references to every view in layout_text_edit, so callers need no lookups of their
 * own. Fields are set once in the constructor. rootView and container end up as the same object,
 * because bind passes the root for both.
 */
public final class LayoutTextEditBinding implements b_2 {
  @n0_2
  public final ConstraintLayout rootView;

  @n0_2
  public final TextView btnAlign;

  @n0_2
  public final ImageView btnAlignCenter;

  @n0_2
  public final ImageView btnAlignLeft;

  @n0_2
  public final ImageView btnAlignRight;

  @n0_2
  public final TextView btnBackground;

  @n0_2
  public final ImageView btnBold;

  @n0_2
  public final ImageView btnItalic;

  @n0_2
  public final TextView btnShadow;

  @n0_2
  public final TextView btnStroke;

  @n0_2
  public final TextView btnText;

  @n0_2
  public final ImageView btnUnderline;

  @n0_2
  public final ConstraintLayout container;

  @n0_2
  public final LinearLayout linearLayout2;

  @n0_2
  public final LinearLayout linearLayout3;

  @n0_2
  public final ConstraintLayout lnAlign;

  @n0_2
  public final LinearLayout lnSelect;

  @n0_2
  public final LinearLayout lnTextAlign;

  @n0_2
  public final ConstraintLayout lnTextBackground;

  @n0_2
  public final ConstraintLayout lnTextColor;

  @n0_2
  public final ConstraintLayout lnTextShadow;

  @n0_2
  public final LinearLayout lnTextSpace;

  @n0_2
  public final ConstraintLayout lnTextStroke;

  @n0_2
  public final LinearLayout lnTextStyle;

  @n0_2
  public final RecyclerView rvTextBackground;

  @n0_2
  public final RecyclerView rvTextColor;

  @n0_2
  public final RecyclerView rvTextShadow;

  @n0_2
  public final RecyclerView rvTextStroke;

  @n0_2
  public final RecyclerView rvTextTemplate;

  @n0_2
  public final Slider sbDx;

  @n0_2
  public final Slider sbDy;

  @n0_2
  public final Slider sbSpaceHorizontal;

  @n0_2
  public final Slider sbSpaceVertical;

  @n0_2
  public final SeekBar sbTextBackground;

  @n0_2
  public final SeekBar sbTextColor;

  @n0_2
  public final Slider sbTextShadowAlpha;

  @n0_2
  public final Slider sbTextShadowRadius;

  @n0_2
  public final SeekBar sbTextStroke;

  @n0_2
  public final TextView tvTextBackground;

  @n0_2
  public final TextView tvTextColor;

  @n0_2
  public final TextView tvTextStroke;

  /**
   * This constructor only assigns and does no null checks. The non-null guarantee comes from bind,
   * which never constructs an instance while any view is missing.
   */
  public LayoutTextEditBinding(@n0_2 ConstraintLayout rootView, @n0_2 TextView btnAlign,
      @n0_2 ImageView btnAlignCenter, @n0_2 ImageView btnAlignLeft,
      @n0_2 ImageView btnAlignRight, @n0_2 TextView btnBackground,
      @n0_2 ImageView btnBold, @n0_2 ImageView btnItalic, @n0_2 TextView btnShadow,
      @n0_2 TextView btnStroke, @n0_2 TextView btnText, @n0_2 ImageView btnUnderline,
      @n0_2 ConstraintLayout container, @n0_2 LinearLayout linearLayout2,
      @n0_2 LinearLayout linearLayout3, @n0_2 ConstraintLayout lnAlign,
      @n0_2 LinearLayout lnSelect, @n0_2 LinearLayout lnTextAlign,
      @n0_2 ConstraintLayout lnTextBackground, @n0_2 ConstraintLayout lnTextColor,
      @n0_2 ConstraintLayout lnTextShadow, @n0_2 LinearLayout lnTextSpace,
      @n0_2 ConstraintLayout lnTextStroke, @n0_2 LinearLayout lnTextStyle,
      @n0_2 RecyclerView rvTextBackground, @n0_2 RecyclerView rvTextColor,
      @n0_2 RecyclerView rvTextShadow, @n0_2 RecyclerView rvTextStroke,
      @n0_2 RecyclerView rvTextTemplate, @n0_2 Slider sbDx, @n0_2 Slider sbDy,
      @n0_2 Slider sbSpaceHorizontal, @n0_2 Slider sbSpaceVertical,
      @n0_2 SeekBar sbTextBackground, @n0_2 SeekBar sbTextColor,
      @n0_2 Slider sbTextShadowAlpha, @n0_2 Slider sbTextShadowRadius,
      @n0_2 SeekBar sbTextStroke, @n0_2 TextView tvTextBackground,
      @n0_2 TextView tvTextColor, @n0_2 TextView tvTextStroke) {
    this.rootView = rootView;
    this.btnAlign = btnAlign;
    this.btnAlignCenter = btnAlignCenter;
    this.btnAlignLeft = btnAlignLeft;
    this.btnAlignRight = btnAlignRight;
    this.btnBackground = btnBackground;
    this.btnBold = btnBold;
    this.btnItalic = btnItalic;
    this.btnShadow = btnShadow;
    this.btnStroke = btnStroke;
    this.btnText = btnText;
    this.btnUnderline = btnUnderline;
    this.container = container;
    this.linearLayout2 = linearLayout2;
    this.linearLayout3 = linearLayout3;
    this.lnAlign = lnAlign;
    this.lnSelect = lnSelect;
    this.lnTextAlign = lnTextAlign;
    this.lnTextBackground = lnTextBackground;
    this.lnTextColor = lnTextColor;
    this.lnTextShadow = lnTextShadow;
    this.lnTextSpace = lnTextSpace;
    this.lnTextStroke = lnTextStroke;
    this.lnTextStyle = lnTextStyle;
    this.rvTextBackground = rvTextBackground;
    this.rvTextColor = rvTextColor;
    this.rvTextShadow = rvTextShadow;
    this.rvTextStroke = rvTextStroke;
    this.rvTextTemplate = rvTextTemplate;
    this.sbDx = sbDx;
    this.sbDy = sbDy;
    this.sbSpaceHorizontal = sbSpaceHorizontal;
    this.sbSpaceVertical = sbSpaceVertical;
    this.sbTextBackground = sbTextBackground;
    this.sbTextColor = sbTextColor;
    this.sbTextShadowAlpha = sbTextShadowAlpha;
    this.sbTextShadowRadius = sbTextShadowRadius;
    this.sbTextStroke = sbTextStroke;
    this.tvTextBackground = tvTextBackground;
    this.tvTextColor = tvTextColor;
    this.tvTextStroke = tvTextStroke;
  }

  /**
   * Returns the root given to the constructor, never one of its children.
   */
  @Override
  @n0_2
  public ConstraintLayout g() {
    return rootView;
  }

  /**
   * The resulting tree is detached; the caller must add g() to a hierarchy itself.
   */
  @n0_2
  public static LayoutTextEditBinding inflate(@n0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. If it is true with a null parent,
   * addView throws.
   */
  @n0_2
  public static LayoutTextEditBinding inflate(@n0_2 LayoutInflater inflater,
      @p0_2 ViewGroup parent, boolean attachToParent) {
    // parent is still passed so the inflater can create layout params from it. Attaching is done
    // by hand below, so bind always receives this layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.layout_text_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds each required child by ID in a fixed order and throws at the first one that is absent.
   * rootView must be a ConstraintLayout because it is cast for container and again for rootView;
   * any other type fails with ClassCastException instead of the missing-view message.
   */
  @n0_2
  public static LayoutTextEditBinding bind(@n0_2 View rootView) {
    // id always holds the ID of the lookup in progress, so after a break it identifies the view
    // that was not found.
    int id;
    // Any break leaves this block and falls through to the throw. Only a complete pass reaches the
    // return.
    missingId: {
      id = R.id.btnAlign;
      TextView btnAlign = (TextView) c_2.a(rootView, id);
      if (btnAlign == null) {
        break missingId;
      }

      id = R.id.btnAlignCenter;
      ImageView btnAlignCenter = (ImageView) c_2.a(rootView, id);
      if (btnAlignCenter == null) {
        break missingId;
      }

      id = R.id.btnAlignLeft;
      ImageView btnAlignLeft = (ImageView) c_2.a(rootView, id);
      if (btnAlignLeft == null) {
        break missingId;
      }

      id = R.id.btnAlignRight;
      ImageView btnAlignRight = (ImageView) c_2.a(rootView, id);
      if (btnAlignRight == null) {
        break missingId;
      }

      id = R.id.btnBackground;
      TextView btnBackground = (TextView) c_2.a(rootView, id);
      if (btnBackground == null) {
        break missingId;
      }

      id = R.id.btnBold;
      ImageView btnBold = (ImageView) c_2.a(rootView, id);
      if (btnBold == null) {
        break missingId;
      }

      id = R.id.btnItalic;
      ImageView btnItalic = (ImageView) c_2.a(rootView, id);
      if (btnItalic == null) {
        break missingId;
      }

      id = R.id.btnShadow;
      TextView btnShadow = (TextView) c_2.a(rootView, id);
      if (btnShadow == null) {
        break missingId;
      }

      id = R.id.btnStroke;
      TextView btnStroke = (TextView) c_2.a(rootView, id);
      if (btnStroke == null) {
        break missingId;
      }

      id = R.id.btnText;
      TextView btnText = (TextView) c_2.a(rootView, id);
      if (btnText == null) {
        break missingId;
      }

      id = R.id.btnUnderline;
      ImageView btnUnderline = (ImageView) c_2.a(rootView, id);
      if (btnUnderline == null) {
        break missingId;
      }

      // This is the root itself, not a lookup, so it cannot be missing. Because the cast sits
      // mid-sequence, a wrong root type is reported only after the eleven views above were all
      // found.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = (LinearLayout) c_2.a(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = (LinearLayout) c_2.a(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.lnAlign;
      ConstraintLayout lnAlign = (ConstraintLayout) c_2.a(rootView, id);
      if (lnAlign == null) {
        break missingId;
      }

      id = R.id.lnSelect;
      LinearLayout lnSelect = (LinearLayout) c_2.a(rootView, id);
      if (lnSelect == null) {
        break missingId;
      }

      id = R.id.lnTextAlign;
      LinearLayout lnTextAlign = (LinearLayout) c_2.a(rootView, id);
      if (lnTextAlign == null) {
        break missingId;
      }

      id = R.id.lnTextBackground;
      ConstraintLayout lnTextBackground = (ConstraintLayout) c_2.a(rootView, id);
      if (lnTextBackground == null) {
        break missingId;
      }

      id = R.id.lnTextColor;
      ConstraintLayout lnTextColor = (ConstraintLayout) c_2.a(rootView, id);
      if (lnTextColor == null) {
        break missingId;
      }

      id = R.id.lnTextShadow;
      ConstraintLayout lnTextShadow = (ConstraintLayout) c_2.a(rootView, id);
      if (lnTextShadow == null) {
        break missingId;
      }

      id = R.id.lnTextSpace;
      LinearLayout lnTextSpace = (LinearLayout) c_2.a(rootView, id);
      if (lnTextSpace == null) {
        break missingId;
      }

      id = R.id.lnTextStroke;
      ConstraintLayout lnTextStroke = (ConstraintLayout) c_2.a(rootView, id);
      if (lnTextStroke == null) {
        break missingId;
      }

      id = R.id.lnTextStyle;
      LinearLayout lnTextStyle = (LinearLayout) c_2.a(rootView, id);
      if (lnTextStyle == null) {
        break missingId;
      }

      id = R.id.rvTextBackground;
      RecyclerView rvTextBackground = (RecyclerView) c_2.a(rootView, id);
      if (rvTextBackground == null) {
        break missingId;
      }

      id = R.id.rvTextColor;
      RecyclerView rvTextColor = (RecyclerView) c_2.a(rootView, id);
      if (rvTextColor == null) {
        break missingId;
      }

      id = R.id.rvTextShadow;
      RecyclerView rvTextShadow = (RecyclerView) c_2.a(rootView, id);
      if (rvTextShadow == null) {
        break missingId;
      }

      id = R.id.rvTextStroke;
      RecyclerView rvTextStroke = (RecyclerView) c_2.a(rootView, id);
      if (rvTextStroke == null) {
        break missingId;
      }

      id = R.id.rvTextTemplate;
      RecyclerView rvTextTemplate = (RecyclerView) c_2.a(rootView, id);
      if (rvTextTemplate == null) {
        break missingId;
      }

      id = R.id.sbDx;
      Slider sbDx = (Slider) c_2.a(rootView, id);
      if (sbDx == null) {
        break missingId;
      }

      id = R.id.sbDy;
      Slider sbDy = (Slider) c_2.a(rootView, id);
      if (sbDy == null) {
        break missingId;
      }

      id = R.id.sbSpaceHorizontal;
      Slider sbSpaceHorizontal = (Slider) c_2.a(rootView, id);
      if (sbSpaceHorizontal == null) {
        break missingId;
      }

      id = R.id.sbSpaceVertical;
      Slider sbSpaceVertical = (Slider) c_2.a(rootView, id);
      if (sbSpaceVertical == null) {
        break missingId;
      }

      id = R.id.sbTextBackground;
      SeekBar sbTextBackground = (SeekBar) c_2.a(rootView, id);
      if (sbTextBackground == null) {
        break missingId;
      }

      id = R.id.sbTextColor;
      SeekBar sbTextColor = (SeekBar) c_2.a(rootView, id);
      if (sbTextColor == null) {
        break missingId;
      }

      id = R.id.sbTextShadowAlpha;
      Slider sbTextShadowAlpha = (Slider) c_2.a(rootView, id);
      if (sbTextShadowAlpha == null) {
        break missingId;
      }

      id = R.id.sbTextShadowRadius;
      Slider sbTextShadowRadius = (Slider) c_2.a(rootView, id);
      if (sbTextShadowRadius == null) {
        break missingId;
      }

      id = R.id.sbTextStroke;
      SeekBar sbTextStroke = (SeekBar) c_2.a(rootView, id);
      if (sbTextStroke == null) {
        break missingId;
      }

      id = R.id.tvTextBackground;
      TextView tvTextBackground = (TextView) c_2.a(rootView, id);
      if (tvTextBackground == null) {
        break missingId;
      }

      id = R.id.tvTextColor;
      TextView tvTextColor = (TextView) c_2.a(rootView, id);
      if (tvTextColor == null) {
        break missingId;
      }

      id = R.id.tvTextStroke;
      TextView tvTextStroke = (TextView) c_2.a(rootView, id);
      if (tvTextStroke == null) {
        break missingId;
      }

      // Every argument here is non-null, since each lookup above either succeeded or broke out of
      // the block.
      return new LayoutTextEditBinding((ConstraintLayout) rootView, btnAlign, btnAlignCenter,
          btnAlignLeft, btnAlignRight, btnBackground, btnBold, btnItalic, btnShadow, btnStroke,
          btnText, btnUnderline, container, linearLayout2, linearLayout3, lnAlign, lnSelect,
          lnTextAlign, lnTextBackground, lnTextColor, lnTextShadow, lnTextSpace, lnTextStroke,
          lnTextStyle, rvTextBackground, rvTextColor, rvTextShadow, rvTextStroke, rvTextTemplate,
          sbDx, sbDy, sbSpaceHorizontal, sbSpaceVertical, sbTextBackground, sbTextColor,
          sbTextShadowAlpha, sbTextShadowRadius, sbTextStroke, tvTextBackground, tvTextColor,
          tvTextStroke);
    }
    // Converts the numeric ID into its resource name so the message shows which view the layout
    // lacks. A layout edit that drops or renames any ID above surfaces here at bind time, not as a
    // later null dereference.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
