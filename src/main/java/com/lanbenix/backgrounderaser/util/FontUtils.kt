/*
 * Supplies the fonts a text tool can offer: a public array of font resource ids and a list of
 * named Font entries whose typefaces are loaded from resources. getFonts first builds all the
 * entries, then fills in each entry's typeface in a single pass.
 */
package com.lanbenix.backgrounderaser.util

import android.content.Context
import android.content.res.Resources
import androidx.core.content.res.ResourcesCompat
import com.lanbenix.backgrounderaser.R
import com.lanbenix.backgrounderaser.model.Font

object FontUtils {
    /**
     * Holds the same 19 ids as getFonts, but Bungee Inline and Bangers swap places. An index into
     * this array and an index into the getFonts list therefore do not always name the same font.
     */
    val fontResIds = arrayOf(
        R.font.roboto, R.font.roboto_mono, R.font.sarpanch,
        R.font.yeseva_one, R.font.play_ball, R.font.playfair_display,
        R.font.pattaya, R.font.pacifico, R.font.oswald,
        R.font.montserrat, R.font.merri_weather, R.font.luckiest_guy,
        R.font.comfortaa, R.font.bungee, R.font.bangers,
        R.font.bungee_inline, R.font.baloo_bhai, R.font.black_ops_one,
        R.font.alfa_slab_one)

    fun getFonts(context: Context): List<Font> {
        val fontList = arrayListOf<Font>()

        fontList.add(Font("Roboto", R.font.roboto))
        fontList.add(Font("Roboto Mono", R.font.roboto_mono))
        fontList.add(Font("Sarpanch", R.font.sarpanch))
        fontList.add(Font("Yeseva One", R.font.yeseva_one))
        fontList.add(Font("Play Ball", R.font.play_ball))
        fontList.add(Font("Playfair Display", R.font.playfair_display))
        fontList.add(Font("Pattaya", R.font.pattaya))
        fontList.add(Font("Pacifico", R.font.pacifico))
        fontList.add(Font("Oswald", R.font.oswald))
        fontList.add(Font("Montserrat", R.font.montserrat))
        fontList.add(Font("Merri Weather", R.font.merri_weather))
        fontList.add(Font("Luckiest Guy", R.font.luckiest_guy))
        fontList.add(Font("Comfortaa", R.font.comfortaa))
        fontList.add(Font("Bungee", R.font.bungee))
        fontList.add(Font("Bungee Inline", R.font.bungee_inline))
        fontList.add(Font("Bangers", R.font.bangers))
        fontList.add(Font("Baloo", R.font.baloo_bhai))
        fontList.add(Font("Black Ops One", R.font.black_ops_one))
        fontList.add(Font("Alfa Slab One", R.font.alfa_slab_one))

        for (font in fontList) {
            try {
                // ResourcesCompat.getFont loads the font synchronously. If the font resource is
                // missing, the stack trace is printed, that entry's typeface stays as it was, and
                // the entry remains in the list.
                font.typeface = ResourcesCompat.getFont(context, font.resId)
            } catch (e: Resources.NotFoundException) {
                e.printStackTrace()
            }
        }
        return fontList
    }
}
