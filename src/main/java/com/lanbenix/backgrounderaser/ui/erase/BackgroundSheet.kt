/*
 * A tap on the colour row or a cloud row sets the background in the view model. Changes to
 * backgroundLiveData and ratioLiveData then run show(), which paints the choice twice through
 * paint(), once for each step. The photo path runs from the image picker through decode() on an IO
 * thread and the crop layer, and ends in cropDone(). The cloud path enqueues a worker, keeps it in
 * download and watches its WorkInfo; EraseActivity sends the end or a cancel back through
 * updateDownloadState and onDownloadCancelled. Opening the sheet backs up the current background
 * so cancel() can restore it, and the back callback is on only while the sheet is open.
 */
package com.lanbenix.backgrounderaser.ui.erase

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.esafirm.imagepicker.features.ImagePickerConfig
import com.esafirm.imagepicker.features.registerImagePicker
import com.lanbenix.adsmodule.AdsConstant
import com.lanbenix.backgrounderaser.R
import com.lanbenix.backgrounderaser.adapter.CloudBackgroundAdapter
import com.lanbenix.backgrounderaser.adapter.ColorBackgroundAdapter
import com.lanbenix.backgrounderaser.adapter.FrameAdapter
import com.lanbenix.backgrounderaser.model.CloudBackgroundCategory
import com.lanbenix.backgrounderaser.model.CloudBackgroundItem
import com.lanbenix.backgrounderaser.model.ColorBackground
import com.lanbenix.backgrounderaser.model.ColorPickerBackground
import com.lanbenix.backgrounderaser.model.Frame
import com.lanbenix.backgrounderaser.model.GradientColorBackground
import com.lanbenix.backgrounderaser.model.ImageBackground
import com.lanbenix.backgrounderaser.model.OneColorBackground
import com.lanbenix.backgrounderaser.ui.purchase.PurchaseActivity
import com.lanbenix.backgrounderaser.util.BackgroundProvider
import com.lanbenix.backgrounderaser.util.CloudBackgroundUtils
import com.lanbenix.backgrounderaser.util.CloudBackgroundWorker
import com.lanbenix.backgrounderaser.util.FrameProvider
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.FileNotFoundException
import java.util.UUID
import kotlin.math.max
import kotlin.math.roundToInt

/**
 * The editor's background sheet: colours, gradients, the eyedropper, the user's own photo (picked,
 * then cropped) and the downloadable backgrounds. The chosen background is drawn at the cut-out's
 * size behind it in both steps, so the saved picture holds what the screen shows.
 */
internal class BackgroundSheet(private val activity: EraseActivity) {

    /**
     * The one cloud download in progress: its work id, plus the row and position whose downloading
     * mark must be cleared on cancel.
     */
    private class Download(val id: UUID, val adapter: CloudBackgroundAdapter, val position: Int)

    private val binding = activity.binding
    private val sheet = binding.bottomSheetBackground
    private val crop = binding.layoutCrop
    /**
     * One adapter per category, in category order, so a category index also addresses its row.
     */
    private val cloudAdapters = mutableListOf<CloudBackgroundAdapter>()
    private val cropFrames = FrameProvider.getFrames(activity)
    private val cropFrameAdapter = FrameAdapter(cropFrames) { frame, position -> selectCropFrame(frame, position) }
    /**
     * The last frame that was accepted; when a premium frame is refused, the selection goes back
     * to this one.
     */
    private var cropFrameIndex = 0
    /**
     * The colour-row position of the photo entry, kept across the picker and the crop so cropDone
     * can set and mark it.
     */
    private var imagePosition = 0
    private var download: Download? = null
    /**
     * When no image comes back (the picker was closed), the mark goes back to the background on
     * screen.
     */
    private val imagePicker = activity.registerImagePicker { images ->
        val image = images.firstOrNull()
        if (image == null) restoreSelection() else loadPhoto(image.uri)
    }
    /**
     * Enabled only while the sheet is open; back first closes the crop layer and only then cancels
     * the sheet.
     */
    private val back = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            if (crop.root.isVisible) {
                crop.root.visibility = View.GONE
                restoreSelection()
            } else {
                cancel()
            }
        }
    }

    init {
        // Stored on the activity instead of here, so code that holds only the activity can reach
        // it.
        activity.colorAdapter = ColorBackgroundAdapter(BackgroundProvider.getBackgrounds(activity)) { background, position ->
            onColorClick(background, position)
        }
        sheet.rvColor.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        sheet.rvColor.adapter = activity.colorAdapter
        crop.rvFrame.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        crop.rvFrame.adapter = cropFrameAdapter
        binding.btnBackground.setOnClickListener { open() }
        binding.btnFinishBackground.setOnClickListener { open() }
        sheet.btnBackgroundCancel.setOnClickListener { cancel() }
        sheet.btnBackgroundDone.setOnClickListener { close() }
        crop.btnCropClose.setOnClickListener { back.handleOnBackPressed() }
        crop.btnCropDone.setOnClickListener { cropDone() }
        activity.onBackPressedDispatcher.addCallback(activity, back)
        // A new choice or a new ratio runs show() again, so both pictures are repainted at the
        // current sizes.
        activity.vm.backgroundLiveData.observe(activity) { show() }
        activity.vm.ratioLiveData.observe(activity) { show() }
        activity.vm.categoriesLiveData.observe(activity) { addCategories(it) }
    }

    private fun open() {
        // Backed up before anything changes, so cancel() has something to go back to.
        activity.vm.backupBackground()
        // Categories are loaded once; later opens reuse the value the view model already holds.
        if (activity.vm.categoriesLiveData.value == null) activity.vm.loadCategories()
        sheet.root.visibility = View.VISIBLE
        back.isEnabled = true
    }

    private fun close() {
        binding.colorPickerView.visibility = View.GONE
        sheet.root.visibility = View.GONE
        back.isEnabled = false
    }

    /** Goes back to the background backed up when the sheet opened. */
    private fun cancel() {
        val vm = activity.vm
        val backup = vm.selectedBackground
        // An index of -1 with a backup is treated as a cloud background: it is restored by name
        // and marked in the cloud rows, while the colour row is unmarked.
        if (vm.backgroundIndex == -1 && backup != null) {
            val name = vm.selectedBackgroundName ?: ""
            vm.setBackgroundWithName(backup, name)
            activity.colorAdapter.clearSelection()
            cloudAdapters.forEach { it.selectByName(name) }
        } else {
            // Without a backup, a transparent colour is set, which paint() turns into no
            // background.
            vm.setBackground(backup ?: OneColorBackground(Color.TRANSPARENT), vm.backgroundIndex)
            // The eyedropper entry gets its picked colour back, so the row shows the restored
            // colour.
            if (backup is ColorPickerBackground) activity.colorAdapter.setPickerColor(backup.color)
            activity.colorAdapter.selectItem(vm.backgroundIndex)
            cloudAdapters.forEach { it.clearSelection() }
        }
        close()
    }

    private fun onColorClick(background: ColorBackground, position: Int) {
        binding.colorPickerView.visibility = View.GONE
        when (background) {
            is ImageBackground -> {
                // Returns before cloud selections are cleared, because nothing is chosen until the
                // crop is done.
                imagePosition = position
                imagePicker.launch(ImagePickerConfig(EraseImagePickerConfig))
                return
            }
            is ColorPickerBackground -> {
                showColorPicker(position)
                // A colour of 0 leaves the background unchanged until the eyedropper reports a
                // colour.
                if (background.color != 0) {
                    activity.vm.setBackground(ColorPickerBackground(background.imageRes, background.color), position)
                }
            }
            else -> activity.vm.setBackground(background, position)
        }
        cloudAdapters.forEach { it.clearSelection() }
    }

    /** Lays the eyedropper over the picture of the step on screen. */
    private fun showColorPicker(position: Int) {
        val picker = binding.colorPickerView
        val host = if (binding.clFinish.isVisible) binding.rlFinishContent else binding.rlMain
        // A view can have only one parent, so it is removed from the old host before being added
        // to the step on screen.
        if (picker.parent !== host) {
            (picker.parent as ViewGroup).removeView(picker)
            host.addView(picker, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        }
        // Colours are sampled from the drawing view's bitmap in both steps.
        picker.setCurrentBitmap(binding.drawingView.currentBitmap)
        picker.setColorPickListener(BackgroundColorCallback(activity, position, picker))
        picker.visibility = View.VISIBLE
    }

    /** The adapter marks a tapped entry at once; this puts the mark back on what is shown. */
    private fun restoreSelection() {
        // When a cloud background is shown, no entry in the colour row is marked.
        if (activity.vm.backgroundLiveData.value is CloudBackgroundItem) {
            activity.colorAdapter.clearSelection()
        } else {
            activity.colorAdapter.selectItem(activity.vm.backgroundPosition)
        }
    }

    private fun loadPhoto(uri: Uri) {
        // The photo is decoded on an IO thread; any failure ends in a toast, and the mark goes
        // back.
        val disposable = Single.fromCallable { decode(activity, uri) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ showCrop(it) }, {
                Toast.makeText(activity, R.string.error, Toast.LENGTH_SHORT).show()
                restoreSelection()
            })
        activity.vm.compositeDisposable.add(disposable)
    }

    private fun showCrop(photo: Bitmap) {
        crop.root.visibility = View.VISIBLE
        crop.cropImageView.setImageBitmap(photo)
        // Each new photo starts on frame 0, and the crop window takes that frame's ratio at once.
        cropFrameAdapter.selectFrame(0)
        selectCropFrame(cropFrames[0], 0)
    }

    /** Holds the crop window to [frame]'s ratio: the cut-out's own for the first, free for custom. */
    private fun selectCropFrame(frame: Frame, position: Int) {
        // The purchase screen opens instead, and the post runs after the adapter's own tap
        // handling, so the mark returns to the last accepted frame.
        if (frame.premium && !AdsConstant.adsEnabled) {
            activity.startActivity(Intent(activity, PurchaseActivity::class.java))
            crop.rvFrame.post { cropFrameAdapter.selectFrame(cropFrameIndex) }
            return
        }
        cropFrameIndex = position
        val cutout = binding.drawingView.currentBitmap
        when {
            frame.isCustomRatio -> {
                cropFrameAdapter.selectFrame(position)
                crop.cropImageView.clearAspectRatio()
            }
            // A local frame uses the cut-out's size, so 600 x 900 gives 2:3; with no cut-out, the
            // frame's stored ratio is used.
            frame.local && cutout != null -> crop.cropImageView.setAspectRatio(cutout.width, cutout.height)
            else -> crop.cropImageView.setAspectRatio(
                (frame.ratio.width * RATIO_SCALE).roundToInt(),
                (frame.ratio.height * RATIO_SCALE).roundToInt(),
            )
        }
    }

    private fun cropDone() {
        // If no cropped image is available, the crop layer stays open.
        val cropped = crop.cropImageView.croppedImage ?: return
        // The cropped photo becomes the background at the photo entry's position.
        activity.vm.setBackground(ImageBackground(R.drawable.ic_image_square, cropped), imagePosition)
        activity.colorAdapter.selectItem(imagePosition)
        cloudAdapters.forEach { it.clearSelection() }
        crop.root.visibility = View.GONE
    }

    /** One titled row of downloadable backgrounds for each category. */
    private fun addCategories(categories: List<CloudBackgroundCategory>?) {
        // Rows are built only once; a null value or a second emission is ignored.
        if (categories == null || cloudAdapters.isNotEmpty()) return
        categories.forEachIndexed { index, category ->
            val adapter = CloudBackgroundAdapter { folder, item, position -> onCloudClick(index, folder, item, position) }
            adapter.setData(category.items, category.folder)
            cloudAdapters.add(adapter)
            sheet.lnCloud.addView(TextView(activity).apply {
                text = category.name
                setTextColor(ContextCompat.getColor(activity, R.color.text))
                // setPadding takes raw pixels, not dp.
                setPadding(24, 16, 24, 8)
            })
            sheet.lnCloud.addView(RecyclerView(activity).apply {
                layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
                this.adapter = adapter
            })
        }
    }

    /** A downloaded background is shown at once; any other is downloaded first, in the dialog. */
    private fun onCloudClick(index: Int, folder: String, item: CloudBackgroundItem, position: Int) {
        binding.colorPickerView.visibility = View.GONE
        val adapter = cloudAdapters[index]
        // An entry already on disk needs no worker or dialog.
        if (CloudBackgroundUtils.getInstance().isDownloaded(activity, folder, item)) {
            adapter.selectItem(position, true)
            // Clears the marks in the colour row and in every other cloud row.
            updateDownloadState(index, true)
            activity.vm.loadCloudBackground(item, folder)
            return
        }
        // Only the tapped entry shows the downloading mark; no background is chosen here.
        adapter.setDownloading(position, true)
        val dialog = activity.downloadDialog
        dialog.showDownloading(CancelDownloadAction(dialog, activity))
        dialog.resetProgress()
        dialog.loadIcon(item.thumbnailUrl)
        dialog.show()
        val request = CloudBackgroundWorker.request(folder, item.imageName)
        // Replaces any earlier record, so only the latest download can be cancelled from the
        // dialog.
        download = Download(request.id, adapter, position)
        val workManager = WorkManager.getInstance(activity)
        workManager.enqueue(request)
        val observer = CloudDownloadObserver(adapter, position, activity, index, item, folder)
        // Observed with the activity as owner, so updates stop when it is destroyed; progress is
        // read only while the work is RUNNING, and every update goes on to the observer.
        workManager.getWorkInfoByIdLiveData(request.id).observe(activity, Observer { info ->
            if (info?.state == WorkInfo.State.RUNNING) {
                dialog.setProgress(info.progress.getInt(CloudBackgroundWorker.KEY_PROGRESS, 0))
            }
            observer(info)
        })
    }

    /** The download has ended; once downloaded, the background of category [index] is the one chosen. */
    fun updateDownloadState(index: Int, downloaded: Boolean) {
        // No download is left to cancel after this.
        download = null
        if (downloaded) {
            activity.colorAdapter.clearSelection()
            cloudAdapters.forEachIndexed { i, adapter -> if (i != index) adapter.clearSelection() }
        }
    }

    fun onDownloadCancelled() {
        // The work is stopped and the tapped entry loses its downloading mark; with no download
        // recorded, nothing happens.
        download?.let {
            WorkManager.getInstance(activity).cancelWorkById(it.id)
            it.adapter.setDownloading(it.position, false)
        }
        download = null
    }

    /**
     * Draws the background behind the cut-out: at its size in the main step, at the framed
     * picture's size in the finish step; none leaves the erase pattern showing.
     */
    private fun show() {
        val background = activity.vm.backgroundLiveData.value
        val cutout = binding.drawingView.currentBitmap
        // Nothing is drawn until both a background and a picture exist.
        if (background == null || cutout == null) return
        val behind = paint(activity, background, cutout.width, cutout.height)
        // The finish step's size comes from frameTool, so it follows the chosen frame.
        val size = activity.frameTool.pictureSize(cutout)
        // A null picture clears the view instead of showing a stale background.
        for ((view, picture) in listOf(binding.imgBackground to behind, binding.imgFinishBackground to paint(activity, background, size.x, size.y))) {
            if (picture == null) view.setImageDrawable(null) else view.setImageBitmap(picture)
        }
        // The erase pattern shows only when the background is transparent.
        binding.imgEraseBackground.isVisible = behind == null
    }

    companion object {
        /**
         * The longest side decode() lets a picked photo keep.
         */
        private const val MAX_PHOTO_SIZE = 2048
        /**
         * Turns fractional ratios into integers for setAspectRatio: 1.5 x 1 becomes 15000 x 10000.
         */
        private const val RATIO_SCALE = 10000

        /** [background] as a [width] x [height] picture; null for a transparent one. */
        fun paint(context: Context, background: ColorBackground, width: Int, height: Int): Bitmap? {
            // Both colour kinds supply a colour; any other kind leaves it null.
            val color = (background as? OneColorBackground)?.color ?: (background as? ColorPickerBackground)?.color
            val photo = (background as? ImageBackground)?.bitmap ?: (background as? CloudBackgroundItem)?.imageBitmap
            val gradient = (background as? GradientColorBackground)?.let { ContextCompat.getDrawable(context, it.color) }
            // A transparent colour with no photo or gradient returns null, so callers clear the
            // view instead of drawing an empty bitmap.
            if (photo == null && gradient == null && (color == null || Color.alpha(color) == 0)) return null
            val picture = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(picture)
            // A photo wins over a gradient, and a gradient wins over a colour; the early return
            // means the colour branch only runs with a non-null colour whose alpha is not zero.
            when {
                photo != null -> {
                    // Scaled to cover the picture and centred, as a centre crop.
                    val scale = max(width.toFloat() / photo.width, height.toFloat() / photo.height)
                    val matrix = Matrix()
                    matrix.setScale(scale, scale)
                    matrix.postTranslate((width - photo.width * scale) / 2, (height - photo.height * scale) / 2)
                    canvas.drawBitmap(photo, matrix, Paint(Paint.FILTER_BITMAP_FLAG))
                }
                gradient != null -> {
                    gradient.setBounds(0, 0, width, height)
                    gradient.draw(canvas)
                }
                else -> canvas.drawColor(color!!)
            }
            return picture
        }

        /** Reads the picture at [uri], halved until its longer side is at most MAX_PHOTO_SIZE. */
        private fun decode(context: Context, uri: Uri): Bitmap {
            val resolver = context.contentResolver
            // The first pass reads only the size and allocates no pixels.
            val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            resolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, bounds) }
            var sample = 1
            // 5000 x 3000 goes 5000 > 2048, then 2500 > 2048, and stops at sample 4, giving about
            // 1250 x 750; sample stays a power of two.
            while (max(bounds.outWidth, bounds.outHeight) / sample > MAX_PHOTO_SIZE) sample *= 2
            val options = BitmapFactory.Options().apply { inSampleSize = sample }
            // A stream that cannot be opened or decoded throws, which loadPhoto turns into a
            // toast.
            return resolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, options) }
                ?: throw FileNotFoundException(uri.toString())
        }
    }
}
