/*
 * foregroundMask loads the model from the path modelFile gives, so the model should be present
 * (isModelDownloaded) before it is called. Each call builds a new predictor, feeds it one planar
 * tensor and reads one output. That output becomes a black bitmap whose alpha carries the mask.
 */
package aimodel

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import com.baidu.paddle.lite.MobileConfig
import com.baidu.paddle.lite.PaddlePredictor
import com.lanbenix.backgrounderaser.util.downloadmodelutil.CloudModelAutoBackgroundUtils
import java.io.File
import kotlin.math.roundToInt

/**
 * Runs the downloaded matting model (Paddle-Lite) on a picture: the picture goes in scaled to
 * [SIZE] square, normalized to [-1, 1], and its foreground alpha comes out as a mask.
 */
object ImageMatting {
    private const val SIZE = 512

    /** Where CloudModelAutoBackgroundUtils downloads the model. */
    fun modelFile(context: Context) =
        File(context.filesDir, "image_matting/models/modnet/${CloudModelAutoBackgroundUtils.MODEL_FILE_NAME}")

    /**
     * True only for an existing, non-empty file; length() returns 0 when the file is missing.
     */
    fun isModelDownloaded(context: Context) = modelFile(context).length() > 0

    /** The foreground of [picture] as the alpha of a bitmap of its size. */
    fun foregroundMask(context: Context, picture: Bitmap): Bitmap {
        val predictor = PaddlePredictor.createPaddlePredictor(
            MobileConfig().apply { setModelFromFile(modelFile(context).path) }
        )
        val n = SIZE * SIZE
        val pixels = IntArray(n)
        Bitmap.createScaledBitmap(picture, SIZE, SIZE, true).getPixels(pixels, 0, SIZE, 0, 0, SIZE, SIZE)
        val data = FloatArray(3 * n)
        // Planar layout: all n reds, then all greens, then all blues; a channel value of 255 maps
        // to 1 and 0 maps to -1.
        for (i in 0 until n) {
            data[i] = Color.red(pixels[i]) / 127.5f - 1
            data[n + i] = Color.green(pixels[i]) / 127.5f - 1
            data[2 * n + i] = Color.blue(pixels[i]) / 127.5f - 1
        }
        predictor.getInput(0).apply {
            resize(longArrayOf(1, 3, SIZE.toLong(), SIZE.toLong()))
            setData(data)
        }
        predictor.run()
        val alpha = predictor.getOutput(0).floatData
        // Output values are scaled to 0..255 and clamped: 0.5 gives 127.5, which rounds to 128;
        // 1.2 gives 306, which is clamped to 255.
        val mask = IntArray(n) { Color.argb((alpha[it] * 255).roundToInt().coerceIn(0, 255), 0, 0, 0) }
        val small = Bitmap.createBitmap(mask, SIZE, SIZE, Bitmap.Config.ARGB_8888)
        return Bitmap.createScaledBitmap(small, picture.width, picture.height, true)
    }
}
