/*
 * getInstance wraps the private preferences file NAME on each call, and the rated flag reads false
 * until it is set.
 */
package preference

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's own settings, kept in SharedPreferences: for now whether the user has rated the app.
 */
class AppPreferences private constructor(private val prefs: SharedPreferences) {

    companion object {
        private const val NAME = "app_preferences"
        private const val KEY_RATED = "rated"

        fun getInstance(context: Context) =
            AppPreferences(context.getSharedPreferences(NAME, Context.MODE_PRIVATE))
    }

    fun isRated(): Boolean = prefs.getBoolean(KEY_RATED, false)

    /**
     * apply writes to disk later, but reads made right after already see the new value.
     */
    fun setRated(rated: Boolean) = prefs.edit().putBoolean(KEY_RATED, rated).apply()
}
