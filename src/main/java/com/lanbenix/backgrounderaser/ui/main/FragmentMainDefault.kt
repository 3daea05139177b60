/*
 * Offers an add-photo button and an album button and forwards each click to the same
 * activity-scoped MainViewModel requests as FragmentMain4. The binding is inflated in onCreateView
 * before onViewCreated wires the listeners.
 */
package com.lanbenix.backgrounderaser.ui.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.lanbenix.backgrounderaser.base.BaseFragment
import app.ui.binding.FragmentMainDefaultBinding

class FragmentMainDefault : BaseFragment() {

    private lateinit var binding: FragmentMainDefaultBinding

    companion object {
        fun createInstance(): FragmentMainDefault {
            return FragmentMainDefault()
        }
    }

    private fun obtainViewModel(): MainViewModel {
        // requireActivity throws if the fragment is detached, so this is only called from click
        // handlers, which run while the view is attached.
        return ViewModelProvider(requireActivity()).get(MainViewModel::class.java)
    }

    private fun setupClickListeners() {
        binding.btnAddPhoto.setOnClickListener {
            obtainViewModel().requestAddPhoto()
        }
        binding.btnAlbum.setOnClickListener {
            obtainViewModel().requestAlbum()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates with no parent and ignores the container argument; the fragment manager
        // attaches the returned root view itself.
        binding = FragmentMainDefaultBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupClickListeners()
    }
}
