/*
 * Gives typed access to the views of the layout_text_edit layout, whose root is a ConstraintLayout
 * holding RecyclerViews, SeekBar and material Slider controls, and a set of button and section
 * views. inflate builds the tree and passes the root to bind. bind searches for thirty-nine
 * descendants by id in a fixed order and builds the binding only when every one is present. The
 * root itself is exposed twice, as rootView and as container: bind casts it rather than searching
 * for it. If a lookup fails, bind throws with the resource name of the first missing id.
 */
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Immutable holder: every field is final and set once, so one instance refers to exactly one
 * inflated tree.
 */
public final class LayoutTextEditBinding implements ViewBinding {
  /**
   * The root view; container points to this same object, and getRoot returns it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView btnAlign;

  @NonNull
  public final ImageView btnAlignCenter;

  @NonNull
  public final ImageView btnAlignLeft;

  @NonNull
  public final ImageView btnAlignRight;

  @NonNull
  public final TextView btnBackground;

  @NonNull
  public final ImageView btnBold;

  @NonNull
  public final ImageView btnItalic;

  @NonNull
  public final TextView btnShadow;

  @NonNull
  public final TextView btnStroke;

  @NonNull
  public final TextView btnText;

  @NonNull
  public final ImageView btnUnderline;

  /**
   * Same object as rootView, because bind fills both from the one view it was given. A change made
   * through either reference affects the same layout.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final ConstraintLayout lnAlign;

  @NonNull
  public final LinearLayout lnSelect;

  @NonNull
  public final LinearLayout lnTextAlign;

  @NonNull
  public final ConstraintLayout lnTextBackground;

  @NonNull
  public final ConstraintLayout lnTextColor;

  @NonNull
  public final ConstraintLayout lnTextShadow;

  @NonNull
  public final LinearLayout lnTextSpace;

  @NonNull
  public final ConstraintLayout lnTextStroke;

  @NonNull
  public final LinearLayout lnTextStyle;

  /**
   * This class sets no adapter on any of the five RecyclerViews. Whoever holds the binding must
   * supply one before they show items.
   */
  @NonNull
  public final RecyclerView rvTextBackground;

  @NonNull
  public final RecyclerView rvTextColor;

  @NonNull
  public final RecyclerView rvTextShadow;

  @NonNull
  public final RecyclerView rvTextStroke;

  @NonNull
  public final RecyclerView rvTextTemplate;

  /**
   * sbDx, sbDy, the two spacing controls and the two shadow controls are material Slider widgets.
   * They report float values through Slider listeners, so wiring code must not treat them like the
   * SeekBar fields.
   */
  @NonNull
  public final Slider sbDx;

  @NonNull
  public final Slider sbDy;

  @NonNull
  public final Slider sbSpaceHorizontal;

  @NonNull
  public final Slider sbSpaceVertical;

  /**
   * Only sbTextBackground, sbTextColor and sbTextStroke are SeekBars. They report int progress
   * through SeekBar.OnSeekBarChangeListener, unlike the Slider fields.
   */
  @NonNull
  public final SeekBar sbTextBackground;

  @NonNull
  public final SeekBar sbTextColor;

  @NonNull
  public final Slider sbTextShadowAlpha;

  @NonNull
  public final Slider sbTextShadowRadius;

  @NonNull
  public final SeekBar sbTextStroke;

  @NonNull
  public final TextView tvTextBackground;

  @NonNull
  public final TextView tvTextColor;

  @NonNull
  public final TextView tvTextStroke;

  /**
   * Takes its references in a fixed positional order that bind must match exactly. Many
   * neighbouring parameters share a type (TextView, ImageView, LinearLayout, ConstraintLayout), so
   * swapping two of them still compiles but would bind the wrong view to a field.
   */
  public LayoutTextEditBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnAlign,
      @NonNull ImageView btnAlignCenter, @NonNull ImageView btnAlignLeft,
      @NonNull ImageView btnAlignRight, @NonNull TextView btnBackground,
      @NonNull ImageView btnBold, @NonNull ImageView btnItalic, @NonNull TextView btnShadow,
      @NonNull TextView btnStroke, @NonNull TextView btnText, @NonNull ImageView btnUnderline,
      @NonNull ConstraintLayout container, @NonNull LinearLayout linearLayout2,
      @NonNull LinearLayout linearLayout3, @NonNull ConstraintLayout lnAlign,
      @NonNull LinearLayout lnSelect, @NonNull LinearLayout lnTextAlign,
      @NonNull ConstraintLayout lnTextBackground, @NonNull ConstraintLayout lnTextColor,
      @NonNull ConstraintLayout lnTextShadow, @NonNull LinearLayout lnTextSpace,
      @NonNull ConstraintLayout lnTextStroke, @NonNull LinearLayout lnTextStyle,
      @NonNull RecyclerView rvTextBackground, @NonNull RecyclerView rvTextColor,
      @NonNull RecyclerView rvTextShadow, @NonNull RecyclerView rvTextStroke,
      @NonNull RecyclerView rvTextTemplate, @NonNull Slider sbDx, @NonNull Slider sbDy,
      @NonNull Slider sbSpaceHorizontal, @NonNull Slider sbSpaceVertical,
      @NonNull SeekBar sbTextBackground, @NonNull SeekBar sbTextColor,
      @NonNull Slider sbTextShadowAlpha, @NonNull Slider sbTextShadowRadius,
      @NonNull SeekBar sbTextStroke, @NonNull TextView tvTextBackground,
      @NonNull TextView tvTextColor, @NonNull TextView tvTextStroke) {
    // Fields keep the caller's references directly; the views themselves are not copied.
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
   * Returns the same object that rootView and container hold.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTextEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTextEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. It then uses parent, when present, only for
    // layout parameters. Attaching by hand below keeps the layout's own root as the view handed to
    // bind.
    View root = inflater.inflate(R.layout.layout_text_edit, parent, false);
    // A true attachToParent with a null parent makes addView throw a NullPointerException, so
    // callers must supply a parent whenever they ask to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTextEditBinding bind(@NonNull View rootView) {
    // Set to each id just before its lookup, so after a break it holds the id of the first view
    // that was missing.
    int id;
    // Any failed lookup exits this labeled block to the error code after it. The return inside
    // runs only when all thirty-nine lookups succeed.
    missingId: {
      id = R.id.btnAlign;
      // Order matters for the error message. For example, if btnAlign is present but
      // btnAlignCenter is missing, the block exits with id equal to R.id.btnAlignCenter and no
      // later lookup runs.
      TextView btnAlign = ViewBindings.findChildViewById(rootView, id);
      if (btnAlign == null) {
        break missingId;
      }

      id = R.id.btnAlignCenter;
      ImageView btnAlignCenter = ViewBindings.findChildViewById(rootView, id);
      if (btnAlignCenter == null) {
        break missingId;
      }

      id = R.id.btnAlignLeft;
      ImageView btnAlignLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnAlignLeft == null) {
        break missingId;
      }

      id = R.id.btnAlignRight;
      ImageView btnAlignRight = ViewBindings.findChildViewById(rootView, id);
      if (btnAlignRight == null) {
        break missingId;
      }

      id = R.id.btnBackground;
      TextView btnBackground = ViewBindings.findChildViewById(rootView, id);
      if (btnBackground == null) {
        break missingId;
      }

      id = R.id.btnBold;
      ImageView btnBold = ViewBindings.findChildViewById(rootView, id);
      if (btnBold == null) {
        break missingId;
      }

      id = R.id.btnItalic;
      ImageView btnItalic = ViewBindings.findChildViewById(rootView, id);
      if (btnItalic == null) {
        break missingId;
      }

      id = R.id.btnShadow;
      TextView btnShadow = ViewBindings.findChildViewById(rootView, id);
      if (btnShadow == null) {
        break missingId;
      }

      id = R.id.btnStroke;
      TextView btnStroke = ViewBindings.findChildViewById(rootView, id);
      if (btnStroke == null) {
        break missingId;
      }

      id = R.id.btnText;
      TextView btnText = ViewBindings.findChildViewById(rootView, id);
      if (btnText == null) {
        break missingId;
      }

      id = R.id.btnUnderline;
      ImageView btnUnderline = ViewBindings.findChildViewById(rootView, id);
      if (btnUnderline == null) {
        break missingId;
      }

      // container is the root itself, cast rather than searched for. The cast runs here, in the
      // middle of the lookups. A root that is not a ConstraintLayout therefore throws
      // ClassCastException only if the eleven lookups above all succeed; a missing view among
      // those eleven is reported first.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.lnAlign;
      ConstraintLayout lnAlign = ViewBindings.findChildViewById(rootView, id);
      if (lnAlign == null) {
        break missingId;
      }

      id = R.id.lnSelect;
      LinearLayout lnSelect = ViewBindings.findChildViewById(rootView, id);
      if (lnSelect == null) {
        break missingId;
      }

      id = R.id.lnTextAlign;
      LinearLayout lnTextAlign = ViewBindings.findChildViewById(rootView, id);
      if (lnTextAlign == null) {
        break missingId;
      }

      id = R.id.lnTextBackground;
      ConstraintLayout lnTextBackground = ViewBindings.findChildViewById(rootView, id);
      if (lnTextBackground == null) {
        break missingId;
      }

      id = R.id.lnTextColor;
      ConstraintLayout lnTextColor = ViewBindings.findChildViewById(rootView, id);
      if (lnTextColor == null) {
        break missingId;
      }

      id = R.id.lnTextShadow;
      ConstraintLayout lnTextShadow = ViewBindings.findChildViewById(rootView, id);
      if (lnTextShadow == null) {
        break missingId;
      }

      id = R.id.lnTextSpace;
      LinearLayout lnTextSpace = ViewBindings.findChildViewById(rootView, id);
      if (lnTextSpace == null) {
        break missingId;
      }

      id = R.id.lnTextStroke;
      ConstraintLayout lnTextStroke = ViewBindings.findChildViewById(rootView, id);
      if (lnTextStroke == null) {
        break missingId;
      }

      id = R.id.lnTextStyle;
      LinearLayout lnTextStyle = ViewBindings.findChildViewById(rootView, id);
      if (lnTextStyle == null) {
        break missingId;
      }

      // The five RecyclerViews are looked up one after another; if any of them is absent, every
      // Slider and SeekBar lookup below is skipped.
      id = R.id.rvTextBackground;
      RecyclerView rvTextBackground = ViewBindings.findChildViewById(rootView, id);
      if (rvTextBackground == null) {
        break missingId;
      }

      id = R.id.rvTextColor;
      RecyclerView rvTextColor = ViewBindings.findChildViewById(rootView, id);
      if (rvTextColor == null) {
        break missingId;
      }

      id = R.id.rvTextShadow;
      RecyclerView rvTextShadow = ViewBindings.findChildViewById(rootView, id);
      if (rvTextShadow == null) {
        break missingId;
      }

      id = R.id.rvTextStroke;
      RecyclerView rvTextStroke = ViewBindings.findChildViewById(rootView, id);
      if (rvTextStroke == null) {
        break missingId;
      }

      id = R.id.rvTextTemplate;
      RecyclerView rvTextTemplate = ViewBindings.findChildViewById(rootView, id);
      if (rvTextTemplate == null) {
        break missingId;
      }

      id = R.id.sbDx;
      Slider sbDx = ViewBindings.findChildViewById(rootView, id);
      if (sbDx == null) {
        break missingId;
      }

      id = R.id.sbDy;
      Slider sbDy = ViewBindings.findChildViewById(rootView, id);
      if (sbDy == null) {
        break missingId;
      }

      id = R.id.sbSpaceHorizontal;
      Slider sbSpaceHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (sbSpaceHorizontal == null) {
        break missingId;
      }

      id = R.id.sbSpaceVertical;
      Slider sbSpaceVertical = ViewBindings.findChildViewById(rootView, id);
      if (sbSpaceVertical == null) {
        break missingId;
      }

      id = R.id.sbTextBackground;
      SeekBar sbTextBackground = ViewBindings.findChildViewById(rootView, id);
      if (sbTextBackground == null) {
        break missingId;
      }

      id = R.id.sbTextColor;
      SeekBar sbTextColor = ViewBindings.findChildViewById(rootView, id);
      if (sbTextColor == null) {
        break missingId;
      }

      id = R.id.sbTextShadowAlpha;
      Slider sbTextShadowAlpha = ViewBindings.findChildViewById(rootView, id);
      if (sbTextShadowAlpha == null) {
        break missingId;
      }

      id = R.id.sbTextShadowRadius;
      Slider sbTextShadowRadius = ViewBindings.findChildViewById(rootView, id);
      if (sbTextShadowRadius == null) {
        break missingId;
      }

      id = R.id.sbTextStroke;
      SeekBar sbTextStroke = ViewBindings.findChildViewById(rootView, id);
      if (sbTextStroke == null) {
        break missingId;
      }

      id = R.id.tvTextBackground;
      TextView tvTextBackground = ViewBindings.findChildViewById(rootView, id);
      if (tvTextBackground == null) {
        break missingId;
      }

      id = R.id.tvTextColor;
      TextView tvTextColor = ViewBindings.findChildViewById(rootView, id);
      if (tvTextColor == null) {
        break missingId;
      }

      id = R.id.tvTextStroke;
      TextView tvTextStroke = ViewBindings.findChildViewById(rootView, id);
      if (tvTextStroke == null) {
        break missingId;
      }

      // rootView is cast again here. It is the same object as container, so both fields share one
      // reference.
      return new LayoutTextEditBinding((ConstraintLayout) rootView, btnAlign, btnAlignCenter,
          btnAlignLeft, btnAlignRight, btnBackground, btnBold, btnItalic, btnShadow, btnStroke,
          btnText, btnUnderline, container, linearLayout2, linearLayout3, lnAlign, lnSelect,
          lnTextAlign, lnTextBackground, lnTextColor, lnTextShadow, lnTextSpace, lnTextStroke,
          lnTextStyle, rvTextBackground, rvTextColor, rvTextShadow, rvTextStroke, rvTextTemplate,
          sbDx, sbDy, sbSpaceHorizontal, sbSpaceVertical, sbTextBackground, sbTextColor,
          sbTextShadowAlpha, sbTextShadowRadius, sbTextStroke, tvTextBackground, tvTextColor,
          tvTextStroke);
    }
    // getResourceName gives the id's package:type/name form, so the message names the missing view
    // rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // bind throws instead of returning null, so a caller never receives a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
