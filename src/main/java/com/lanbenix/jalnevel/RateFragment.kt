/*
 * A dialog that hosts the rating page as a child fragment and passes its app id on through
 * arguments. The child is added only on first creation, because after recreation the child
 * fragment manager restores it, and adding again would stack a second page.
 */
package com.lanbenix.jalnevel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import app.jalnevel.ui.RateFrameBinding

/**
 * The rate dialog: a frame whose container holds [SecondFragment], the rating page.
 */
class RateFragment : DialogFragment() {

    companion object {
        /**
         * Same key and value as SecondFragment's argument, passed straight through.
         */
        private const val ARG_APP_ID = "app_id"

        /** appId is the package whose store listing a good rating opens. */
        fun newInstance(appId: String) = RateFragment().apply { arguments = bundleOf(ARG_APP_ID to appId) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val frame = RateFrameBinding.inflate(inflater, container, false)
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction()
                .add(RateResourceIds.RateViewIds.RATE_DIALOG_CONTAINER, SecondFragment.newInstance(requireArguments().getString(ARG_APP_ID)!!))
                .commit()
        }
        return frame.root
    }
}
