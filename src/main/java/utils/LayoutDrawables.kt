/*
 * Picks a drawable that matches the current layout direction: RTL configurations get the RTL
 * variant, all others get LTR.
 */
package utils

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import app.DrawableIds

object LayoutDrawables {
    fun getDirectionalDrawable(context: Context): Drawable? {
        val resId = if (context.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
            DrawableIds.DIRECTIONAL_RTL
        } else {
            DrawableIds.DIRECTIONAL_LTR
        }
        // The application context is used for loading. ContextCompat.getDrawable may return null,
        // so callers must handle a null result.
        return ContextCompat.getDrawable(context.applicationContext, resId)
    }
}
