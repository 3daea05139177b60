/*
 * Builds the catalogue of crop frames. Each frame has a label, an icon and a width-to-height
 * Ratio, and some are marked premium. Labels come either from string resources or from literal
 * ratio text. The screen frame is measured from the device display at call time through
 * getScreenRatio and getScreenSize, while every other ratio is fixed. Each call returns a new
 * list.
 */
package com.lanbenix.backgrounderaser.util

import android.content.Context
import android.graphics.Point
import android.util.Rational
import android.view.WindowManager
import com.lanbenix.backgrounderaser.R
import com.lanbenix.backgrounderaser.model.Frame
import com.lanbenix.backgrounderaser.model.Ratio

object FrameProvider {

    fun getFrames(context: Context): List<Frame> {
        val frames = mutableListOf<Frame>()
        // The first frame uses Ratio(0.0, 0.0) and is the only one built with isSelected and local
        // set, so it starts as the selected choice.
        frames.add(
            Frame(
                context.getString(R.string.original),
                R.drawable.ic_frame_none,
                Ratio(0.0, 0.0),
                isSelected = true,
                local = true
            )
        )
        // This frame shares the zero Ratio with the first frame, so the two are told apart by
        // their flags and labels, not by Ratio.
        frames.add(
            Frame(
                context.getString(R.string.custom_ratio),
                R.drawable.ic_custom_ratio,
                Ratio(0.0, 0.0),
                isCustomRatio = true
            )
        )

        frames.add(Frame(context.getString(R.string.ig_11), R.drawable.ic_ig_11, Ratio(1.0, 1.0)))
        frames.add(Frame(context.getString(R.string.ig_45), R.drawable.ic_ig_45, Ratio(4.0, 5.0)))
        frames.add(
            Frame(
                context.getString(R.string.ig_story),
                R.drawable.ic_ig_story_916,
                Ratio(9.0, 16.0)
            )
        )
        frames.add(
            Frame(
                context.getString(R.string.youtube),
                R.drawable.ic_youtube_169,
                Ratio(16.0, 9.0),
                premium = true
            )
        )
        frames.add(Frame("5:4", R.drawable.ic_54, Ratio(5.0, 4.0)))
        frames.add(Frame("3:4", R.drawable.ic_34, Ratio(3.0, 4.0)))
        frames.add(
            Frame(
                "4:3",
                R.drawable.ic_43,
                Ratio(4.0, 3.0),
                premium = true
            )
        )
        frames.add(Frame("9:16", R.drawable.ic_916, Ratio(9.0, 16.0)))
        frames.add(
            Frame(
                "16:9",
                R.drawable.ic_169,
                Ratio(16.0, 9.0),
                premium = true
            )
        )
        // For the screen frame, the ratio is the device's full display size reduced to lowest
        // terms, with width first.
        frames.add(Frame(context.getString(R.string.screen), R.drawable.ic_screen, getScreenRatio(context)))
        frames.add(Frame(context.getString(R.string.post), R.drawable.ic_fb_11, Ratio(1.0, 1.0)))
        frames.add(
            Frame(
                context.getString(R.string.event),
                R.drawable.ic_fb_event_169,
                Ratio(16.0, 9.0),
                premium = true
            )
        )
        frames.add(
            Frame(
                context.getString(R.string.ad),
                R.drawable.ic_fb_ad_21,
                Ratio(2.0, 1.0),
                premium = true
            )
        )
        frames.add(Frame("1:2", R.drawable.ic_12, Ratio(1.0, 2.0)))
        // The post label appears twice, once at 1:1 and here at 2:1, so a label alone does not
        // identify a frame.
        frames.add(
            Frame(
                context.getString(R.string.post),
                R.drawable.ic_tw_post_21,
                Ratio(2.0, 1.0),
                premium = true
            )
        )
        frames.add(
            Frame(
                context.getString(R.string.header),
                R.drawable.ic_tw_header_31,
                Ratio(3.0, 1.0),
                premium = true
            )
        )
        frames.add(
            Frame(
                "7:5",
                R.drawable.ic_75,
                Ratio(7.0, 5.0),
                premium = true
            )
        )
        frames.add(
            Frame(
                "6:4",
                R.drawable.ic_64,
                Ratio(6.0, 4.0),
                premium = true
            )
        )
        frames.add(Frame("4:6", R.drawable.ic_46, Ratio(4.0, 6.0)))
        frames.add(
            Frame(
                "5:3",
                R.drawable.ic_53,
                Ratio(5.0, 3.0),
                premium = true
            )
        )
        frames.add(Frame("3:5", R.drawable.ic_35, Ratio(3.0, 5.0)))
        frames.add(Frame("8:10", R.drawable.ic_810, Ratio(8.0, 10.0)))
        frames.add(Frame("10:8", R.drawable.ic_108, Ratio(10.0, 8.0)))
        frames.add(Frame("A4", R.drawable.ic_a4, Ratio(1.0, 1.4142)))
        frames.add(Frame(context.getString(R.string.letter), R.drawable.ic_letter, Ratio(1.0, 1.2941)))

        return frames
    }

    private fun getScreenRatio(context: Context): Ratio {
        return try {
            val size = getScreenSize(context)
            // Rational reduces the pair to lowest terms. For example, a 1080 by 2400 display has
            // gcd 120 and gives Ratio(9.0, 20.0). The result follows the current orientation,
            // because width and height come straight from the display.
            val rational = Rational(size[0], size[1])
            Ratio(rational.numerator.toDouble(), rational.denominator.toDouble())
        } catch (e: Exception) {
            Ratio(9.0, 16.0)
        }
    }

    private fun getScreenSize(context: Context): IntArray {
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = windowManager.defaultDisplay
        val screenSize = IntArray(2)

        val size = Point()
        // getRealSize reports the whole display, including the areas taken by system bars, not
        // just the app window.
        display.getRealSize(size)
        screenSize[0] = size.x
        screenSize[1] = size.y
        return screenSize
    }
}
