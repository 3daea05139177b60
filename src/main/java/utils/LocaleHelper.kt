/*
 * Applies the language held in language to a Context. It normalizes that code into a Locale, makes
 * it the JVM default and returns a context whose configuration uses it.
 */
package utils

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

object LocaleHelper {
  var language: String = Locale.getDefault().language

  private fun normalizeLocale(locale: Locale): Locale {
    var locale = locale
    val tag = locale.toString()
    // A five-character tag such as "en_us" is split into "en" and "us", giving Locale("en", "US").
    if (tag.length == 5) {
      val languageCode = tag.substring(0, 2)
      val countryCode = tag.substring(3, 5)
      locale = Locale(languageCode, countryCode.uppercase(Locale.getDefault()))
    } else if (tag == "zh") {
      locale =
        if (Locale.getDefault().country == "TW") Locale("zh", "TW") else Locale("zh", "CN")
    }
    return locale
  }

  fun wrapContext(context: Context): Context {
    val locale = normalizeLocale(Locale(language))
    Locale.setDefault(locale)
    val resources = context.resources
    // Copying the configuration leaves the original context's resources unchanged.
    val configuration = Configuration(resources.configuration)
    configuration.setLocale(locale)
    return context.createConfigurationContext(configuration)
  }
}
