/*
 * Keeps the cut-out's place in the sticker order as stickerView.layerBelow, the count of stickers
 * drawn under it. Each button tap changes either that count or the order of the sticker list. draw
 * reads the same two values, so the saved picture stacks as the screen does.
 */
package com.lanbenix.backgrounderaser.ui.erase

import com.lanbenix.sticker.BaseSticker

/**
 * The finish step's layer order: the cut-out stands among the stickers, above the first layerBelow
 * of them (bottom first). btnLayerUp/btnLayerDown move the selected layer, the current sticker or
 * else the cut-out, above or below its neighbour, on screen (the sticker view draws the cut-out
 * among its stickers) and in the saved picture.
 */
class LayerTool(activity: EraseActivity) {

    private val stickerView = activity.binding.stickerView
    private val cutout = activity.binding.imgStickerBackground

    init {
        // Starts with the cut-out below every sticker.
        stickerView.setLayer(cutout, 0)
        activity.binding.btnLayerUp.setOnClickListener { move(true) }
        activity.binding.btnLayerDown.setOnClickListener { move(false) }
    }

    private fun move(up: Boolean) {
        val stickers = stickerView.stickers
        var below = stickerView.layerBelow
        val sticker = stickerView.currentSticker
        val i = stickers.indexOf(sticker)
        when {
            // With no current sticker, the cut-out itself moves, kept between 0 and the sticker
            // count.
            i < 0 -> below = (below + if (up) 1 else -1).coerceIn(0, stickers.size)
            // A sticker next to the cut-out trades places with it by changing layerBelow. Example:
            // stickers A, B, C with layerBelow 1, and B moved down, gives layerBelow 2, which puts
            // B under the cut-out.
            up && i == below - 1 -> below--
            !up && i == below -> below++
            up && i + 1 < stickers.size -> swap(stickers, i, i + 1)
            !up && i > 0 -> swap(stickers, i, i - 1)
        }
        stickerView.setLayer(cutout, below)
    }

    private fun swap(stickers: MutableList<BaseSticker>, a: Int, b: Int) {
        stickers[a] = stickers[b].also { stickers[b] = stickers[a] }
    }

    /** Draws the stickers below the cut-out with [drawStickers], then [drawCutout], then the rest. */
    fun draw(drawStickers: (List<BaseSticker>) -> Unit, drawCutout: () -> Unit) {
        val stickers = stickerView.stickers
        val below = stickerView.layerBelow
        drawStickers(stickers.subList(0, below))
        drawCutout()
        drawStickers(stickers.subList(below, stickers.size))
    }
}
