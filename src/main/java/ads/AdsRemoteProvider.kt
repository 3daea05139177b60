/*
 * Singleton that writes one boolean into the ads module's shared AdsConstant.adsEnabled flag.
 */
package ads

import android.content.Context
import com.lanbenix.adsmodule.AdsConstant

/**
 * Hands the user's pro state to the ads module: a pro user (any purchase) gets no ads.
 */
object AdsRemoteProvider {

    /**
     * Returns the object itself; the Context is never read.
     */
    @JvmStatic
    fun getInstance(@Suppress("UNUSED_PARAMETER") context: Context) = this

    /** Sets the pro state from the purchases; true turns the ads off (AdsConstant.adsEnabled). */
    fun isEnable(pro: Boolean) {
        AdsConstant.adsEnabled = pro
    }
}
