/*
 * Drives the outline choice in the finish step. Style taps, colour taps, the width slider and the
 * toolbar's open, close and done buttons all write the outline settings into the view model, and
 * render then asks OutlineDrawer to redraw the cut-out with them into imgStickerBackground. open
 * snapshots the selection of all four lists, the picker swatch's colour and the view model's
 * outline state, and close writes every one of them back, so open must run before close. The
 * one-colour adapter is created here but stored on the activity.
 */
package com.lanbenix.backgrounderaser.ui.erase

import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.core.view.drawToBitmap
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lanbenix.backgrounderaser.R
import com.lanbenix.backgrounderaser.adapter.OutlineAdapter
import com.lanbenix.backgrounderaser.adapter.OutlineColorAdapter
import com.lanbenix.backgrounderaser.model.Outline
import com.lanbenix.backgrounderaser.model.OutlineColor
import com.lanbenix.backgrounderaser.model.OutlineColorPicker
import com.lanbenix.backgrounderaser.model.OutlineStyle
import com.lanbenix.backgrounderaser.ui.purchase.PurchaseActivity
import com.lanbenix.backgrounderaser.util.OutlinePresets

/**
 * The finish step's outline: the toolbar btnFinishOutline opens (the styles and each one's
 * colours), the width slider, and the outline drawn around the cut-out on screen and in the saved
 * picture. Close puts back what the toolbar opened with; done keeps the change.
 */
class EraseOutline(private val activity: EraseActivity) {

    private val binding = activity.binding
    private val toolbar = binding.outlineToolbar
    private val vm = activity.vm
    /**
     * Keeps its distance map between calls, so this one instance serves every redraw and a new
     * colour or width only recolours.
     */
    private val drawer = OutlineDrawer()
    private val styles = OutlinePresets.getOutlineStyles(activity)
    private val styleAdapter = OutlineAdapter(styles, ::onStyleClick, ::openPurchase)
    private val neonAdapter = OutlineColorAdapter(OutlinePresets.getNeonColors(), ::onColorClick, ::openPurchase)
    private val twoColorAdapter = OutlineColorAdapter(OutlinePresets.getTwoColors(), ::onColorClick, ::openPurchase)
    /**
     * The one-colour, neon and two-colour lists, in that order; savedSelections holds the style
     * index first and then one index per list in this same order, and close depends on that.
     */
    private val colorAdapters: List<OutlineColorAdapter>

    /** What the toolbar opened with: the selected item of each list, the picker's colour. */
    private var savedSelections = emptyList<Int>()
    /**
     * Colour of the one-colour list's picker swatch at open, 0 when the list has no picker swatch.
     */
    private var savedPickerColor = 0
    /**
     * Outline colour in force at open, written back to the view model by close.
     */
    private var savedColor: OutlineColor? = null

    init {
        // Built before colorAdapters, which lists it first.
        activity.outlineOneColorAdapter =
            OutlineColorAdapter(OutlinePresets.getColorOptions(activity), ::onColorClick, ::openPurchase)
        colorAdapters = listOf(activity.outlineOneColorAdapter, neonAdapter, twoColorAdapter)
        showList(toolbar.rvOutline, styleAdapter)
        showList(toolbar.rvOutlineOneColor, activity.outlineOneColorAdapter)
        showList(toolbar.rvOutlineNeonColor, neonAdapter)
        showList(toolbar.rvOutlineTwoColor, twoColorAdapter)
        binding.btnFinishOutline.setOnClickListener { open() }
        toolbar.btnOutlineClose.setOnClickListener { close() }
        toolbar.btnOutlineDone.setOnClickListener { hide() }
        // The slider reaches MAX_WIDTH; setWidth raises a progress of 0 to a width of 1.
        binding.sbOutlineStroke.max = MAX_WIDTH
        binding.sbOutlineStroke.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // Also fires when code sets the progress, as showStyle does, which is why setWidth
            // ignores a width equal to the current one.
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) = setWidth(progress)
            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
    }

    /** [cutout] with the chosen outline behind it. */
    fun draw(cutout: Bitmap): Bitmap =
        drawer.draw(cutout, vm.outlineStyle, vm.outlineColorLiveData.value, vm.outlineWidth)

    /** Applies a colour the picker chose to the picker's swatch at [index]. */
    fun updateColor(outlineColor: OutlineColor, index: Int) {
        // The picker swatch belongs to the one-colour list, so the style is forced to ONE_COLOR;
        // width() and opacity() turn a switched-off outline back on.
        vm.updateOutline(outlineColor, OutlineStyle.ONE_COLOR, width(), opacity())
        render()
    }

    private fun open() {
        // Snapshot taken before anything changes; close later reads backupOutlineStyle and
        // backupOutlineOpacity and restores the width from this backup.
        vm.backupOutlineState()
        savedColor = vm.outlineColorLiveData.value
        savedPickerColor = pickerColor()
        // indexOfFirst gives -1 for a list with nothing selected, which close turns back into no
        // selection. Example: style 2 with one-colour swatch 5 and neon swatch 0 selected gives
        // [2, 5, 0, -1].
        savedSelections = listOf(styles.indexOfFirst { it.isSelected }) +
            colorAdapters.map { adapter -> adapter.dataSet.indexOfFirst { it.isSelected } }
        toolbar.root.visibility = View.VISIBLE
        binding.lnOutlineSeekbar.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            // Lifts the width slider by the toolbar's height less the finish button row's height;
            // hide sets the margin back to 0.
            bottomMargin = activity.resources.getDimensionPixelSize(R.dimen.outline_toolbar_height) -
                binding.lnFinishButton.layoutParams.height
        }
        // Shows the selected style's colour list and slider, and sets the slider to the current
        // width.
        showStyle()
    }

    private fun close() {
        // Reselects only the item at the saved index; a saved -1 leaves the list with nothing
        // selected.
        styles.forEachIndexed { i, it -> it.isSelected = i == savedSelections[0] }
        styleAdapter.notifyDataSetChanged()
        colorAdapters.forEachIndexed { list, adapter ->
            adapter.dataSet.forEachIndexed { i, it -> it.isSelected = i == savedSelections[list + 1] }
            adapter.notifyDataSetChanged()
        }
        // Restores the picker swatch's colour, so a colour picked since open is dropped.
        activity.outlineOneColorAdapter.setPickerColor(savedPickerColor)
        vm.outlineColorLiveData.value = savedColor
        vm.outlineStyle = vm.backupOutlineStyle
        vm.restoreOutlineWidth()
        // NONE needs opacity 0, which opacity() reads as the outline being off; any other style
        // gets the backed-up opacity.
        vm.outlineOpacity = if (vm.outlineStyle == OutlineStyle.NONE) 0 else vm.backupOutlineOpacity
        // Redraws with the restored settings before the toolbar hides.
        render()
        hide()
    }

    /**
     * Done's handler as well: it keeps the current settings and only hides the toolbar, slider and
     * picker.
     */
    private fun hide() {
        toolbar.root.visibility = View.GONE
        binding.lnOutlineSeekbar.visibility = View.GONE
        binding.lnOutlineSeekbar.updateLayoutParams<ViewGroup.MarginLayoutParams> { bottomMargin = 0 }
        binding.colorPickerView.visibility = View.GONE
    }

    private fun onStyleClick(outline: Outline, position: Int) {
        // Any style tap dismisses the colour picker.
        binding.colorPickerView.visibility = View.GONE
        if (outline.outlineStyle == OutlineStyle.NONE) {
            vm.resetOutline()
        } else {
            // A style chosen after NONE would otherwise draw at width 0; restoreOutlineWidth
            // brings back the backed-up width.
            if (vm.outlineWidth == 0) vm.restoreOutlineWidth()
            // Uses the colour already selected in that style's list; if none is selected the view
            // model's outline is left as it was, though the lists and picture are still refreshed
            // below.
            colorsOf(outline.outlineStyle)?.getSelectedColor()?.let {
                vm.updateOutline(it, outline.outlineStyle, width(), opacity())
            }
        }
        showStyle()
        render()
    }

    /** A swatch of the shown list; the picker's swatch opens the colour picker over the picture. */
    private fun onColorClick(color: OutlineColor, position: Int) {
        if (color is OutlineColorPicker) {
            // The picker samples a bitmap of the finish content, taken only when the picker is not
            // already showing, so repeated taps keep the first capture.
            if (!binding.colorPickerView.isVisible) {
                binding.colorPickerView.setCurrentBitmap(binding.rlFinishContent.drawToBitmap())
                binding.colorPickerView.visibility = View.VISIBLE
            }
            // Replaced on every tap so the listener carries this swatch and its position.
            binding.colorPickerView.setColorPickListener(OutlineColorPickCallback(color, activity, position))
            // Colour 0 means nothing has been picked yet: the picker opens but the outline stays
            // unchanged until a colour is picked.
            if (color.color == 0) return
        } else {
            binding.colorPickerView.visibility = View.GONE
        }
        // With no style selected there is nothing to colour.
        val style = styleAdapter.getSelectedOutline()?.outlineStyle ?: return
        vm.updateOutline(color, style, width(), opacity())
        render()
    }

    private fun setWidth(progress: Int) {
        // Width is never below 1, and the label shows the coerced value, e.g. progress 0 shows 1.
        val width = progress.coerceAtLeast(1)
        binding.tvOutlineStroke.text = activity.getString(R.string.outline_stroke_value, width)
        // Under NONE the slider only moves the label; an unchanged width skips the redraw, which
        // also absorbs the progress that showStyle sets.
        if (vm.outlineStyle == OutlineStyle.NONE || width == vm.outlineWidth) return
        vm.outlineWidth = width
        render()
    }

    /** Shows the selected style's colours and, unless it is none, the width slider. */
    private fun showStyle() {
        val style = styleAdapter.getSelectedOutline()?.outlineStyle ?: OutlineStyle.NONE
        toolbar.rvOutlineOneColor.isVisible = style == OutlineStyle.ONE_COLOR
        toolbar.rvOutlineNeonColor.isVisible = style == OutlineStyle.NEON_COLOR
        toolbar.rvOutlineTwoColor.isVisible = style == OutlineStyle.TWO_COLOR
        binding.lnOutlineSeekbar.isVisible = style != OutlineStyle.NONE
        // Setting the progress calls setWidth, which returns early because the width already
        // matches.
        if (style != OutlineStyle.NONE) binding.sbOutlineStroke.progress = vm.outlineWidth
    }

    /** Shows the cut-out with its outline in the finish step. */
    private fun render() {
        // Nothing is drawn until drawingView has a bitmap.
        val cutout = binding.drawingView.currentBitmap ?: return
        binding.imgStickerBackground.setImageBitmap(draw(cutout))
        // stickerView draws the cut-out among its stickers, so it is invalidated as well.
        binding.stickerView.invalidate()
    }

    /**
     * The colour list each style uses; NONE has none.
     */
    private fun colorsOf(style: OutlineStyle): OutlineColorAdapter? = when (style) {
        OutlineStyle.ONE_COLOR -> activity.outlineOneColorAdapter
        OutlineStyle.NEON_COLOR -> neonAdapter
        OutlineStyle.TWO_COLOR -> twoColorAdapter
        OutlineStyle.NONE -> null
    }

    /**
     * A width of 0 marks the outline as off; colouring then starts at DEFAULT_WIDTH.
     */
    private fun width() = vm.outlineWidth.takeIf { it > 0 } ?: DEFAULT_WIDTH

    /** Zero while the outline is off; the backed-up opacity turns it back on. */
    private fun opacity() = vm.outlineOpacity.takeIf { it != 0 } ?: vm.backupOutlineOpacity

    /**
     * Colour of the first picker swatch in the one-colour list, or 0 if the list holds none.
     */
    private fun pickerColor() =
        activity.outlineOneColorAdapter.dataSet.filterIsInstance<OutlineColorPicker>().firstOrNull()?.color ?: 0

    private fun openPurchase() {
        activity.startActivity(Intent(activity, PurchaseActivity::class.java))
    }

    private fun showList(list: RecyclerView, adapter: RecyclerView.Adapter<*>) {
        list.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        list.adapter = adapter
    }

    private companion object {
        /**
         * Width used when an outline is turned on while the width is 0.
         */
        const val DEFAULT_WIDTH = 10
        /** The room EraseActivity leaves around the picture. */
        const val MAX_WIDTH = 50
    }
}
