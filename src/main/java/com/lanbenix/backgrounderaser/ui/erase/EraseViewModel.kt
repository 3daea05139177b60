/*
 * Holds the state of an image editing screen, where a decoded source bitmap gets an aspect ratio,
 * a background, an outline and text styling, each exposed as LiveData for the UI to observe.
 * loadBitmap has to run first, because its background decode sets originBitmap, originWidth,
 * originHeight and imageRatio, and createPatternBitmap and resetRatio read those later. Slow work
 * such as decoding, cloud fetches and saving runs in RxJava Singles whose disposables go into
 * compositeDisposable. Results and failures come back through resultBitmapLiveData,
 * savedUriLiveData, loading and errorLiveData. Backup fields capture the ratio, background and
 * outline choices so they can be restored or compared later.
 */
package com.lanbenix.backgrounderaser.ui.erase

import android.app.Application
import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Shader
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.text.Layout
import android.util.Rational
import androidx.annotation.RequiresApi
import androidx.lifecycle.MutableLiveData
import com.lanbenix.backgrounderaser.App
import com.lanbenix.backgrounderaser.R
import com.lanbenix.backgrounderaser.base.BaseAndroidViewModel
import com.lanbenix.backgrounderaser.extension.subscribeIoObserveIoSingle
import com.lanbenix.backgrounderaser.extension.subscribeIoObserveMainSingle
import com.lanbenix.backgrounderaser.model.CloudBackgroundCategory
import com.lanbenix.backgrounderaser.model.CloudBackgroundItem
import com.lanbenix.backgrounderaser.model.ColorBackground
import com.lanbenix.backgrounderaser.model.Font
import com.lanbenix.backgrounderaser.model.OneColorBackground
import com.lanbenix.backgrounderaser.model.OutlineColor
import com.lanbenix.backgrounderaser.model.OutlineStyle
import com.lanbenix.backgrounderaser.model.Ratio
import com.lanbenix.backgrounderaser.model.TextEditMode
import com.lanbenix.backgrounderaser.model.TextMode
import com.lanbenix.backgrounderaser.util.BitmapUtils
import com.lanbenix.backgrounderaser.util.CloudBackgroundUtils
import com.lanbenix.backgrounderaser.util.FileHelper
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Extends the app's AndroidViewModel base, which supplies getApplication and the
 * compositeDisposable that every subscription here is added to.
 */
class EraseViewModel(application: Application) :
    BaseAndroidViewModel(application) {
    /**
     * Set to true while a load or save is running and back to false on save success or on any
     * error, and the UI observes it.
     */
    val loading: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * Receives the padded, fitted bitmap that decodeScaledBitmap emits.
     */
    val resultBitmapLiveData: MutableLiveData<Bitmap> = MutableLiveData()
    val saveEnabled: MutableLiveData<Boolean> = MutableLiveData(false)
    val ratioLiveData: MutableLiveData<Ratio> = MutableLiveData()
    val backgroundLiveData: MutableLiveData<ColorBackground> = MutableLiveData()
    val categoriesLiveData: MutableLiveData<List<CloudBackgroundCategory>?> = MutableLiveData()
    val errorLiveData: MutableLiveData<String?> = MutableLiveData()
    val textModeLiveData: MutableLiveData<TextMode> = MutableLiveData()
    val textEditModeLiveData: MutableLiveData<TextEditMode> = MutableLiveData()
    val shadowColorLiveData: MutableLiveData<Int> = MutableLiveData(Color.WHITE)
    val textAlphaLiveData: MutableLiveData<Int> = MutableLiveData(255)
    val shadowBlurLiveData: MutableLiveData<Int> = MutableLiveData(0)
    val textSizeLiveData: MutableLiveData<Float> = MutableLiveData(9f)
    val shadowXLiveData: MutableLiveData<Int> = MutableLiveData(0)
    val shadowAlphaLiveData: MutableLiveData<Int> = MutableLiveData(255)
    val shadowYLiveData: MutableLiveData<Int> = MutableLiveData(0)
    val outlineAlphaLiveData: MutableLiveData<Int> = MutableLiveData(255)
    val outlineSizeLiveData: MutableLiveData<Float> = MutableLiveData(20f)
    val scaleXLiveData: MutableLiveData<Float> = MutableLiveData(1f)
    val scaleYLiveData: MutableLiveData<Float> = MutableLiveData(1f)
    val alignmentLiveData: MutableLiveData<Layout.Alignment> =
        MutableLiveData(Layout.Alignment.ALIGN_CENTER)
    val boldLiveData: MutableLiveData<Boolean> = MutableLiveData(false)
    val italicLiveData: MutableLiveData<Boolean> = MutableLiveData(false)
    val underlineLiveData: MutableLiveData<Boolean> = MutableLiveData(false)
    val skewXLiveData: MutableLiveData<Float> = MutableLiveData(0f)
    val skewYLiveData: MutableLiveData<Float> = MutableLiveData(0f)
    /**
     * Gallery saves give a content Uri here and local saves give a file Uri. The value is null
     * only if a Single succeeds with null.
     */
    val savedUriLiveData: MutableLiveData<Uri?> = MutableLiveData()

    var outlineColorLiveData = MutableLiveData<OutlineColor>()
    var outlineWidth: Int = 0
    var backupOutlineWidth: Int = 0
    /**
     * Starts at 25 along with its backup, so a backup taken before any outline change keeps 25.
     */
    var outlineOpacity: Int = 25
    var backupOutlineOpacity: Int = 25
    var font: Font? = null
    var selectedBackground: ColorBackground? = null
    var saving: Boolean = false
    var backgroundImageName: String? = null
    var backgroundEnabled: Boolean = false
    var processing: Boolean = false
    var resultBitmap: Bitmap? = null
    var sourceUri: Uri? = null
    /**
     * Mutable copy of the decoded source without padding. Reading it before decodeScaledBitmap has
     * run throws, so check hasOriginBitmap first.
     */
    lateinit var originBitmap: Bitmap

    var selectedRatio: Ratio? = null
    var selectedBackgroundName: String? = null
    var outlineStyle: OutlineStyle = OutlineStyle.NONE
    var backupOutlineStyle: OutlineStyle = OutlineStyle.NONE

    var imageRatio: Ratio? = null
    /**
     * These hold the maxWidth and maxHeight from the last loadBitmap call and are used as the fit
     * bounds in createPatternBitmap.
     */
    var targetWidth: Int = 0
    var targetHeight: Int = 0
    var savedRatioIndex: Int = 0
    var ratioIndex: Int = 0
    var backgroundIndex: Int = 0
    var backgroundPosition: Int = 0

    var originWidth: Int = 0
    var originHeight: Int = 0
    /**
     * Assigned by createPatternBitmap. Reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var patternBitmapShader: BitmapShader
    val hasOriginBitmap: Boolean
        get() = ::originBitmap.isInitialized

    fun setOutlineSize(size: Float) {
        outlineSizeLiveData.value = size
    }

    fun setOutlineAlpha(alpha: Int) {
        outlineAlphaLiveData.value = alpha
    }

    fun setShadowColor(color: Int) {
        shadowColorLiveData.value = color
    }

    fun setShadowBlur(blur: Int) {
        shadowBlurLiveData.value = blur
    }

    fun setShadowX(x: Int) {
        shadowXLiveData.value = x
    }

    fun setShadowY(y: Int) {
        shadowYLiveData.value = y
    }

    fun setShadowAlpha(alpha: Int) {
        shadowAlphaLiveData.value = alpha
    }

    fun setTextSize(size: Float) {
        textSizeLiveData.value = size
    }

    fun setTextAlpha(alpha: Int) {
        textAlphaLiveData.value = alpha
    }

    fun setScaleY(scaleY: Float) {
        scaleYLiveData.value = scaleY
    }

    fun setScaleX(scaleX: Float) {
        scaleXLiveData.value = scaleX
    }

    fun toggleBold() {
        // A null value becomes false rather than true, so the first toggle from an unset state
        // does not switch bold on.
        boldLiveData.value = boldLiveData.value?.not() ?: false
    }

    fun toggleItalic() {
        italicLiveData.value = italicLiveData.value?.not() ?: false
    }

    fun setSkewX(skewX: Float) {
        skewXLiveData.value = skewX
    }

    fun setSkewY(skewY: Float) {
        skewYLiveData.value = skewY
    }

    fun toggleUnderline() {
        underlineLiveData.value = underlineLiveData.value?.not() ?: false
    }

    fun setAlignment(align: Layout.Alignment) {
        alignmentLiveData.value = align
    }

    fun setTextEditMode(mode: TextEditMode) {
        this.textEditModeLiveData.value = mode
    }

    fun setTextMode(mode: TextMode) {
        this.textModeLiveData.value = mode
    }

    fun setErrorMessage(msg: String?) {
        this.errorLiveData.value = msg
    }

    /**
     * Draws originBitmap inside a transparent border of space pixels and covers the image area
     * with green at alpha 80 of 255 to tint it. For example, a 400x300 origin with space 20 gives
     * a 440x340 canvas with the tint at (20,20)-(420,320). The result is fitted to targetWidth and
     * targetHeight. The bitmap argument is not read, and originBitmap, originWidth and
     * originHeight must already be set by decodeScaledBitmap.
     */
    fun createPatternBitmap(bitmap: Bitmap, space: Int): Bitmap? {
        val paint = Paint()
        paint.color = Color.GREEN
        paint.alpha = 80
        val result = Bitmap.createBitmap(
            originWidth + space + space,
            originHeight + space + space,
            originBitmap.config
        )
        val canvas = Canvas(result)
        canvas.drawColor(Color.TRANSPARENT)
        canvas.drawBitmap(originBitmap, space.toFloat(), space.toFloat(), null)
        canvas.drawRect(
            space.toFloat(),
            space.toFloat(),
            (originWidth + space).toFloat(),
            (originHeight + space).toFloat(),
            paint
        )

        // Update pattern shader.
        val tile =
            Bitmap.createBitmap(
                originWidth + space + space,
                originHeight + space + space,
                originBitmap.config
            )
        val tileCanvas = Canvas(tile)
        tileCanvas.drawColor(Color.TRANSPARENT)
        tileCanvas.drawBitmap(
            originBitmap,
            space.toFloat(),
            space.toFloat(),
            null
        )

        val fittedTile = BitmapUtils.fitToBounds(tile, targetWidth, targetHeight)!!
        // REPEAT on both axes makes the fitted tile repeat across any area that is painted with
        // this shader.
        patternBitmapShader = BitmapShader(fittedTile, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT)

        return BitmapUtils.fitToBounds(result, targetWidth, targetHeight)
    }

    /**
     * Picking a background from the list clears backgroundImageName, so backupBackground later
     * records its list position and not a cloud image name.
     */
    fun setBackground(colorBackground: ColorBackground, position: Int) {
        backgroundLiveData.value = colorBackground
        backgroundPosition = position
        backgroundImageName = null
    }

    /**
     * Position is left unchanged here. Only the name is restored, which suits cloud items that
     * backupBackground tracks by name.
     */
    fun setBackgroundWithName(colorBackground: ColorBackground, previousBackgroundName: String) {
        backgroundLiveData.value = colorBackground
        backgroundImageName = previousBackgroundName
    }

    fun resetBackground() {
        // Goes back to a single color background with value 0 at position 0 and turns the
        // background off.
        backgroundLiveData.value = OneColorBackground(0)
        backgroundPosition = 0
        selectedBackgroundName = null
        backgroundImageName = null
        backgroundEnabled = false
    }

    /**
     * RELATIVE_PATH and IS_PENDING, used by saveBitmapToGallery, are MediaStore columns that need
     * API 29.
     */
    @RequiresApi(Build.VERSION_CODES.Q)
    fun saveToGallery(bitmap: Bitmap, context: Context) {
        Single.create { emitter: SingleEmitter<Uri?> ->
            saveBitmapToGallery(context, bitmap, emitter)
        }
            .doOnSubscribe { compositeDisposable.add(it) }
            .subscribeIoObserveMainSingle()
            .subscribe(object : SingleObserver<Uri?> {
                override fun onSubscribe(d: Disposable) {
                    compositeDisposable.add(d)
                    // Runs at subscription time on the calling thread, so the spinner shows before
                    // the save starts.
                    loading.value = true
                }

                // Uses setValue because this observer is expected to run on the main thread,
                // unlike saveToLocal.
                override fun onSuccess(t: Uri?) {
                    savedUriLiveData.value = t
                    loading.value = false
                }

                override fun onError(e: Throwable) {
                    loading.value = false
                    errorLiveData.value = getApplication<App>().getString(R.string.error)
                }
            })
    }

    /**
     * All callbacks use postValue and not setValue, so they are correct even when the observer
     * runs off the main thread.
     */
    fun saveToLocal(bitmap: Bitmap) {
        Single.create { emitter: SingleEmitter<Uri?> ->
            saveBitmapToFile(bitmap, emitter)
        }
            .doOnSubscribe { compositeDisposable.add(it) }
            .subscribeIoObserveIoSingle()
            .subscribe(object : SingleObserver<Uri?> {
                override fun onSubscribe(d: Disposable) {
                    compositeDisposable.add(d)
                    loading.postValue(true)
                }

                override fun onSuccess(t: Uri?) {
                    savedUriLiveData.postValue(t)
                    loading.postValue(false)
                }

                override fun onError(e: Throwable) {
                    loading.postValue(false)
                    errorLiveData.postValue(getApplication<App>().getString(R.string.error))
                }
            })
    }

    fun resetRatio() {
        // Returns to the ratio of the decoded image, which is null until decodeScaledBitmap has
        // run. Index 0 is taken as the list entry for that original ratio.
        ratioLiveData.value = imageRatio
        ratioIndex = 0
    }

    fun setRatio(ratio: Ratio, position: Int) {
        ratioLiveData.value = ratio
        ratioIndex = position
    }

    /**
     * Stores the current ratio and index so selectedRatio and savedRatioIndex can restore the
     * choice if the user backs out.
     */
    fun backupRatio() {
        savedRatioIndex = ratioIndex
        selectedRatio = ratioLiveData.value
    }

    fun backupBackground() {
        // Cloud backgrounds are tracked by image name, with index -1 marking that no list position
        // applies. Other backgrounds are tracked by position, and their name is cleared.
        if (backgroundLiveData.value is CloudBackgroundItem) {
            backgroundIndex = -1
            selectedBackgroundName = backgroundImageName
        } else {
            backgroundIndex = backgroundPosition
            selectedBackgroundName = null
        }
        selectedBackground = backgroundLiveData.value
    }

    fun backupOutlineState() {
        backupOutlineWidth = this.outlineWidth
        backupOutlineStyle = this.outlineStyle
        // A zero opacity keeps the previous backup value.
        if (this.outlineOpacity != 0) {
            backupOutlineOpacity = this.outlineOpacity
        }
    }

    /**
     * Sets opacity to 0, so a backupOutlineState call right after this keeps the previous
     * backupOutlineOpacity instead of storing 0.
     */
    fun resetOutline() {
        this.outlineStyle = OutlineStyle.NONE
        this.outlineWidth = 0
        this.outlineOpacity = 0
    }

    fun updateOutline(
        outlineColor: OutlineColor,
        outlineStyle: OutlineStyle,
        width: Int,
        opacity: Int
    ) {
        // The fields change only when the color or the opacity differs from the current one. A
        // call that changes only the style or width, with the same color and opacity, leaves all
        // four as they were.
        if (outlineColorLiveData.value != outlineColor || this.outlineOpacity != opacity) {
            outlineColorLiveData.value = outlineColor
            this.outlineStyle = outlineStyle
            this.outlineWidth = width
            this.outlineOpacity = opacity
        }
    }

    /**
     * Only the width is restored. Style and opacity keep whatever updateOutline or resetOutline
     * last set.
     */
    fun restoreOutlineWidth() {
        outlineWidth = backupOutlineWidth
    }

    fun loadCloudBackground(colorBackground: ColorBackground, folder: String) {
        // The cast throws ClassCastException for any background that is not a CloudBackgroundItem.
        val item = colorBackground as CloudBackgroundItem
        CloudBackgroundUtils.getInstance().fetchBackgroundImage(getApplication(), folder, item)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<Bitmap> {
                override fun onSubscribe(d: Disposable) {
                    compositeDisposable.add(d)
                }

                override fun onSuccess(t: Bitmap) {
                    // The fetched bitmap is attached to the item before the item is published, so
                    // observers of backgroundLiveData see it already loaded.
                    item.imageBitmap = t
                    backgroundLiveData.value = colorBackground
                    backgroundImageName = colorBackground.imageName
                }

                override fun onError(e: Throwable) {
                    errorLiveData.value = getApplication<App>().getString(R.string.error)
                }
            });
    }

    /**
     * Fetches categories on the io scheduler and publishes the list, which may be null, on the
     * main thread.
     */
    fun loadCategories() {
        CloudBackgroundUtils.getInstance().fetchCategories(getApplication())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<List<CloudBackgroundCategory>?> {
                override fun onSubscribe(d: Disposable) {
                    compositeDisposable.add(d)
                }

                override fun onSuccess(t: List<CloudBackgroundCategory>?) {
                    categoriesLiveData.value = t
                }

                override fun onError(e: Throwable) {
                }
            })
    }

    /**
     * Bounds and sourceUri are stored before the decode starts, so createPatternBitmap later fits
     * to the same maxWidth and maxHeight.
     */
    fun loadBitmap(uri: Uri, maxWidth: Int, maxHeight: Int, space: Int) {
        this.targetWidth = maxWidth
        this.targetHeight = maxHeight
        loading.value = true
        this.sourceUri = uri
        Single.create { emitter: SingleEmitter<Bitmap?> ->
            decodeScaledBitmap(
                this,
                uri,
                maxWidth,
                maxHeight,
                space,
                emitter
            )
        }
            .doOnSubscribe { compositeDisposable.add(it) }
            .subscribeIoObserveMainSingle()
            .subscribe(object : SingleObserver<Bitmap?> {
                override fun onSubscribe(d: Disposable) {
                    compositeDisposable.add(d)
                }

                override fun onSuccess(t: Bitmap?) {
                    // The UI gets the padded bitmap here. The loading flag set above is not
                    // changed on this path.
                    resultBitmapLiveData.value = t
                }

                override fun onError(e: Throwable) {
                    loading.value = false
                    errorLiveData.value = getApplication<App>().getString(R.string.error)
                }
            })
    }

    companion object {
        /**
         * Does blocking work and must run off the main thread, since Glide's future.get() waits
         * for the decode to finish.
         */
        fun decodeScaledBitmap(
            viewModel: EraseViewModel,
            uri: Uri,
            maxWidth: Int,
            maxHeight: Int,
            space: Int,
            emitter: SingleEmitter<Bitmap?>
        ) {
            // Skipping the memory cache gives a fresh bitmap on each load, while
            // DiskCacheStrategy.ALL still lets the disk cache be reused.
            val future = Glide.with(viewModel.getApplication<App>().applicationContext)
                .asBitmap()
                .load(uri)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .submit(maxWidth, maxHeight)

            // Get source bitmap from the uri.
            var bitmap: Bitmap? = future.get()

            if (bitmap == null) {
                emitter.onError(Throwable("Null Bitmap"));
                return;
            }
            // The copy is mutable and separate from Glide's bitmap, and the Glide bitmap is the
            // one that gets padded and returned.
            viewModel.originBitmap = bitmap.copy(bitmap.config, true)

            viewModel.originWidth = bitmap.width
            viewModel.originHeight = bitmap.height

            // Add transparent space around the bitmap.
            val outlineBitmap: Bitmap = Bitmap.createBitmap(
                bitmap.width + (space + space),
                bitmap.height + (space + space),
                bitmap.config
            )


            val canvas = Canvas(outlineBitmap)
            canvas.drawColor(Color.TRANSPARENT)
            canvas.drawBitmap(bitmap, space.toFloat(), space.toFloat(), null)
            bitmap = outlineBitmap

            // Fitting happens when either side is larger than the bounds, or when both sides are
            // smaller. With bounds 1000x800, a 1200x600 bitmap is fitted and a 500x400 one is
            // enlarged. A 1000x600 bitmap is left as is, because it touches the width bound.
            if ((bitmap.width > maxWidth) || (bitmap.height > maxHeight) || ((bitmap.width < maxWidth) && (bitmap.height < maxHeight))) {
                bitmap = BitmapUtils.fitToBounds(bitmap, maxWidth, maxHeight)
            }

            // Update image ratio.
            val rational = Rational(bitmap!!.width, bitmap!!.height)
            viewModel.imageRatio =
                Ratio(rational.numerator.toDouble(), rational.denominator.toDouble())

            // Emit result.
            emitter.onSuccess(bitmap);
        }

        fun saveBitmapToGallery(
            context: Context,
            bitmap: Bitmap,
            emitter: SingleEmitter<Uri?>
        ) {
            // The name is built from the current local time to the second, for example BGEraser_
            // followed by yyyyMMdd_HHmmss.
            val displayName = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(
                Date()
            )
            val imageContentValues = ContentValues().apply {
                put(MediaStore.MediaColumns.DISPLAY_NAME, "BGEraser_$displayName")
                put(MediaStore.MediaColumns.MIME_TYPE, "image/png")
                put(
                    MediaStore.MediaColumns.RELATIVE_PATH,
                    Environment.DIRECTORY_PICTURES + File.separator + "BackgroundEraser"
                )
                // IS_PENDING 1 keeps the entry hidden from other apps while its bytes are being
                // written, and it is cleared below once the PNG is complete.
                put(MediaStore.MediaColumns.IS_PENDING, 1)
            }

            // insert returns null if MediaStore cannot create the row, which leads to the error
            // branch below.
            val imageMediaStoreUri = context.contentResolver.insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                imageContentValues
            )

            if (imageMediaStoreUri != null) {
                try {
                    val imageFileOutputStream =
                        context.contentResolver.openOutputStream(imageMediaStoreUri)
                    if (imageFileOutputStream != null) {
                        // PNG is lossless, so the quality value 100 has no effect on it, and
                        // transparency is kept.
                        bitmap.compress(
                            Bitmap.CompressFormat.PNG,
                            100,
                            imageFileOutputStream
                        )
                        imageFileOutputStream.close()
                        // Only IS_PENDING is sent in the update, so the name, type and path
                        // columns are not rewritten.
                        imageContentValues.clear()
                        imageContentValues.put(MediaStore.MediaColumns.IS_PENDING, 0)
                        context.contentResolver.update(
                            imageMediaStoreUri, imageContentValues,
                            null, null
                        )
                        emitter.onSuccess(imageMediaStoreUri)
                    }
                } catch (e: FileNotFoundException) {
                    e.printStackTrace()
                    emitter.onError(Throwable())
                }
            } else {
                emitter.onError(Throwable())
            }
        }

        /**
         * FileHelper chooses the location. A null result is reported as an error before any stream
         * is opened.
         */
        fun saveBitmapToFile(bitmap: Bitmap, emitter: SingleEmitter<Uri?>) {
            val imageFile: File? = FileHelper.createImageFile()
            if (imageFile == null) {
                emitter.onError(Throwable("null file"))
                return
            }

            val out = FileOutputStream(imageFile)
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
            out.close()
            emitter.onSuccess(Uri.fromFile(imageFile))
        }
    }
}
