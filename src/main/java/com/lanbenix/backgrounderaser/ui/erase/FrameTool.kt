/*
 * Builds the frame list and keeps the finish canvas shaped to the ratio in ratioLiveData. The list
 * and the ratio dialog set a ratio in the view model, and an observer re-fits rlFinishContent
 * through its ConstraintLayout dimension ratio. The toolbar's open button backs up the ratio
 * first, close reapplies it from savedRatioIndex, and done keeps the change. init must run before
 * anything reads the activity's frameAdapter, since init creates it.
 */
package com.lanbenix.backgrounderaser.ui.erase

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Point
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.doOnLayout
import androidx.core.view.updatePadding
import androidx.recyclerview.widget.LinearLayoutManager
import app.dialog.RatioDialog
import com.lanbenix.adsmodule.AdsConstant
import com.lanbenix.backgrounderaser.adapter.FrameAdapter
import com.lanbenix.backgrounderaser.model.Frame
import com.lanbenix.backgrounderaser.model.Ratio
import com.lanbenix.backgrounderaser.ui.purchase.PurchaseActivity
import com.lanbenix.backgrounderaser.util.FrameProvider
import kotlin.math.roundToInt

/**
 * The finish step's frame toolbar: lists FrameProvider's ratios, shapes the canvas
 * (rlFinishContent) to the chosen one, fitted to the screen, and gives the saved picture's size.
 */
internal class FrameTool(private val activity: EraseActivity) {
    /**
     * Created on the first custom-ratio tap; its OK button hands the chosen ratio to
     * FrameRatioSelector.
     */
    private val ratioDialog by lazy { RatioDialog.create(activity).setOnOk(activity, FrameRatioSelector(activity)) }

    fun init() {
        val binding = activity.binding
        val vm = activity.vm
        activity.frameAdapter = FrameAdapter(FrameProvider.getFrames(activity)) { frame, position -> choose(frame, position) }
        binding.frameToolbar.rvFrame.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        binding.frameToolbar.rvFrame.adapter = activity.frameAdapter
        // Backs up the ratio before the toolbar shows so close can put it back.
        binding.btnFinishFrame.setOnClickListener {
            vm.backupRatio()
            showToolbar(true)
        }
        binding.frameToolbar.btnFrameDone.setOnClickListener { showToolbar(false) }
        binding.frameToolbar.btnFrameClose.setOnClickListener {
            // Reapplies selectedRatio at savedRatioIndex and moves the highlight there; if
            // selectedRatio is null, only the highlight moves.
            vm.selectedRatio?.let { vm.setRatio(it, vm.savedRatioIndex) }
            activity.frameAdapter.selectFrame(vm.savedRatioIndex)
            showToolbar(false)
        }
        // The canvas starts at the picture's own ratio.
        vm.resultBitmapLiveData.observe(activity) { if (vm.ratioLiveData.value == null) vm.resetRatio() }
        // A null ratio leaves the canvas as it is.
        vm.ratioLiveData.observe(activity) { ratio -> if (ratio != null) fit(ratio) }
    }

    private fun showToolbar(shown: Boolean) {
        val binding = activity.binding
        binding.frameToolbar.root.visibility = if (shown) View.VISIBLE else View.GONE
        // While the toolbar is up, the canvas fits in the space above it.
        if (shown) {
            // Waits for layout so the toolbar's height is known; the bottom padding is that height
            // less the finish button row's height.
            binding.frameToolbar.root.doOnLayout { binding.clFinish.updatePadding(bottom = it.height - binding.lnFinishButton.height) }
        } else {
            binding.clFinish.updatePadding(bottom = 0)
        }
    }

    private fun choose(frame: Frame, position: Int) {
        val vm = activity.vm
        when {
            // Checks run in order, so a custom-ratio frame opens the dialog even if it is also
            // premium.
            frame.isCustomRatio -> ratioDialog.show()
            // Premium frames are open only while ads are enabled; otherwise the purchase screen
            // opens.
            frame.premium && !AdsConstant.adsEnabled -> {
                activity.startActivity(Intent(activity, PurchaseActivity::class.java))
                // The adapter highlights the tapped frame after this call; the choice stays as it was.
                activity.binding.frameToolbar.rvFrame.post { activity.frameAdapter.selectFrame(vm.ratioIndex) }
            }
            // A local frame goes back to the picture's own ratio.
            frame.local -> vm.resetRatio()
            else -> vm.setRatio(frame.ratio, position)
        }
    }

    /** The largest canvas of [ratio] that the finish step's content area holds. */
    private fun fit(ratio: Ratio) {
        val canvas = activity.binding.rlFinishContent
        val params = canvas.layoutParams as ConstraintLayout.LayoutParams
        // ConstraintLayout sizes the canvas to this "w:h" ratio within its constraints.
        params.dimensionRatio = "${ratio.width}:${ratio.height}"
        canvas.layoutParams = params
    }

    /** The saved picture's size: the cut-out, widened or heightened to the chosen ratio. */
    fun pictureSize(cutout: Bitmap): Point {
        // With no ratio chosen, the cut-out keeps its own size.
        val ratio = activity.vm.ratioLiveData.value ?: return Point(cutout.width, cutout.height)
        val r = ratio.width / ratio.height
        // Extends whichever side is short. Example: a 900 x 900 cut-out at 16:9 gives r = 1.78;
        // 900 is not more than 1600, so the size is 1600 x 900. A 1600 x 600 cut-out is wider than
        // 1067, so it becomes 1600 x 900.
        return if (cutout.width > cutout.height * r) {
            Point(cutout.width, (cutout.width / r).roundToInt())
        } else {
            Point((cutout.height * r).roundToInt(), cutout.height)
        }
    }
}
