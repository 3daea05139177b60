/*
 * Builds language-picker entries by matching the device's system locale tags against the `locale`
 * entries in the app's `locales_config` XML. `buildLocaleTags` orders the matched system tags
 * relative to the remaining configured tags. `getLocaleList` joins that order into a
 * `LocaleListCompat`. The two public methods turn each locale into a `LanguageModel`, labelled
 * through `LanguageLabels`. Each call rereads both the system configuration and the XML, because
 * the object keeps no state between calls.
 */
package app.language.utils

import android.content.Context
import android.content.res.Resources
import androidx.core.os.ConfigurationCompat
import androidx.core.os.LocaleListCompat
import app.language.extensions.LanguageLabels
import app.language.model.LanguageModel
import app.resources.R
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import java.io.IOException

object LanguageUtils {
    private const val MAX_LANGUAGES = 4

    private fun getSystemLanguageTags(): List<String> {
        val systemLanguageTags =
            ConfigurationCompat.getLocales(Resources.getSystem().configuration).toLanguageTags()
        return systemLanguageTags.split(",")
    }

    fun getAppLanguages(context: Context): List<LanguageModel> {
        val languageModels = mutableListOf<LanguageModel>()
        val localeList = getLocaleList(context = context)
        // `get(i)` can return null, and `run` is skipped for such entries. `flagIcon` gets the
        // full tag, such as "en-US", not only the language.
        for (i in 0 until localeList.size()) {
            localeList.get(i)?.run {
                // The receiver locale is also the display locale, so each name is written in its
                // own language (a Spanish locale gives "español").
                val languageName = getDisplayLanguage(this)
                languageModels.add(
                    LanguageModel(
                        locale = this,
                        displayLanguage = LanguageLabels.labelFor(languageName, this),
                        flagIcon = toLanguageTag(),
                    ),
                )
            }
        }
        return languageModels
    }

    /**
     * Differs from `getAppLanguages` only in passing `MAX_LANGUAGES`, which moves the matched
     * system tags from the front to a later insert position.
     */
    fun getTopLanguages(context: Context): List<LanguageModel> {
        val languageModels = mutableListOf<LanguageModel>()
        val localeList =
            getLocaleList(context = context, topLanguagesCount = MAX_LANGUAGES)
        for (i in 0 until localeList.size()) {
            localeList.get(i)?.apply {
                val languageName = getDisplayLanguage(this)
                languageModels.add(
                    LanguageModel(
                        locale = this,
                        displayLanguage = LanguageLabels.labelFor(languageName, this),
                        flagIcon = toLanguageTag(),
                    ),
                )
            }
        }
        return languageModels
    }

    private fun getLocaleList(context: Context, topLanguagesCount: Int = 0): LocaleListCompat {
        val localeTags =
            buildLocaleTags(context = context, topLanguagesCount = topLanguagesCount)
                .joinToString(",")
        return LocaleListCompat.forLanguageTags(localeTags)
    }

    /**
     * Tracing the example tags below, all four system tags match a configured tag. Every
     * configured tag then occurs inside one of them, so the other list is empty and both branches
     * return just the four system tags.
     */
    private fun buildLocaleTags(context: Context, topLanguagesCount: Int = 0): List<String> {
        // Fetch system locales. Example: {"ar-AE-u-nu-latn", "en-US", "en-IN", "hi-IN"}
        val systemLanguageTags = getSystemLanguageTags()
        // Read locales from config. Example: {"ar", "en-US", "en", "hi-IN", "hi"}
        val appSpecificLocales = readLocalesConfig(context)
        val userLanguageTags = mutableListOf<String>()
        for (systemLanguageTag in systemLanguageTags) {
            if (appSpecificLocales.isEmpty()) continue
            for (localeString in appSpecificLocales) {
                // This is a substring test, so "ar" counts as found in "ar-AE-u-nu-latn". The
                // `break` adds each system tag at most once, at its first match.
                if (systemLanguageTag.contains(localeString)) {
                    userLanguageTags.add(systemLanguageTag)
                    break
                }
            }
        }
        return if (topLanguagesCount > 0) {
            // We remove languages that are top languages.
            val otherLanguages = appSpecificLocales.filter { localeTag ->
                userLanguageTags.none {
                    it.contains(localeTag)
                }
            }.toMutableList()
            // Clamping keeps `addAll` within the list. With a count of 4 and 2 other tags, the
            // matched tags are appended at index 2; with 6 other tags, they follow the first four.
            val insertAt =
                if (topLanguagesCount > otherLanguages.size) otherLanguages.size else topLanguagesCount

            // We add top languages to the list after filtering from other languages.
            otherLanguages.addAll(insertAt, userLanguageTags)
            otherLanguages
        } else {
            // We remove languages that are top languages and put the top languages first.
            val otherLanguages = appSpecificLocales.filter { localeTag ->
                userLanguageTags.none {
                    it.contains(localeTag)
                }
            }
            // Matched system tags come first, in system order, followed by the unmatched
            // configured tags in XML order.
            userLanguageTags + otherLanguages
        }
    }

    /**
     * Walks the pull-parser events and takes the first attribute of every `locale` start tag. A
     * parse or IO error is printed and ends the walk, so the method returns whatever was collected
     * up to that point. The parser is closed in every case.
     */
    private fun readLocalesConfig(context: Context): List<String> {
        val result = mutableListOf<String>()
        val parser = context.resources.getXml(R.xml.locales_config)
        try {
            while (parser.eventType != XmlPullParser.END_DOCUMENT) {
                if (parser.eventType == XmlPullParser.START_TAG) {
                    if (parser.name == "locale") {
                        result.add(parser.getAttributeValue(0))
                    }
                }
                parser.next()
            }
        } catch (e: XmlPullParserException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            parser.close()
        }
        return result
    }
}
