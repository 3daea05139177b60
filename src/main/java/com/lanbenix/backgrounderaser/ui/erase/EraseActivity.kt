/*
 * onCreate creates the dialogs and the auto remover, then the tools row, the buttons and the
 * helper classes, all of which reach shared state through this activity's public fields. The
 * picture is loaded once the drawing view has a size. Each result bitmap then arrives through
 * resultBitmapLiveData and goes to showPicture(), which fills the pattern and drawing views and
 * starts the auto removal. save() builds the final picture from the finish background, the outline
 * and the stickers. The view model reports the saved uri, and that opens the share screen.
 */
package com.lanbenix.backgrounderaser.ui.erase

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.core.view.doOnLayout
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.dialog.DownloadDialog
import app.dialog.ExitDialog
import app.dialog.LoadingDialog
import app.ui.binding.ActivityEraseBinding
import com.lanbenix.backgrounderaser.R
import com.lanbenix.backgrounderaser.adapter.ColorBackgroundAdapter
import com.lanbenix.backgrounderaser.adapter.FrameAdapter
import com.lanbenix.backgrounderaser.adapter.NavigationAdapter
import com.lanbenix.backgrounderaser.adapter.OutlineColorAdapter
import com.lanbenix.backgrounderaser.base.BaseMVVMActivity
import com.lanbenix.backgrounderaser.model.NavigationItem
import com.lanbenix.backgrounderaser.model.OutlineColor
import com.lanbenix.backgrounderaser.model.Tool
import com.lanbenix.backgrounderaser.ui.share.ShareActivity

/**
 * The editor: opens the picture given as the intent's data, erases and repairs it by hand, shows
 * a preview, and in the finish step saves the cut-out over its background and opens the share
 * screen.
 */
class EraseActivity : BaseMVVMActivity<EraseViewModel>() {

    /**
     * Set in createViewModel and read by the helper classes through the activity.
     */
    lateinit var vm: EraseViewModel
    lateinit var binding: ActivityEraseBinding
    /**
     * Assigned by BackgroundSheet and read by it and the eyedropper path.
     */
    lateinit var colorAdapter: ColorBackgroundAdapter
    lateinit var frameAdapter: FrameAdapter
    lateinit var outlineOneColorAdapter: OutlineColorAdapter
    /**
     * Shared by the auto remover and the background sheet, whose downloads report in the same
     * dialog.
     */
    lateinit var downloadDialog: DownloadDialog
    private lateinit var loadingDialog: LoadingDialog
    private lateinit var navigationAdapter: NavigationAdapter
    private lateinit var outline: EraseOutline
    private var guide: PopupWindow? = null
    private lateinit var autoBackground: AutoBackgroundRemover
    /**
     * Created with the activity, not in onCreate, because BackgroundSheet.show and save() ask it
     * for the finish size.
     */
    internal val frameTool = FrameTool(this)
    /**
     * The text and shape tools are built only on first use.
     */
    private val textTool by lazy { TextTool(this) }
    private val shapeTool by lazy { ShapeTool(this) }
    private lateinit var layerTool: LayerTool
    private lateinit var tools: EditTools
    private lateinit var backgrounds: BackgroundSheet

    override fun createViewModel(): EraseViewModel {
        vm = ViewModelProvider(this)[EraseViewModel::class.java]
        return vm
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEraseBinding.inflate(layoutInflater)
        setContentView(binding.root)
        loadingDialog = LoadingDialog.create(this)
        downloadDialog = DownloadDialog.create(this)
        // Created before the result observer below, because showPicture() calls start() on it.
        autoBackground = AutoBackgroundRemover(this, SPACE)

        initTools()
        initButtons()
        frameTool.init()
        outline = EraseOutline(this)
        tools = EditTools(this)
        backgrounds = BackgroundSheet(this)
        layerTool = LayerTool(this)
        vm.loading.observe(this, EraseFunctionObserver {
            if (it == true) loadingDialog.show() else loadingDialog.dismiss()
        })
        vm.errorLiveData.observe(this, EraseFunctionObserver {
            // Messages are expected as String; a null clears nothing and shows nothing.
            if (it != null) Toast.makeText(this, it as String, Toast.LENGTH_SHORT).show()
        })
        vm.resultBitmapLiveData.observe(this, EraseFunctionObserver { showPicture(it as Bitmap) })
        vm.savedUriLiveData.observe(this, EraseFunctionObserver { uri ->
            if (uri != null) {
                // Cleared before the share screen starts, so a value delivered again to a new
                // observer does not open it a second time.
                vm.savedUriLiveData.value = null
                startActivity(Intent(this, ShareActivity::class.java).setData(uri as Uri))
            }
        })

        val uri = intent.data
        // Without data, only an error is shown and no picture is ever loaded.
        if (uri == null) {
            vm.setErrorMessage(getString(R.string.error))
        } else if (vm.resultBitmapLiveData.value == null) {
            // doOnLayout waits for the drawing view's size, which the picture is fitted into with
            // SPACE around it.
            binding.drawingView.doOnLayout { vm.loadBitmap(uri, it.width, it.height, SPACE) }
        }
    }

    private fun showPicture(bitmap: Bitmap) {
        // The pattern view shows through transparent parts until BackgroundSheet hides it for a
        // background.
        binding.imgEraseBackground.setImageBitmap(vm.createPatternBitmap(bitmap, SPACE))
        binding.drawingView.setImageBitmap(bitmap, vm.patternBitmapShader)
        vm.loading.value = false
        // Called for every result; the remover's own status keeps it from running twice.
        autoBackground.start()
    }

    private fun initTools() {
        val items = listOf(
            NavigationItem(R.string.tool_erase, R.drawable.ic_tool_erase, true),
            NavigationItem(R.string.tool_repair, R.drawable.ic_tool_repair),
            NavigationItem(R.string.tool_magic, R.drawable.ic_tool_magic),
            NavigationItem(R.string.tool_smooth, R.drawable.ic_tool_smooth),
            NavigationItem(R.string.tool_cutout, R.drawable.ic_tool_cutout),
            NavigationItem(R.string.tool_shape, R.drawable.ic_tool_shape),
        )
        navigationAdapter = NavigationAdapter(items) { selectTool(it) }
        binding.rvNavigation.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.rvNavigation.adapter = navigationAdapter

        val density = resources.displayMetrics.density
        binding.drawingView.shaderView = binding.shaderView
        onProgress(binding.sbSize) {
            binding.tvSizeValue.text = it.toString()
            // The brush is at least 1 dp; progress 20 at density 3 gives 60 px.
            binding.drawingView.brushSize = it.coerceAtLeast(1) * density
        }
        onProgress(binding.sbOffset) {
            binding.tvOffsetValue.text = it.toString()
            binding.drawingView.brushOffset = it * density
        }
        binding.btnCircleBrush.setOnClickListener { selectBrush(false) }
        binding.btnSquareBrush.setOnClickListener { selectBrush(true) }
        // Disabled buttons are dimmed to 0.4 alpha.
        binding.drawingView.onHistoryChanged = { canUndo, canRedo ->
            binding.btnUndo.isEnabled = canUndo
            binding.btnUndo.alpha = if (canUndo) 1f else 0.4f
            binding.btnRedo.isEnabled = canRedo
            binding.btnRedo.alpha = if (canRedo) 1f else 0.4f
        }
        binding.btnUndo.setOnClickListener { binding.drawingView.undo() }
        binding.btnRedo.setOnClickListener { binding.drawingView.redo() }
    }

    private fun onProgress(seekBar: SeekBar, onChange: (Int) -> Unit) {
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) = onChange(progress)
            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
        // Applied once at once, so the labels and brush match the bars' starting values.
        onChange(seekBar.progress)
    }

    private fun selectBrush(square: Boolean) {
        binding.drawingView.squareBrush = square
        binding.btnCircleBrush.alpha = if (square) 0.4f else 1f
        binding.btnSquareBrush.alpha = if (square) 1f else 0.4f
    }

    private fun initButtons() {
        binding.btnPreview.setOnClickListener {
            // The preview shows the current state of the picture, including any erasing.
            binding.imgPreview.setImageBitmap(binding.drawingView.currentBitmap)
            binding.clPreview.visibility = View.VISIBLE
        }
        binding.btnClosePreview.setOnClickListener { binding.clPreview.visibility = View.GONE }
        binding.btnNext.setOnClickListener {
            // Next does nothing until a picture exists.
            binding.drawingView.currentBitmap?.let {
                binding.imgStickerBackground.setImageBitmap(it)
                binding.clFinish.visibility = View.VISIBLE
            }
        }
        binding.btnSave.setOnClickListener { save() }
        binding.btnFinishText.setOnClickListener { textTool.open(null) }
        binding.btnClose.setOnClickListener { showExitDialog() }
        binding.btnFinishClose.setOnClickListener { showExitDialog() }
        // Always enabled; the sheet's and the guide's callbacks are added later, so when enabled
        // they are asked first.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = showExitDialog()
        })
    }

    private fun showExitDialog() {
        ExitDialog.create(this).setOnOk(FinishOnBackAction(this)).show()
    }

    /** Draws the finish step's background, then the cut-out, into one bitmap and saves it. */
    private fun save() {
        val cutout = binding.drawingView.currentBitmap ?: return
        // The saved picture has the finish step's size, not the cut-out's.
        val size = frameTool.pictureSize(cutout)
        val result = Bitmap.createBitmap(size.x, size.y, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(result)
        // The background drawable is stretched over the result, and its old bounds are put back so
        // the view on screen is unchanged.
        binding.imgFinishBackground.drawable?.let {
            val bounds = it.copyBounds()
            it.setBounds(0, 0, result.width, result.height)
            it.draw(canvas)
            it.bounds = bounds
        }
        layerTool.draw({ textTool.drawStickers(canvas, cutout, it) }) {
            // Centred: a 1000 x 800 cut-out on a 1200 x 1200 result is drawn at (100, 200).
            canvas.drawBitmap(outline.draw(cutout), (result.width - cutout.width) / 2f, (result.height - cutout.height) / 2f, null)
        }
        // Android 10 and newer save to the gallery; older versions save locally.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            vm.saveToGallery(result, applicationContext)
        } else {
            vm.saveToLocal(result)
        }
    }

    /** Selects the tool at [index] of the tools row (see [Tool]). */
    fun selectTool(index: Int) {
        // Shape opens its own tool and leaves the selected tool unchanged.
        if (index == Tool.Shape.index) {
            shapeTool.open()
            return
        }
        navigationAdapter.selectItem(index)
        binding.drawingView.tool = index
        // Only Erase and Repair show the brush size and shape controls.
        val brush = index == Tool.Erase.index || index == Tool.Repair.index
        binding.lnSeekbar.isVisible = brush
        binding.lnBrushShape.isVisible = brush
        binding.lnSmooth.isVisible = index == Tool.Smooth.index
        tools.select(index)
    }

    fun onDownloadCancelled() {
        // One download dialog serves both downloads, so the cancel goes to whichever one is
        // running.
        if (autoBackground.downloading) autoBackground.cancel() else backgrounds.onDownloadCancelled()
    }

    fun updateDownloadState(index: Int, downloaded: Boolean) {
        backgrounds.updateDownloadState(index, downloaded)
    }

    fun updateOutlineColor(outlineColor: OutlineColor, index: Int) {
        outline.updateColor(outlineColor, index)
    }

    /** Shows [text] under [anchor]; [onDismiss] runs when it closes. */
    fun showGuide(anchor: View, text: String, onDismiss: () -> Unit) {
        // Closes any earlier guide, so only one popup shows at a time.
        closeGuide()
        val view = TextView(this).apply {
            this.text = text
            setPadding(24, 16, 24, 16)
            setBackgroundResource(R.color.dialog_background)
        }
        guide = PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true).apply {
            setOnDismissListener { onDismiss() }
            showAsDropDown(anchor)
        }
    }

    fun closeGuide() {
        guide?.dismiss()
        guide = null
        // Removes the tool guide too, so one call closes both kinds of guide.
        tools.closeGuide()
    }

    private companion object {
        /** Transparent pixels added around the picture, room for an outline. */
        const val SPACE = 50
    }
}
