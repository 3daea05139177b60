/*
 * Gives typed access to the views of the erase screen's layout, resource activity_erase, after
 * that layout is inflated or handed in. The inflate methods build the view tree and pass its root
 * to bind. bind looks up each required child by resource id, wraps five sub-trees in their own
 * binding objects, and then creates one immutable holder. That holder exposes every view as a
 * final non-null field. If any id is absent, bind stops at the first one it misses and throws
 * instead of returning a partial object, so callers never see a half-filled binding. getRoot
 * returns the root view for placing on screen.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanbenix.adsmodule.MyBannerView;
import com.lanbenix.backgrounderaser.R;
import com.lanbenix.backgrounderaser.ui.view.DrawingView;
import com.lanbenix.backgrounderaser.ui.view.ImageCroppingView;
import com.lanbenix.backgrounderaser.ui.view.ShaderView;
import com.lanbenix.sticker.StickerView;
import com.lanbenix.sticker.colorpicker.ColorPickerView;
import com.google.android.material.card.MaterialCardView;

/**
 * Immutable holder: each field is assigned once in the constructor and never changed afterwards,
 * so the references stay valid for the binding's whole life. The views themselves are live and can
 * still be changed by callers.
 */
public final class ActivityEraseBinding implements ViewBinding {
    /**
     * The layout's root view, also returned by getRoot. bind casts its argument to
     * CoordinatorLayout, so a root of any other type fails with ClassCastException before this
     * field can be set.
     */
    @NonNull
    public final CoordinatorLayout rootView;

    /**
     * Declared as the custom MyBannerView type, so the view under R.id.banner must be that class
     * or a subclass, or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final MyBannerView banner;

    /**
     * A nested binding rather than a plain view: bind finds the view under
     * R.id.bottomSheetBackground and passes it to BottomSheetBackgroundBinding.bind. Its own child
     * views are reached through this object, not through fields here.
     */
    @NonNull
    public final BottomSheetBackgroundBinding bottomSheetBackground;

    /**
     * A MaterialCardView, so card features such as stroke and corner radius are available through
     * this field without a cast.
     */
    @NonNull
    public final MaterialCardView btnBackground;

    @NonNull
    public final ImageView btnCircleBrush;

    @NonNull
    public final ImageView btnClose;

    @NonNull
    public final ImageView btnClosePreview;

    /**
     * Typed as LinearLayout even though its name starts with btn. Click handling therefore has to
     * be attached to the layout itself, and the layout must declare a LinearLayout under this id.
     */
    @NonNull
    public final LinearLayout btnFinishBackground;

    @NonNull
    public final ImageView btnFinishClose;

    @NonNull
    public final LinearLayout btnFinishFrame;

    @NonNull
    public final LinearLayout btnFinishOutline;

    @NonNull
    public final LinearLayout btnFinishText;

    @NonNull
    public final ImageView btnGuide;

    /**
     * Declared as TextView despite the btn prefix. The layout must put a TextView or subclass
     * under R.id.btnLayerDown; any other view type makes bind throw ClassCastException.
     */
    @NonNull
    public final TextView btnLayerDown;

    @NonNull
    public final TextView btnLayerUp;

    @NonNull
    public final ImageView btnNext;

    @NonNull
    public final MaterialCardView btnPreview;

    @NonNull
    public final LinearLayout btnRedo;

    /**
     * One of the few controls typed as android.widget.Button. Most other btn fields are ImageView,
     * LinearLayout, TextView or card types, so code that changes a control's type in the layout
     * must also change the field type here.
     */
    @NonNull
    public final Button btnSave;

    @NonNull
    public final ImageView btnShapeClose;

    @NonNull
    public final ImageView btnShapeDone;

    /**
     * The first of six CardView fields, btnSmooth0 to btnSmooth5. Each has its own id and its own
     * lookup in bind, so adding or removing one means changing the field, the constructor
     * parameter, the lookup and the constructor call together.
     */
    @NonNull
    public final CardView btnSmooth0;

    @NonNull
    public final CardView btnSmooth1;

    @NonNull
    public final CardView btnSmooth2;

    @NonNull
    public final CardView btnSmooth3;

    @NonNull
    public final CardView btnSmooth4;

    @NonNull
    public final CardView btnSmooth5;

    @NonNull
    public final ImageView btnSquareBrush;

    @NonNull
    public final LinearLayout btnUndo;

    /**
     * The cl prefix matches the declared type here, ConstraintLayout. Other fields with this
     * prefix do not always follow it.
     */
    @NonNull
    public final ConstraintLayout clFinish;

    @NonNull
    public final ConstraintLayout clMain;

    @NonNull
    public final ConstraintLayout clPreview;

    @NonNull
    public final ConstraintLayout clShape;

    /**
     * Named with the cl prefix but declared as LinearLayout. The field type, not the name, is what
     * bind checks against the layout's view.
     */
    @NonNull
    public final LinearLayout clShapeList;

    @NonNull
    public final ColorPickerView colorPickerView;

    @NonNull
    public final ConstraintLayout constraintLayout;

    /**
     * Custom cropping view, and the field name does not match the class name. The layout must hold
     * an ImageCroppingView under R.id.cropImageView.
     */
    @NonNull
    public final ImageCroppingView cropImageView;

    @NonNull
    public final DrawingView drawingView;

    @NonNull
    public final FrameLayout fragmentHost;

    /**
     * Held only as a plain View, so no subclass API is reachable without a cast. Its id is
     * R.id.frame_space, and the field name is the camel-case form of that id.
     */
    @NonNull
    public final View frameSpace;

    /**
     * Nested binding built from the view under R.id.frameToolbar. The raw view is not kept; it is
     * reached through this object's getRoot.
     */
    @NonNull
    public final FrameToolbarBinding frameToolbar;

    @NonNull
    public final ImageView imgBackground;

    @NonNull
    public final ImageView imgBackgroundCrop;

    @NonNull
    public final ImageView imgButtonBackground;

    @NonNull
    public final ImageView imgButtonPreview;

    @NonNull
    public final ImageView imgEraseBackground;

    @NonNull
    public final ImageView imgFinishBackground;

    @NonNull
    public final ImageView imgPreview;

    @NonNull
    public final ImageView imgRedo;

    @NonNull
    public final ImageView imgStickerBackground;

    @NonNull
    public final ImageView imgUndo;

    /**
     * The field name comes from the id R.id.layoutCrop, while the type LayoutCropBackgroundBinding
     * comes from the included layout. That is why the two names differ.
     */
    @NonNull
    public final LayoutCropBackgroundBinding layoutCrop;

    /**
     * Built by AddTextBinding.bind from the view found under R.id.layoutText. Only the wrapper is
     * stored, not the raw view.
     */
    @NonNull
    public final AddTextBinding layoutText;

    /**
     * A plain View like frameSpace and shapeLine. Only the View API is available through these
     * three fields.
     */
    @NonNull
    public final View line;

    @NonNull
    public final LinearLayout lnBrushShape;

    @NonNull
    public final LinearLayout lnFinishButton;

    @NonNull
    public final LinearLayout lnLayer;

    @NonNull
    public final LinearLayout lnOutlineSeekbar;

    @NonNull
    public final LinearLayout lnSeekbar;

    @NonNull
    public final LinearLayout lnSmooth;

    @NonNull
    public final LinearLayout lnUndoRedo;

    @NonNull
    public final OutlineToolbarBinding outlineToolbar;

    /**
     * Declared as FrameLayout despite the rl prefix that other RelativeLayout fields use. The
     * field type here is what has to match the layout.
     */
    @NonNull
    public final FrameLayout rlFinishContent;

    @NonNull
    public final RelativeLayout rlFinishHeader;

    @NonNull
    public final RelativeLayout rlHeader;

    @NonNull
    public final RelativeLayout rlMain;

    @NonNull
    public final RelativeLayout rlMainParent;

    @NonNull
    public final RelativeLayout rlShapeToolbar;

    /**
     * Only the RecyclerView reference is stored here. No adapter or layout manager is set in this
     * class, so the caller must supply both before any items show.
     */
    @NonNull
    public final RecyclerView rvNavigation;

    @NonNull
    public final RecyclerView rvShape;

    @NonNull
    public final RecyclerView rvShapeCategory;

    /**
     * Stored as found. This class sets no range, progress or change listener on this or the other
     * two SeekBar fields.
     */
    @NonNull
    public final SeekBar sbOffset;

    @NonNull
    public final SeekBar sbOutlineStroke;

    @NonNull
    public final SeekBar sbSize;

    /**
     * Custom ShaderView. Like the other custom views, it must be on the runtime classpath with
     * that exact class for the cast in bind to succeed.
     */
    @NonNull
    public final ShaderView shaderView;

    @NonNull
    public final View shapeLine;

    /**
     * StickerView from the sticker library. Only the reference is kept; this class sets up none of
     * its state.
     */
    @NonNull
    public final StickerView stickerView;

    /**
     * tvOffset and tvOffsetValue are two separate TextViews with separate ids. Setting text on one
     * does not change the other.
     */
    @NonNull
    public final TextView tvOffset;

    @NonNull
    public final TextView tvOffsetValue;

    @NonNull
    public final TextView tvOutlineStroke;

    @NonNull
    public final TextView tvRedo;

    @NonNull
    public final TextView tvSize;

    @NonNull
    public final TextView tvSizeValue;

    @NonNull
    public final TextView tvUndo;

    @NonNull
    public final TextView txtShape;

    public ActivityEraseBinding(@NonNull CoordinatorLayout rootView,
            @NonNull MyBannerView banner, @NonNull BottomSheetBackgroundBinding bottomSheetBackground,
            @NonNull MaterialCardView btnBackground, @NonNull ImageView btnCircleBrush,
            @NonNull ImageView btnClose, @NonNull ImageView btnClosePreview,
            @NonNull LinearLayout btnFinishBackground, @NonNull ImageView btnFinishClose,
            @NonNull LinearLayout btnFinishFrame, @NonNull LinearLayout btnFinishOutline,
            @NonNull LinearLayout btnFinishText, @NonNull ImageView btnGuide,
            @NonNull TextView btnLayerDown, @NonNull TextView btnLayerUp, @NonNull ImageView btnNext,
            @NonNull MaterialCardView btnPreview, @NonNull LinearLayout btnRedo,
            @NonNull Button btnSave, @NonNull ImageView btnShapeClose,
            @NonNull ImageView btnShapeDone, @NonNull CardView btnSmooth0,
            @NonNull CardView btnSmooth1, @NonNull CardView btnSmooth2,
            @NonNull CardView btnSmooth3, @NonNull CardView btnSmooth4,
            @NonNull CardView btnSmooth5, @NonNull ImageView btnSquareBrush,
            @NonNull LinearLayout btnUndo, @NonNull ConstraintLayout clFinish,
            @NonNull ConstraintLayout clMain, @NonNull ConstraintLayout clPreview,
            @NonNull ConstraintLayout clShape, @NonNull LinearLayout clShapeList,
            @NonNull ColorPickerView colorPickerView, @NonNull ConstraintLayout constraintLayout,
            @NonNull ImageCroppingView cropImageView, @NonNull DrawingView drawingView,
            @NonNull FrameLayout fragmentHost, @NonNull View frameSpace,
            @NonNull FrameToolbarBinding frameToolbar, @NonNull ImageView imgBackground,
            @NonNull ImageView imgBackgroundCrop, @NonNull ImageView imgButtonBackground,
            @NonNull ImageView imgButtonPreview, @NonNull ImageView imgEraseBackground,
            @NonNull ImageView imgFinishBackground, @NonNull ImageView imgPreview,
            @NonNull ImageView imgRedo, @NonNull ImageView imgStickerBackground,
            @NonNull ImageView imgUndo, @NonNull LayoutCropBackgroundBinding layoutCrop,
            @NonNull AddTextBinding layoutText, @NonNull View line,
            @NonNull LinearLayout lnBrushShape, @NonNull LinearLayout lnFinishButton,
            @NonNull LinearLayout lnLayer, @NonNull LinearLayout lnOutlineSeekbar,
            @NonNull LinearLayout lnSeekbar, @NonNull LinearLayout lnSmooth,
            @NonNull LinearLayout lnUndoRedo, @NonNull OutlineToolbarBinding outlineToolbar,
            @NonNull FrameLayout rlFinishContent, @NonNull RelativeLayout rlFinishHeader,
            @NonNull RelativeLayout rlHeader, @NonNull RelativeLayout rlMain,
            @NonNull RelativeLayout rlMainParent, @NonNull RelativeLayout rlShapeToolbar,
            @NonNull RecyclerView rvNavigation, @NonNull RecyclerView rvShape,
            @NonNull RecyclerView rvShapeCategory, @NonNull SeekBar sbOffset,
            @NonNull SeekBar sbOutlineStroke, @NonNull SeekBar sbSize,
            @NonNull ShaderView shaderView, @NonNull View shapeLine,
            @NonNull StickerView stickerView, @NonNull TextView tvOffset,
            @NonNull TextView tvOffsetValue, @NonNull TextView tvOutlineStroke,
            @NonNull TextView tvRedo, @NonNull TextView tvSize, @NonNull TextView tvSizeValue,
            @NonNull TextView tvUndo, @NonNull TextView txtShape) {
        // Plain field assignments. Their order does not matter because none of them reads another
        // field.
        this.rootView = rootView;
        this.banner = banner;
        this.bottomSheetBackground = bottomSheetBackground;
        this.btnBackground = btnBackground;
        this.btnCircleBrush = btnCircleBrush;
        this.btnClose = btnClose;
        this.btnClosePreview = btnClosePreview;
        this.btnFinishBackground = btnFinishBackground;
        this.btnFinishClose = btnFinishClose;
        this.btnFinishFrame = btnFinishFrame;
        this.btnFinishOutline = btnFinishOutline;
        this.btnFinishText = btnFinishText;
        this.btnGuide = btnGuide;
        this.btnLayerDown = btnLayerDown;
        this.btnLayerUp = btnLayerUp;
        this.btnNext = btnNext;
        this.btnPreview = btnPreview;
        this.btnRedo = btnRedo;
        this.btnSave = btnSave;
        this.btnShapeClose = btnShapeClose;
        this.btnShapeDone = btnShapeDone;
        this.btnSmooth0 = btnSmooth0;
        this.btnSmooth1 = btnSmooth1;
        this.btnSmooth2 = btnSmooth2;
        this.btnSmooth3 = btnSmooth3;
        this.btnSmooth4 = btnSmooth4;
        this.btnSmooth5 = btnSmooth5;
        this.btnSquareBrush = btnSquareBrush;
        this.btnUndo = btnUndo;
        this.clFinish = clFinish;
        this.clMain = clMain;
        this.clPreview = clPreview;
        this.clShape = clShape;
        this.clShapeList = clShapeList;
        this.colorPickerView = colorPickerView;
        this.constraintLayout = constraintLayout;
        this.cropImageView = cropImageView;
        this.drawingView = drawingView;
        this.fragmentHost = fragmentHost;
        this.frameSpace = frameSpace;
        this.frameToolbar = frameToolbar;
        this.imgBackground = imgBackground;
        this.imgBackgroundCrop = imgBackgroundCrop;
        this.imgButtonBackground = imgButtonBackground;
        this.imgButtonPreview = imgButtonPreview;
        this.imgEraseBackground = imgEraseBackground;
        this.imgFinishBackground = imgFinishBackground;
        this.imgPreview = imgPreview;
        this.imgRedo = imgRedo;
        this.imgStickerBackground = imgStickerBackground;
        this.imgUndo = imgUndo;
        this.layoutCrop = layoutCrop;
        this.layoutText = layoutText;
        this.line = line;
        this.lnBrushShape = lnBrushShape;
        this.lnFinishButton = lnFinishButton;
        this.lnLayer = lnLayer;
        this.lnOutlineSeekbar = lnOutlineSeekbar;
        this.lnSeekbar = lnSeekbar;
        this.lnSmooth = lnSmooth;
        this.lnUndoRedo = lnUndoRedo;
        this.outlineToolbar = outlineToolbar;
        this.rlFinishContent = rlFinishContent;
        this.rlFinishHeader = rlFinishHeader;
        this.rlHeader = rlHeader;
        this.rlMain = rlMain;
        this.rlMainParent = rlMainParent;
        this.rlShapeToolbar = rlShapeToolbar;
        this.rvNavigation = rvNavigation;
        this.rvShape = rvShape;
        this.rvShapeCategory = rvShapeCategory;
        this.sbOffset = sbOffset;
        this.sbOutlineStroke = sbOutlineStroke;
        this.sbSize = sbSize;
        this.shaderView = shaderView;
        this.shapeLine = shapeLine;
        this.stickerView = stickerView;
        this.tvOffset = tvOffset;
        this.tvOffsetValue = tvOffsetValue;
        this.tvOutlineStroke = tvOutlineStroke;
        this.tvRedo = tvRedo;
        this.tvSize = tvSize;
        this.tvSizeValue = tvSizeValue;
        this.tvUndo = tvUndo;
        this.txtShape = txtShape;
    }

    /**
     * Returns the root stored at construction, narrowed from View to CoordinatorLayout, so callers
     * get the concrete type without a cast.
     */
    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attaching. With no parent, the inflater cannot build
     * LayoutParams for the root, so the root's layout_ attributes take effect only once some
     * container adds it.
     */
    @NonNull
    public static ActivityEraseBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the three-argument form, so both entry points end in the same bind checks.
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: when attachToParent is true, parent must not be null, because parent.addView
     * is then called on it and a null parent throws NullPointerException.
     */
    @NonNull
    public static ActivityEraseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false to the inflater even when attaching is requested. With true,
        // LayoutInflater returns the parent instead of the inflated root, and bind would then look
        // for child views under the wrong view. Passing parent still lets the inflater create
        // LayoutParams that match the parent's type.
        View root = inflater.inflate(R.layout.activity_erase, parent, false);
        // The attach step is done by hand after inflation. This gives the same placement as the
        // inflater's own attach while keeping root as the inflated layout's top view.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding happens after any attach, so a missing id surfaces as an exception only after
        // the view is already in parent.
        return bind(root);
    }

    /**
     * Validates the tree under rootView and builds the holder. It either returns a binding whose
     * fields are all non-null or throws NullPointerException naming the first missing id. rootView
     * must be a CoordinatorLayout for the final cast to succeed.
     */
    @NonNull
    public static ActivityEraseBinding bind(@NonNull View rootView) {
        // Every child view is required; the first missing one is reported by its resource name.
        int id;
        // The labeled block lets each failed lookup jump straight past the constructor call to the
        // error code with one break, so there is no nested if per view. Normal completion always
        // leaves through the return inside the block.
        missingId: {
            // id is assigned before each lookup so that, when a break happens, it still holds the
            // id that failed. For example, if only btnSave is absent, id equals R.id.btnSave when
            // control reaches the message code.
            id = R.id.banner;
            // ViewBindings.findChildViewById searches beneath rootView and returns null when no
            // view carries the id. Its generic result is cast to the declared local type on
            // assignment, so a wrong view type throws ClassCastException here instead of giving
            // null. If several views share an id, the first one the search meets is used.
            MyBannerView banner = ViewBindings.findChildViewById(rootView, id);
            // Lookups run in a fixed order and stop at the first null. If both btnClose and tvUndo
            // were missing, only btnClose would be reported, and the later lookups would never
            // run.
            if (banner == null) {
                break missingId;
            }

            id = R.id.bottomSheetBackground;
            // Found as a plain View because it is not stored directly. Only the wrapper built from
            // it on the next step becomes a field.
            View bottomSheetBackground = ViewBindings.findChildViewById(rootView, id);
            if (bottomSheetBackground == null) {
                break missingId;
            }
            // The nested bind runs right after its own null check and before later lookups. Any
            // exception it throws leaves this method at once, before the remaining ids are checked
            // and before the error message code is reached.
            BottomSheetBackgroundBinding bottomSheetBackgroundBinding = BottomSheetBackgroundBinding.bind(bottomSheetBackground);

            id = R.id.btnBackground;
            MaterialCardView btnBackground = ViewBindings.findChildViewById(rootView, id);
            if (btnBackground == null) {
                break missingId;
            }

            id = R.id.btnCircleBrush;
            ImageView btnCircleBrush = ViewBindings.findChildViewById(rootView, id);
            if (btnCircleBrush == null) {
                break missingId;
            }

            id = R.id.btnClose;
            ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.btnClosePreview;
            ImageView btnClosePreview = ViewBindings.findChildViewById(rootView, id);
            if (btnClosePreview == null) {
                break missingId;
            }

            id = R.id.btnFinishBackground;
            LinearLayout btnFinishBackground = ViewBindings.findChildViewById(rootView, id);
            if (btnFinishBackground == null) {
                break missingId;
            }

            id = R.id.btnFinishClose;
            ImageView btnFinishClose = ViewBindings.findChildViewById(rootView, id);
            if (btnFinishClose == null) {
                break missingId;
            }

            id = R.id.btnFinishFrame;
            LinearLayout btnFinishFrame = ViewBindings.findChildViewById(rootView, id);
            if (btnFinishFrame == null) {
                break missingId;
            }

            id = R.id.btnFinishOutline;
            LinearLayout btnFinishOutline = ViewBindings.findChildViewById(rootView, id);
            if (btnFinishOutline == null) {
                break missingId;
            }

            id = R.id.btnFinishText;
            LinearLayout btnFinishText = ViewBindings.findChildViewById(rootView, id);
            if (btnFinishText == null) {
                break missingId;
            }

            id = R.id.btnGuide;
            ImageView btnGuide = ViewBindings.findChildViewById(rootView, id);
            if (btnGuide == null) {
                break missingId;
            }

            id = R.id.btnLayerDown;
            TextView btnLayerDown = ViewBindings.findChildViewById(rootView, id);
            if (btnLayerDown == null) {
                break missingId;
            }

            id = R.id.btnLayerUp;
            TextView btnLayerUp = ViewBindings.findChildViewById(rootView, id);
            if (btnLayerUp == null) {
                break missingId;
            }

            id = R.id.btnNext;
            ImageView btnNext = ViewBindings.findChildViewById(rootView, id);
            if (btnNext == null) {
                break missingId;
            }

            id = R.id.btnPreview;
            MaterialCardView btnPreview = ViewBindings.findChildViewById(rootView, id);
            if (btnPreview == null) {
                break missingId;
            }

            id = R.id.btnRedo;
            LinearLayout btnRedo = ViewBindings.findChildViewById(rootView, id);
            if (btnRedo == null) {
                break missingId;
            }

            id = R.id.btnSave;
            Button btnSave = ViewBindings.findChildViewById(rootView, id);
            if (btnSave == null) {
                break missingId;
            }

            id = R.id.btnShapeClose;
            ImageView btnShapeClose = ViewBindings.findChildViewById(rootView, id);
            if (btnShapeClose == null) {
                break missingId;
            }

            id = R.id.btnShapeDone;
            ImageView btnShapeDone = ViewBindings.findChildViewById(rootView, id);
            if (btnShapeDone == null) {
                break missingId;
            }

            // The six smooth-option cards are looked up one after another in index order, so a
            // missing btnSmooth3 stops the method before btnSmooth4 and btnSmooth5 are checked.
            id = R.id.btnSmooth0;
            CardView btnSmooth0 = ViewBindings.findChildViewById(rootView, id);
            if (btnSmooth0 == null) {
                break missingId;
            }

            id = R.id.btnSmooth1;
            CardView btnSmooth1 = ViewBindings.findChildViewById(rootView, id);
            if (btnSmooth1 == null) {
                break missingId;
            }

            id = R.id.btnSmooth2;
            CardView btnSmooth2 = ViewBindings.findChildViewById(rootView, id);
            if (btnSmooth2 == null) {
                break missingId;
            }

            id = R.id.btnSmooth3;
            CardView btnSmooth3 = ViewBindings.findChildViewById(rootView, id);
            if (btnSmooth3 == null) {
                break missingId;
            }

            id = R.id.btnSmooth4;
            CardView btnSmooth4 = ViewBindings.findChildViewById(rootView, id);
            if (btnSmooth4 == null) {
                break missingId;
            }

            id = R.id.btnSmooth5;
            CardView btnSmooth5 = ViewBindings.findChildViewById(rootView, id);
            if (btnSmooth5 == null) {
                break missingId;
            }

            id = R.id.btnSquareBrush;
            ImageView btnSquareBrush = ViewBindings.findChildViewById(rootView, id);
            if (btnSquareBrush == null) {
                break missingId;
            }

            id = R.id.btnUndo;
            LinearLayout btnUndo = ViewBindings.findChildViewById(rootView, id);
            if (btnUndo == null) {
                break missingId;
            }

            id = R.id.clFinish;
            ConstraintLayout clFinish = ViewBindings.findChildViewById(rootView, id);
            if (clFinish == null) {
                break missingId;
            }

            id = R.id.clMain;
            ConstraintLayout clMain = ViewBindings.findChildViewById(rootView, id);
            if (clMain == null) {
                break missingId;
            }

            id = R.id.clPreview;
            ConstraintLayout clPreview = ViewBindings.findChildViewById(rootView, id);
            if (clPreview == null) {
                break missingId;
            }

            id = R.id.clShape;
            ConstraintLayout clShape = ViewBindings.findChildViewById(rootView, id);
            if (clShape == null) {
                break missingId;
            }

            id = R.id.clShapeList;
            LinearLayout clShapeList = ViewBindings.findChildViewById(rootView, id);
            if (clShapeList == null) {
                break missingId;
            }

            id = R.id.colorPickerView;
            ColorPickerView colorPickerView = ViewBindings.findChildViewById(rootView, id);
            if (colorPickerView == null) {
                break missingId;
            }

            id = R.id.constraintLayout;
            ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout == null) {
                break missingId;
            }

            id = R.id.cropImageView;
            ImageCroppingView cropImageView = ViewBindings.findChildViewById(rootView, id);
            if (cropImageView == null) {
                break missingId;
            }

            id = R.id.drawingView;
            DrawingView drawingView = ViewBindings.findChildViewById(rootView, id);
            if (drawingView == null) {
                break missingId;
            }

            id = R.id.fragmentHost;
            FrameLayout fragmentHost = ViewBindings.findChildViewById(rootView, id);
            if (fragmentHost == null) {
                break missingId;
            }

            // The resource id uses an underscore, frame_space, while the local and field use camel
            // case. Renaming the id in the layout requires changing this reference, not the field
            // name.
            id = R.id.frame_space;
            View frameSpace = ViewBindings.findChildViewById(rootView, id);
            if (frameSpace == null) {
                break missingId;
            }

            id = R.id.frameToolbar;
            View frameToolbar = ViewBindings.findChildViewById(rootView, id);
            if (frameToolbar == null) {
                break missingId;
            }
            // Second nested binding. The same rules apply as for bottomSheetBackground: the raw
            // view is only a stepping stone to FrameToolbarBinding.
            FrameToolbarBinding frameToolbarBinding = FrameToolbarBinding.bind(frameToolbar);

            id = R.id.imgBackground;
            ImageView imgBackground = ViewBindings.findChildViewById(rootView, id);
            if (imgBackground == null) {
                break missingId;
            }

            id = R.id.imgBackgroundCrop;
            ImageView imgBackgroundCrop = ViewBindings.findChildViewById(rootView, id);
            if (imgBackgroundCrop == null) {
                break missingId;
            }

            id = R.id.imgButtonBackground;
            ImageView imgButtonBackground = ViewBindings.findChildViewById(rootView, id);
            if (imgButtonBackground == null) {
                break missingId;
            }

            id = R.id.imgButtonPreview;
            ImageView imgButtonPreview = ViewBindings.findChildViewById(rootView, id);
            if (imgButtonPreview == null) {
                break missingId;
            }

            id = R.id.imgEraseBackground;
            ImageView imgEraseBackground = ViewBindings.findChildViewById(rootView, id);
            if (imgEraseBackground == null) {
                break missingId;
            }

            id = R.id.imgFinishBackground;
            ImageView imgFinishBackground = ViewBindings.findChildViewById(rootView, id);
            if (imgFinishBackground == null) {
                break missingId;
            }

            id = R.id.imgPreview;
            ImageView imgPreview = ViewBindings.findChildViewById(rootView, id);
            if (imgPreview == null) {
                break missingId;
            }

            id = R.id.imgRedo;
            ImageView imgRedo = ViewBindings.findChildViewById(rootView, id);
            if (imgRedo == null) {
                break missingId;
            }

            id = R.id.imgStickerBackground;
            ImageView imgStickerBackground = ViewBindings.findChildViewById(rootView, id);
            if (imgStickerBackground == null) {
                break missingId;
            }

            id = R.id.imgUndo;
            ImageView imgUndo = ViewBindings.findChildViewById(rootView, id);
            if (imgUndo == null) {
                break missingId;
            }

            id = R.id.layoutCrop;
            View layoutCrop = ViewBindings.findChildViewById(rootView, id);
            if (layoutCrop == null) {
                break missingId;
            }
            // Wraps the view under R.id.layoutCrop. The local is named layoutCropBinding to keep
            // it apart from the raw View local layoutCrop above, since both are alive in the same
            // block.
            LayoutCropBackgroundBinding layoutCropBinding = LayoutCropBackgroundBinding.bind(layoutCrop);

            id = R.id.layoutText;
            View layoutText = ViewBindings.findChildViewById(rootView, id);
            if (layoutText == null) {
                break missingId;
            }
            // Same pattern for R.id.layoutText: the raw View stays local, and only AddTextBinding
            // is passed to the constructor.
            AddTextBinding layoutTextBinding = AddTextBinding.bind(layoutText);

            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.lnBrushShape;
            LinearLayout lnBrushShape = ViewBindings.findChildViewById(rootView, id);
            if (lnBrushShape == null) {
                break missingId;
            }

            id = R.id.lnFinishButton;
            LinearLayout lnFinishButton = ViewBindings.findChildViewById(rootView, id);
            if (lnFinishButton == null) {
                break missingId;
            }

            id = R.id.lnLayer;
            LinearLayout lnLayer = ViewBindings.findChildViewById(rootView, id);
            if (lnLayer == null) {
                break missingId;
            }

            id = R.id.lnOutlineSeekbar;
            LinearLayout lnOutlineSeekbar = ViewBindings.findChildViewById(rootView, id);
            if (lnOutlineSeekbar == null) {
                break missingId;
            }

            id = R.id.lnSeekbar;
            LinearLayout lnSeekbar = ViewBindings.findChildViewById(rootView, id);
            if (lnSeekbar == null) {
                break missingId;
            }

            id = R.id.lnSmooth;
            LinearLayout lnSmooth = ViewBindings.findChildViewById(rootView, id);
            if (lnSmooth == null) {
                break missingId;
            }

            id = R.id.lnUndoRedo;
            LinearLayout lnUndoRedo = ViewBindings.findChildViewById(rootView, id);
            if (lnUndoRedo == null) {
                break missingId;
            }

            id = R.id.outlineToolbar;
            View outlineToolbar = ViewBindings.findChildViewById(rootView, id);
            if (outlineToolbar == null) {
                break missingId;
            }
            // Fifth and last nested binding. After this, every remaining lookup stores its view
            // directly.
            OutlineToolbarBinding outlineToolbarBinding = OutlineToolbarBinding.bind(outlineToolbar);

            id = R.id.rlFinishContent;
            FrameLayout rlFinishContent = ViewBindings.findChildViewById(rootView, id);
            if (rlFinishContent == null) {
                break missingId;
            }

            id = R.id.rlFinishHeader;
            RelativeLayout rlFinishHeader = ViewBindings.findChildViewById(rootView, id);
            if (rlFinishHeader == null) {
                break missingId;
            }

            id = R.id.rlHeader;
            RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
            if (rlHeader == null) {
                break missingId;
            }

            id = R.id.rlMain;
            RelativeLayout rlMain = ViewBindings.findChildViewById(rootView, id);
            if (rlMain == null) {
                break missingId;
            }

            id = R.id.rlMainParent;
            RelativeLayout rlMainParent = ViewBindings.findChildViewById(rootView, id);
            if (rlMainParent == null) {
                break missingId;
            }

            id = R.id.rlShapeToolbar;
            RelativeLayout rlShapeToolbar = ViewBindings.findChildViewById(rootView, id);
            if (rlShapeToolbar == null) {
                break missingId;
            }

            id = R.id.rvNavigation;
            RecyclerView rvNavigation = ViewBindings.findChildViewById(rootView, id);
            if (rvNavigation == null) {
                break missingId;
            }

            id = R.id.rvShape;
            RecyclerView rvShape = ViewBindings.findChildViewById(rootView, id);
            if (rvShape == null) {
                break missingId;
            }

            id = R.id.rvShapeCategory;
            RecyclerView rvShapeCategory = ViewBindings.findChildViewById(rootView, id);
            if (rvShapeCategory == null) {
                break missingId;
            }

            id = R.id.sbOffset;
            SeekBar sbOffset = ViewBindings.findChildViewById(rootView, id);
            if (sbOffset == null) {
                break missingId;
            }

            id = R.id.sbOutlineStroke;
            SeekBar sbOutlineStroke = ViewBindings.findChildViewById(rootView, id);
            if (sbOutlineStroke == null) {
                break missingId;
            }

            id = R.id.sbSize;
            SeekBar sbSize = ViewBindings.findChildViewById(rootView, id);
            if (sbSize == null) {
                break missingId;
            }

            id = R.id.shaderView;
            ShaderView shaderView = ViewBindings.findChildViewById(rootView, id);
            if (shaderView == null) {
                break missingId;
            }

            id = R.id.shapeLine;
            View shapeLine = ViewBindings.findChildViewById(rootView, id);
            if (shapeLine == null) {
                break missingId;
            }

            id = R.id.stickerView;
            StickerView stickerView = ViewBindings.findChildViewById(rootView, id);
            if (stickerView == null) {
                break missingId;
            }

            id = R.id.tvOffset;
            TextView tvOffset = ViewBindings.findChildViewById(rootView, id);
            if (tvOffset == null) {
                break missingId;
            }

            id = R.id.tvOffsetValue;
            TextView tvOffsetValue = ViewBindings.findChildViewById(rootView, id);
            if (tvOffsetValue == null) {
                break missingId;
            }

            id = R.id.tvOutlineStroke;
            TextView tvOutlineStroke = ViewBindings.findChildViewById(rootView, id);
            if (tvOutlineStroke == null) {
                break missingId;
            }

            id = R.id.tvRedo;
            TextView tvRedo = ViewBindings.findChildViewById(rootView, id);
            if (tvRedo == null) {
                break missingId;
            }

            id = R.id.tvSize;
            TextView tvSize = ViewBindings.findChildViewById(rootView, id);
            if (tvSize == null) {
                break missingId;
            }

            id = R.id.tvSizeValue;
            TextView tvSizeValue = ViewBindings.findChildViewById(rootView, id);
            if (tvSizeValue == null) {
                break missingId;
            }

            id = R.id.tvUndo;
            TextView tvUndo = ViewBindings.findChildViewById(rootView, id);
            if (tvUndo == null) {
                break missingId;
            }

            // Final lookup. Passing its null check means every required id has been found, so the
            // constructor call below gets only non-null views.
            id = R.id.txtShape;
            TextView txtShape = ViewBindings.findChildViewById(rootView, id);
            if (txtShape == null) {
                break missingId;
            }

            // The cast to CoordinatorLayout happens only after all lookups succeed. A wrong root
            // type is therefore reported only when every child id is present. Arguments must stay
            // in the exact order of the constructor's parameters, because many of them share a
            // type and a swap would still compile.
            return new ActivityEraseBinding((CoordinatorLayout) rootView, banner,
                    bottomSheetBackgroundBinding, btnBackground, btnCircleBrush, btnClose,
                    btnClosePreview, btnFinishBackground, btnFinishClose, btnFinishFrame,
                    btnFinishOutline, btnFinishText, btnGuide, btnLayerDown, btnLayerUp, btnNext,
                    btnPreview, btnRedo, btnSave, btnShapeClose, btnShapeDone, btnSmooth0,
                    btnSmooth1, btnSmooth2, btnSmooth3, btnSmooth4, btnSmooth5, btnSquareBrush,
                    btnUndo, clFinish, clMain, clPreview, clShape, clShapeList, colorPickerView,
                    constraintLayout, cropImageView, drawingView, fragmentHost, frameSpace,
                    frameToolbarBinding, imgBackground, imgBackgroundCrop, imgButtonBackground,
                    imgButtonPreview, imgEraseBackground, imgFinishBackground, imgPreview, imgRedo,
                    imgStickerBackground, imgUndo, layoutCropBinding, layoutTextBinding, line,
                    lnBrushShape, lnFinishButton, lnLayer, lnOutlineSeekbar, lnSeekbar, lnSmooth,
                    lnUndoRedo, outlineToolbarBinding, rlFinishContent, rlFinishHeader, rlHeader,
                    rlMain, rlMainParent, rlShapeToolbar, rvNavigation, rvShape, rvShapeCategory,
                    sbOffset, sbOutlineStroke, sbSize, shaderView, shapeLine, stickerView,
                    tvOffset, tvOffsetValue, tvOutlineStroke, tvRedo, tvSize, tvSizeValue, tvUndo,
                    txtShape);
        }
        // Reached only through a break. getResourceName turns the integer id into its
        // package:type/entry form, so a missing btnSave is reported by name rather than as a
        // number. An id the resources cannot resolve makes this call throw
        // Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as NullPointerException, so a caller catching that type also catches layouts that
        // lack a required view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
