/*
 * Runs a three-second intro. It loads the top languages and exposes them, then starts a countdown
 * timer that steps currentLanguageName through the list while raising progress from 0 to 100. When
 * the timer finishes, loading is set to false, and clearing the ViewModel cancels the timer.
 */
package com.lanbenix.languagepicker.activity

import android.app.Application
import android.os.CountDownTimer
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.language.model.LanguageModel
import app.language.utils.LanguageUtils

class LanguagePickerViewModel(
    application: Application
) : AndroidViewModel(application) {

    var maxItems = 4

    val languages = MutableLiveData<List<LanguageModel>>()
    val currentLanguageName = MutableLiveData<String>()
    val progress = MutableLiveData<Int>()
    val loading = MutableLiveData(true)
    private var timer: CountDownTimer? = null

    init {
        val list = LanguageUtils.getTopLanguages(application)
        languages.value = list
        startCycling(list)
    }

    fun startCycling(list: List<LanguageModel>) {
        val duration = 3000L
        // Splits 3000 ms evenly, so 4 languages give 750 ms ticks. An empty list keeps 3000, which
        // avoids dividing by zero.
        val interval = if (list.isNotEmpty()) duration / list.size else duration

        timer = LanguageCycleTimer(this, list, interval).start()
    }

    override fun onCleared() {
        timer?.cancel()
    }

    private class LanguageCycleTimer(
        private val viewModel: LanguagePickerViewModel,
        private val languages: List<LanguageModel>,
        interval: Long
    ) : CountDownTimer(3000, interval) {

        private var index = 0

        override fun onTick(millisUntilFinished: Long) {
            // Gives the percent of the 3000 ms already elapsed: with 2250 ms left, 100 - 75 = 25.
            val progressValue = 100 - ((millisUntilFinished * 1f / 3000) * 100).toInt()
            viewModel.progress.value = progressValue

            // Ticks after the index runs past the end of the list change no name.
            languages.getOrNull(index)?.let {
                viewModel.currentLanguageName.value = it.languageName
            }

            index++
        }

        override fun onFinish() {
            viewModel.loading.value = false
        }
    }
}
