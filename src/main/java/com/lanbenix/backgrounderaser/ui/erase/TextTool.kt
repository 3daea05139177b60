/*
 * Edits text stickers through EraseViewModel. The panel's controls write settings into the view
 * model, observers push them onto the sticker being edited through change, and change refits the
 * sticker around its text. open loads a sticker's settings into the view model first, so the
 * controls and the sticker agree. done adds a new non-empty sticker to stickerView, and close
 * drops the edit reference so later changes have no target. Scale and skew are kept per sticker in
 * shapes and applied to its matrix by reshape, and drawStickers replays the stickers onto the
 * saved picture's canvas.
 */
package com.lanbenix.backgrounderaser.ui.erase

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Typeface
import android.text.Layout
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.SeekBar
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.slider.Slider
import com.lanbenix.backgrounderaser.adapter.FontAdapter
import com.lanbenix.backgrounderaser.adapter.TextColorAdapter
import com.lanbenix.backgrounderaser.adapter.TextStickerAdapter
import com.lanbenix.backgrounderaser.model.Font
import com.lanbenix.backgrounderaser.model.TextEditMode
import com.lanbenix.backgrounderaser.model.TextMode
import com.lanbenix.backgrounderaser.util.FontUtils
import com.lanbenix.backgrounderaser.util.TextPresets
import com.lanbenix.sticker.BaseSticker
import com.lanbenix.sticker.StickerView
import com.lanbenix.sticker.TextSticker
import kotlin.math.ceil

/**
 * The finish step's text: the text panel (layoutText) types a new text, which done adds to
 * stickerView, or edits the text sticker tapped again once selected. The settings EraseViewModel
 * holds go through it; every change shows at once on the sticker being edited.
 */
class TextTool(private val activity: EraseActivity) : StickerView.OnStickerOperationListener {

    private val vm = activity.vm
    private val panel = activity.binding.layoutText
    private val edit = panel.layoutTextEdit
    private val stickerView = activity.binding.stickerView
    /**
     * A font tap stores the font in the view model and restyles the sticker.
     */
    private val fontAdapter = FontAdapter { font, _ ->
        vm.font = font
        restyle()
    }
    /**
     * Filled on the first open, not at start.
     */
    private var fonts: List<Font> = emptyList()
    /** The sticker being edited; a new one is not in stickerView until done. */
    private var sticker: TextSticker? = null
    /**
     * True when open created the sticker; only then does done add it.
     */
    private var isNew = false
    /** Scale x, y and skew x, y set on each sticker's matrix from the view model. */
    private val shapes = HashMap<BaseSticker, FloatArray>()
    /**
     * Enabled only while the panel is open, so back closes the panel instead of leaving the
     * screen.
     */
    private val back = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() = close()
    }

    init {
        // Taps on stickers reach onStickerClicked, which reopens text stickers for editing.
        stickerView.setOnStickerOperationListener(this)
        stickerView.followImage(activity.binding.imgStickerBackground)
        activity.onBackPressedDispatcher.addCallback(activity, back)
        panel.btnTextClose.setOnClickListener { close() }
        panel.btnTextDone.setOnClickListener { done() }
        panel.btnKeyboard.setOnClickListener { vm.setTextMode(TextMode.KEYBOARD) }
        panel.btnFont.setOnClickListener { vm.setTextMode(TextMode.FONT) }
        panel.btnEdit.setOnClickListener { vm.setTextMode(TextMode.EDIT) }
        // Also fires for the setText in open, which writes the same text back.
        panel.edtText.doAfterTextChanged { text -> change { it.setText(text.toString()) } }
        // Size never drops below 1.
        onProgress(panel.sbTextSize) { vm.setTextSize(it.coerceAtLeast(1).toFloat()) }
        panel.rvFont.adapter = fontAdapter
        horizontal(panel.rvFont)

        edit.btnText.setOnClickListener { vm.setTextEditMode(TextEditMode.COLOR) }
        edit.btnStroke.setOnClickListener { vm.setTextEditMode(TextEditMode.STROKE) }
        edit.btnBackground.setOnClickListener { vm.setTextEditMode(TextEditMode.BACKGROUND) }
        edit.btnShadow.setOnClickListener { vm.setTextEditMode(TextEditMode.SHADOW) }
        edit.btnAlign.setOnClickListener { vm.setTextEditMode(TextEditMode.ALIGN) }
        // fillAlpha then reapplies the view model's alpha to the new colour.
        edit.rvTextColor.adapter = TextColorAdapter(TextPresets.getTextColors(activity)) { color, _, _ ->
            change {
                it.setTextColor(color.color)
                fillAlpha(it)
            }
        }
        // The stroke colour takes the alpha in outlineAlphaLiveData, which must hold a value.
        edit.rvTextStroke.adapter = TextColorAdapter(TextPresets.getTextColors(activity)) { color, _, _ ->
            change { it.setStrokeColor(it.colorWithAlpha(color.color, vm.outlineAlphaLiveData.value!!)) }
        }
        // A transparent preset sets Color.TRANSPARENT instead of the preset's colour.
        edit.rvTextBackground.adapter = TextColorAdapter(TextPresets.getBackgroundColors(activity)) { color, _, _ ->
            change { background(it, if (color.isTransparent) Color.TRANSPARENT else color.color) }
        }
        // Goes through the view model; its observer sets the colour on the sticker.
        edit.rvTextShadow.adapter = TextColorAdapter(TextPresets.getTextColors(activity)) { color, _, _ ->
            vm.setShadowColor(color.color)
        }
        edit.rvTextTemplate.adapter = TextStickerAdapter(TextPresets.getTextStickerPresets(activity)) { template, _ ->
            change {
                // A template text colour of 0 falls back to white.
                it.setTextColor(if (template.textColor == 0) Color.WHITE else template.textColor)
                fillAlpha(it)
                background(it, template.textBackgroundColor)
                it.setStrokeColor(template.textStrokeColor)
            }
        }
        listOf(edit.rvTextColor, edit.rvTextStroke, edit.rvTextBackground, edit.rvTextShadow, edit.rvTextTemplate)
            .forEach { horizontal(it) }
        onProgress(edit.sbTextColor) { vm.setTextAlpha(it) }
        onProgress(edit.sbTextStroke) { vm.setOutlineSize(it.toFloat()) }
        // Background alpha goes straight to the sticker, not through the view model.
        onProgress(edit.sbTextBackground) { alpha -> change { it.setBackgroundAlpha(alpha) } }
        // Shadow settings go through the view model; its observers set them on the sticker.
        edit.sbTextShadowAlpha.addOnChangeListener { _, value, _ -> vm.setShadowAlpha(value.toInt()) }
        edit.sbTextShadowRadius.addOnChangeListener { _, value, _ -> vm.setShadowBlur(value.toInt()) }
        edit.sbDx.addOnChangeListener { _, value, _ -> vm.setShadowX(value.toInt()) }
        edit.sbDy.addOnChangeListener { _, value, _ -> vm.setShadowY(value.toInt()) }
        edit.btnAlignLeft.setOnClickListener { vm.setAlignment(Layout.Alignment.ALIGN_NORMAL) }
        edit.btnAlignCenter.setOnClickListener { vm.setAlignment(Layout.Alignment.ALIGN_CENTER) }
        edit.btnAlignRight.setOnClickListener { vm.setAlignment(Layout.Alignment.ALIGN_OPPOSITE) }
        edit.btnBold.setOnClickListener { vm.toggleBold() }
        edit.btnItalic.setOnClickListener { vm.toggleItalic() }
        edit.btnUnderline.setOnClickListener { vm.toggleUnderline() }
        edit.sbSpaceHorizontal.addOnChangeListener { _, value, _ -> change { it.setLetterSpacing(value) } }
        // Sets the line spacing multiplier with no added spacing.
        edit.sbSpaceVertical.addOnChangeListener { _, value, _ -> change { it.setLineSpacing(0f, value) } }

        // Observers also fire with current values when registered; change ignores them while no
        // sticker is open.
        observe(vm.textModeLiveData) { mode ->
            panel.rvFont.isVisible = mode == TextMode.FONT
            edit.root.isVisible = mode == TextMode.EDIT
            panel.btnKeyboard.alpha = if (mode == TextMode.KEYBOARD) 1f else 0.4f
            panel.btnFont.alpha = if (mode == TextMode.FONT) 1f else 0.4f
            panel.btnEdit.alpha = if (mode == TextMode.EDIT) 1f else 0.4f
            // The keyboard is raised only while the panel shows, so an update while the panel is
            // hidden does not pop it up.
            if (mode == TextMode.KEYBOARD && panel.root.isVisible) keyboard(true)
        }
        observe(vm.textEditModeLiveData) { mode ->
            val tabs = listOf(edit.btnText, edit.btnStroke, edit.btnBackground, edit.btnShadow, edit.btnAlign)
            val panels = listOf(edit.lnTextColor, edit.lnTextStroke, edit.lnTextBackground, edit.lnTextShadow, edit.lnAlign)
            // Tabs and panels are matched by the enum's ordinal, so both lists must stay in
            // TextEditMode's declaration order.
            tabs.forEachIndexed { i, tab -> tab.alpha = if (i == mode.ordinal) 1f else 0.5f }
            panels.forEachIndexed { i, view -> view.isVisible = i == mode.ordinal }
        }
        observe(vm.textSizeLiveData) { size ->
            panel.sbTextSize.progress = size.toInt()
            panel.tvTextSize.text = size.toInt().toString()
            // A new size changes the sticker's box, which change refits.
            change { it.setTextSize(size) }
        }
        observe(vm.textAlphaLiveData) { alpha ->
            edit.sbTextColor.progress = alpha
            change { fillAlpha(it) }
        }
        observe(vm.outlineSizeLiveData) { size ->
            edit.sbTextStroke.progress = size.toInt()
            change { it.setStrokeWidth(size) }
        }
        observe(vm.shadowColorLiveData) { color -> change { it.setShadowColor(color) } }
        observe(vm.shadowAlphaLiveData) { alpha ->
            edit.sbTextShadowAlpha.show(alpha.toFloat())
            change { it.setShadowColorAlpha(alpha) }
        }
        observe(vm.shadowBlurLiveData) { blur ->
            edit.sbTextShadowRadius.show(blur.toFloat())
            change { it.setShadowRadius(blur.toFloat()) }
        }
        observe(vm.shadowXLiveData) { x ->
            edit.sbDx.show(x.toFloat())
            change { it.setShadowDx(x.toFloat()) }
        }
        observe(vm.shadowYLiveData) { y ->
            edit.sbDy.show(y.toFloat())
            change { it.setShadowDy(y.toFloat()) }
        }
        observe(vm.alignmentLiveData) { alignment ->
            edit.btnAlignLeft.alpha = if (alignment == Layout.Alignment.ALIGN_NORMAL) 1f else 0.4f
            edit.btnAlignCenter.alpha = if (alignment == Layout.Alignment.ALIGN_CENTER) 1f else 0.4f
            edit.btnAlignRight.alpha = if (alignment == Layout.Alignment.ALIGN_OPPOSITE) 1f else 0.4f
            change { it.setAlignment(alignment) }
        }
        observe(vm.boldLiveData) { restyle() }
        observe(vm.italicLiveData) { restyle() }
        observe(vm.underlineLiveData) { restyle() }
        // A change to any one of the four re-applies all four from the view model.
        listOf(vm.scaleXLiveData, vm.scaleYLiveData, vm.skewXLiveData, vm.skewYLiveData).forEach { data ->
            observe(data) { sticker?.let { reshape(it) } }
        }
    }

    /** Opens the text panel on [selected], or on a new text when it is null. */
    fun open(selected: TextSticker?) {
        // Fonts load once, on the first open.
        if (fonts.isEmpty()) {
            fonts = FontUtils.getFonts(activity)
            fontAdapter.setFonts(fonts)
        }
        isNew = selected == null
        // A new sticker starts empty at the default size and spacing, and is not in stickerView
        // yet.
        val target = selected ?: TextSticker(activity).setText("")
            .setTextSize(TextPresets.DEFAULT_TEXT_SIZE)
            .setLineSpacing(0f, TextPresets.DEFAULT_TEXT_SPACING)
        sticker = target
        panel.edtText.setText(target.text)
        panel.edtText.setSelection(panel.edtText.length())
        // Every setting goes into the view model so the controls show the sticker's values; the
        // observers then write the same values back onto it.
        vm.setTextSize(target.textSize)
        vm.setTextAlpha(target.textAlpha)
        vm.setOutlineSize(target.strokeWidth)
        vm.setShadowColor(target.shadowColor)
        vm.setShadowAlpha(target.shadowColorAlpha)
        vm.setShadowBlur(target.shadowRadius.toInt())
        vm.setShadowX(target.shadowDx.toInt())
        vm.setShadowY(target.shadowDy.toInt())
        vm.setAlignment(target.alignment)
        // Null when no listed font has the sticker's font name.
        vm.font = fonts.firstOrNull { it.name == target.fontFamilyName }
        vm.boldLiveData.value = target.textStyle and Typeface.BOLD != 0
        vm.italicLiveData.value = target.textStyle and Typeface.ITALIC != 0
        vm.underlineLiveData.value = target.isUnderline
        fontAdapter.selectFontByName(target.fontFamilyName.orEmpty())
        // A sticker never reshaped has the identity shape; setting it again leaves the matrix
        // unchanged, since reshape first undoes the stored shape.
        val shape = shapes[target] ?: IDENTITY
        vm.setScaleX(shape[0])
        vm.setScaleY(shape[1])
        vm.setSkewX(shape[2])
        vm.setSkewY(shape[3])
        edit.sbTextBackground.progress = target.backgroundAlpha
        edit.sbSpaceHorizontal.show(target.letterSpacing)
        edit.sbSpaceVertical.show(target.spacingMult)
        refit(target)
        // The panel is made visible before KEYBOARD is set, because the mode observer raises the
        // keyboard only while the panel shows.
        panel.root.visibility = View.VISIBLE
        back.isEnabled = true
        // The edit tab keeps its last choice, defaulting to COLOR the first time.
        if (vm.textEditModeLiveData.value == null) vm.setTextEditMode(TextEditMode.COLOR)
        vm.setTextMode(TextMode.KEYBOARD)
    }

    /**
     * Draws the stickers into [canvas], in the middle of which [picture] is drawn; the stickers
     * stand on it as on imgStickerBackground, which shows it fitted.
     */
    fun drawStickers(canvas: Canvas, picture: Bitmap, stickers: List<BaseSticker> = stickerView.stickers) {
        val image = activity.binding.imgStickerBackground
        val shown = image.drawable ?: return
        // toView takes a picture pixel to imgStickerBackground's view coordinates: scale to the
        // drawable's size, apply the image matrix, then add the padding.
        val toView = Matrix(image.imageMatrix)
        toView.preScale(shown.intrinsicWidth / picture.width.toFloat(), shown.intrinsicHeight / picture.height.toFloat())
        toView.postTranslate(image.paddingLeft.toFloat(), image.paddingTop.toFloat())
        val toPicture = Matrix()
        // The inverse takes sticker coordinates back onto the picture, and the translate sets the
        // picture in the canvas centre; e.g. a 900 x 900 picture on a 1600 x 900 canvas is shifted
        // by 350, 0.
        toView.invert(toPicture)
        toPicture.postTranslate((canvas.width - picture.width) / 2f, (canvas.height - picture.height) / 2f)
        canvas.save()
        canvas.concat(toPicture)
        stickers.forEach { it.draw(canvas) }
        canvas.restore()
    }

    private fun done() {
        val target = sticker ?: return
        // An edited sticker is already in stickerView; a new blank one is dropped.
        if (isNew && !target.text.isNullOrBlank()) stickerView.addSticker(target)
        close()
    }

    private fun close() {
        keyboard(false)
        panel.root.visibility = View.GONE
        back.isEnabled = false
        // With no sticker, change and the shape observers no longer touch any sticker.
        sticker = null
        stickerView.invalidate()
    }

    override fun onStickerMoveFinished(sticker: BaseSticker?) {
    }

    override fun onStickerClicked(sticker: BaseSticker) {
        if (sticker is TextSticker) open(sticker)
    }

    override fun onStickerDeleted(sticker: BaseSticker) {
        // Drops the deleted sticker's shape so the map holds only live stickers.
        shapes.remove(sticker)
        if (sticker == this.sticker) close()
    }

    /** Applies [block] to the sticker being edited, then fits it to its text. */
    private fun change(block: (TextSticker) -> Unit) {
        val target = sticker ?: return
        block(target)
        refit(target)
    }

    /** The fill's alpha; a transparent fill stays transparent. */
    private fun fillAlpha(target: TextSticker) {
        if (target.textColor != Color.TRANSPARENT) target.setAlpha(vm.textAlphaLiveData.value!!)
    }

    /** Setting the background's colour resets the alpha kept beside it, so it is set again. */
    private fun background(target: TextSticker, color: Int) {
        target.setBackgroundColor(color)
        target.setBackgroundAlpha(target.backgroundAlpha)
    }

    private fun restyle() = change {
        val font = vm.font
        // A null font gives a null typeface and name.
        it.setTypeface(font?.typeface, font?.name)
        it.setTextStyle((if (vm.boldLiveData.value == true) Typeface.BOLD else 0) or
                (if (vm.italicLiveData.value == true) Typeface.ITALIC else 0))
        val underline = vm.underlineLiveData.value == true
        it.setUnderline(underline)
        // Underline is set both on the sticker and as the paint flag.
        it.setFlags(if (underline) it.flags or Paint.UNDERLINE_TEXT_FLAG else it.flags and Paint.UNDERLINE_TEXT_FLAG.inv())
        edit.btnBold.alpha = if (vm.boldLiveData.value == true) 1f else 0.4f
        edit.btnItalic.alpha = if (vm.italicLiveData.value == true) 1f else 0.4f
        edit.btnUnderline.alpha = if (underline) 1f else 0.4f
    }

    /** Sizes the sticker to its text and lays the text out again, keeping its centre in place. */
    private fun refit(target: TextSticker) {
        val text = target.text.orEmpty()
        // The paint takes the pixel size and spacing before measuring, so the measured width
        // matches what is drawn.
        target.textPaint.textSize = target.textSizePx
        target.textPaint.letterSpacing = target.letterSpacing
        // Room around the text: a quarter of the size plus the stroke, e.g. 40 px text with a 4 px
        // stroke gives 14 px on each side.
        val padding = (target.textSizePx / 4 + target.strokeWidth).toInt()
        keepCentre(target) {
            // Width is the text's desired width rounded up plus padding; the height is measured at
            // that width.
            target.setWidth(ceil(Layout.getDesiredWidth(text, target.textPaint)).toInt() + 2 * padding)
            target.setHeight(target.measureTextHeight(text, target.width, target.textSizePx) + 2 * padding)
            target.updateLayouts()
        }
        stickerView.invalidate()
    }

    /** Sets the view model's scale and skew on the sticker's matrix in place of the last ones. */
    private fun reshape(target: TextSticker) {
        val shape = floatArrayOf(vm.scaleXLiveData.value!!, vm.scaleYLiveData.value!!,
            vm.skewXLiveData.value!!, vm.skewYLiveData.value!!)
        val undo = Matrix()
        // Inverting the stored shape lets the new one replace it instead of stacking on it.
        shapeMatrix(shapes[target] ?: IDENTITY).invert(undo)
        keepCentre(target) {
            // Both are pre-concatenated, so they act in the sticker's own space under its move and
            // rotation: M·S_old becomes M·S_old·S_old⁻¹·S_new = M·S_new.
            target.matrix.preConcat(undo)
            target.matrix.preConcat(shapeMatrix(shape))
        }
        shapes[target] = shape
        stickerView.invalidate()
    }

    private fun shapeMatrix(shape: FloatArray) = Matrix().apply {
        setScale(shape[0], shape[1])
        // Skew acts on points first, then the scale.
        preSkew(shape[2], shape[3])
    }

    private fun keepCentre(target: TextSticker, block: () -> Unit) {
        val before = target.mappedCenter
        block()
        val after = target.mappedCenter
        // Moves the sticker back so its mapped centre is where it was.
        target.matrix.postTranslate(before.x - after.x, before.y - after.y)
    }

    private fun keyboard(show: Boolean) {
        val input = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (show) {
            panel.edtText.requestFocus()
            // Focus is requested first so the soft input shows for the text field.
            input.showSoftInput(panel.edtText, 0)
        } else {
            input.hideSoftInputFromWindow(panel.edtText.windowToken, 0)
        }
    }

    private fun Slider.show(value: Float) {
        // Clamped into the slider's range, since a Material Slider rejects a value outside it.
        this.value = value.coerceIn(valueFrom, valueTo)
    }

    private fun horizontal(list: RecyclerView) {
        list.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
    }

    private fun <T> observe(data: LiveData<T>, onChange: (T) -> Unit) {
        data.observe(activity) { onChange(it) }
    }

    private fun onProgress(seekBar: SeekBar, onChange: (Int) -> Unit) {
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) = onChange(progress)
            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
    }

    private companion object {
        /**
         * Scale 1, 1 and skew 0, 0: the shape of a sticker never reshaped.
         */
        val IDENTITY = floatArrayOf(1f, 1f, 0f, 0f)
    }
}
