/*
 * Checks that FrameAdapter reports every click to its callback but moves the highlight only for
 * some items. One holder is bound first to position 1 and then to position 2, and it is clicked
 * after each bind.
 */
package com.lanbenix.backgrounderaser.adapter

import android.widget.FrameLayout
import com.lanbenix.backgrounderaser.util.FrameProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class FrameAdapterTest {

    @Test
    fun customRatioClickIsReportedButLeavesTheHighlight() {
        val context = RuntimeEnvironment.getApplication()
        val frames = FrameProvider.getFrames(context)
        val clicked = mutableListOf<Int>()
        val adapter = FrameAdapter(frames) { _, i -> clicked.add(i) }
        val holder = adapter.onCreateViewHolder(FrameLayout(context), 0)

        val selected = { frames.indices.filter { frames[it].isSelected } }

        adapter.onBindViewHolder(holder, 1)
        holder.itemView.performClick()
        // The test name says position 1 is the custom-ratio item, so its click leaves the
        // highlight on the first frame, index 0.
        assertEquals(listOf(0), selected())

        adapter.onBindViewHolder(holder, 2)
        holder.itemView.performClick()
        assertEquals(listOf(2), selected())
        // Both clicks reach the callback in order, though only the second one moved the highlight.
        assertEquals(listOf(1, 2), clicked)
    }
}
