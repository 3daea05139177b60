/*
 * Holds one selectable app language: its Locale, a display label and the language tag used as its
 * icon name.
 */
package app.language.model

import java.util.Locale

data class LanguageModel(
    private val locale: Locale,
    private val displayLanguage: String,
    private val flagIcon: String,
) {
    val languageName: String
        get() = displayLanguage

    val iconName: String
        get() = flagIcon

    val localeValue: Locale
        get() = locale
}
