/*
 * Shows the help panel for one editing tool. newInstance stores the tool index in the arguments,
 * and onCreate reads it back, sets the matching title and fills a vertical list with that tool's
 * Guide text and image pairs. The binding is created lazily so onCreate can fill views before
 * onCreateView returns the same root. Closing is handed to the host activity.
 */
package com.lanbenix.backgrounderaser.ui.guide

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.lanbenix.backgrounderaser.R
import com.lanbenix.backgrounderaser.adapter.GuideAdapter
import com.lanbenix.backgrounderaser.model.Guide
import com.lanbenix.backgrounderaser.model.Tool
import com.lanbenix.backgrounderaser.ui.erase.EraseActivity
import com.lanbenix.backgrounderaser.ui.view.CenterLayoutManager
import com.bumptech.glide.Glide
import app.ui.binding.GuideFragmentBinding

class GuideFragment : Fragment() {
    /**
     * Inflated on first access, which happens in onCreate. There is one binding per fragment
     * instance, and onCreateView reuses it.
     */
    private val binding: GuideFragmentBinding by lazy { GuideFragmentBinding.inflate(layoutInflater) }
    private var toolIndex = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without arguments, toolIndex stays 0 and no title is set, but the guide list is still
        // built for index 0.
        arguments?.let {
            toolIndex = it.getInt("tool")
            showTitle(toolIndex)
        }

        context?.let {
            Glide.with(it.applicationContext)
                .load(R.drawable.ic_close)
                .into(binding.btnClose)

            // create and populate guide list
            val guides = getGuides(toolIndex)
            val guideAdapter = GuideAdapter(guides)
            binding.rvGuide.apply {
                layoutManager = CenterLayoutManager(it, LinearLayout.VERTICAL, false)
                adapter = guideAdapter
            }
        }

        // The host must be an EraseActivity or null; any other activity type throws
        // ClassCastException on click.
        binding.btnClose.setOnClickListener {
            (activity as EraseActivity?)?.closeGuide()
        }
    }

    private fun showTitle(toolIndex: Int) {
        // An index that matches no tool leaves the title empty.
        when (toolIndex) {
            Tool.Erase.index -> binding.tvTitle.text = getString(R.string.erase)
            Tool.Repair.index -> binding.tvTitle.text = getString(R.string.repair)
            Tool.Magic.index -> binding.tvTitle.text = getString(R.string.magic)
            Tool.Smooth.index -> binding.tvTitle.text = getString(R.string.smooth)
            Tool.Cutout.index -> binding.tvTitle.text = getString(R.string.cut_out)
            else -> binding.tvTitle.text = ""
        }
    }

    /**
     * Returns an empty list for an unmatched index, which shows an empty list rather than raising
     * an error.
     */
    private fun getGuides(toolIndex: Int): MutableList<Guide> {
        val guides: MutableList<Guide> = mutableListOf()
        when (toolIndex) {
            Tool.Erase.index -> {
                guides.add(Guide(R.string.guide_erase_1, R.drawable.guide_erase_1))
                guides.add(Guide(R.string.guide_erase_2, R.drawable.guide_erase_2))
            }

            Tool.Repair.index -> {
                guides.add(Guide(R.string.guide_repair_1, R.drawable.guide_repair_1))
            }

            Tool.Magic.index -> {
                guides.add(Guide(R.string.guide_magic_1, R.drawable.guide_magic_1))
            }

            Tool.Smooth.index -> {
                guides.add(Guide(R.string.guide_smooth_1, R.drawable.guide_smooth_1))
            }

            Tool.Cutout.index -> {
                guides.add(Guide(R.string.guide_cutout_1, R.drawable.guide_cutout_1))
            }
        }
        return guides
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    companion object Factory {
        @JvmStatic
        fun newInstance(tool: Int): GuideFragment {
            val f = GuideFragment()

            val bundle = Bundle()
            bundle.putInt("tool", tool)
            f.arguments = bundle

            return f
        }
    }
}
