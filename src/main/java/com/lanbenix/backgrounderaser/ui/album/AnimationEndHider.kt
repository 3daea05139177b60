/*
 * Animator listener that hides a ConstraintLayout once the animation it listens to ends.
 */
package com.lanbenix.backgrounderaser.ui.album

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout

class AnimationEndHider(private val layout: ConstraintLayout) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        // INVISIBLE rather than GONE, so the layout keeps its space.
        layout.visibility = View.INVISIBLE
    }
}
