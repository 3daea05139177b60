/*
 * Builds the rating page by inflating the dialog layout into the feedback frame's container, then
 * wires the star and option clicks. The only state is the chosen rating, kept in a field and read
 * when Rate is tapped. The outcome reaches the host by casting the activity to RateListener, and a
 * host that does not implement it gets no call.
 */
package com.lanbenix.jalnevel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import app.jalnevel.ui.RateDialogBinding
import app.jalnevel.ui.RateFeedbackBinding

/**
 * The rating page inside [RateFragment]: five stars, then Rate (four or five stars open the store
 * listing, fewer the feedback e-mail), Send feedback, Later (closes the dialog only) or No, thanks.
 * Every choice but Later tells the host activity, a [RateListener], that rating is done.
 */
class SecondFragment : Fragment() {

    interface RateListener {
        fun onRateDismissed()
    }

    companion object {
        private const val ARG_APP_ID = "app_id"

        fun newInstance(appId: String) = SecondFragment().apply { arguments = bundleOf(ARG_APP_ID to appId) }
    }

    /**
     * The outer frame, which holds the message line and the container that page fills.
     */
    private lateinit var binding: RateFeedbackBinding
    private lateinit var page: RateDialogBinding
    private var rating = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = RateFeedbackBinding.inflate(inflater, container, false)
        // Attached at once, so page's views are already children of binding.container.
        page = RateDialogBinding.inflate(inflater, binding.container, true)
        val stars = page.feedback.run { listOf(rowOne, rowTwo, rowThree, rowFour, rowFive) }
        stars.forEachIndexed { index, star ->
            star.setOnClickListener {
                // Example: tapping the third star sets rating 3 and selects stars 0 to 2, clearing
                // the other two.
                rating = index + 1
                stars.forEachIndexed { i, s -> s.isSelected = i < rating }
                page.feedback.value.text = getString(R.string.rate_value, rating)
                // A new pick removes any earlier prompt to choose stars.
                binding.message.text = ""
            }
        }
        page.options.optionOne.setOnClickListener { submit() }
        page.options.optionTwo.setOnClickListener {
            RateIntents.sendFeedbackEmail(requireContext())
            done()
        }
        // Later dismisses the parent RateFragment without calling the listener.
        page.options.optionThree.setOnClickListener { (parentFragment as? DialogFragment)?.dismiss() }
        page.options.optionFour.setOnClickListener { done() }
        return binding.root
    }

    private fun submit() {
        // A rating of 0 means no star was picked; the prompt shows and the page stays open.
        if (rating == 0) {
            binding.message.setText(R.string.rate_pick_stars)
            return
        }
        // 4 and 5 open the store listing; 1 to 3 open the feedback e-mail.
        if (rating >= 4) {
            RateIntents.openStoreListing(requireContext(), requireArguments().getString(ARG_APP_ID)!!)
        } else {
            RateIntents.sendFeedbackEmail(requireContext())
        }
        done()
    }

    /**
     * Only notifies the host; closing the dialog is not done here.
     */
    private fun done() {
        (activity as? RateListener)?.onRateDismissed()
    }
}
