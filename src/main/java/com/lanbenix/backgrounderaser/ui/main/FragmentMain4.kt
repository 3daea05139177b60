/*
 * Shows two tappable groups, one for adding a photo and one for opening the album, and forwards
 * each tap to the shared MainViewModel as requestAddPhoto or requestAlbum. The binding is created
 * in onCreateView and the listeners are attached in onViewCreated, so setupClickListeners can rely
 * on the binding already being set.
 */
package com.lanbenix.backgrounderaser.ui.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.lanbenix.backgrounderaser.R
import com.lanbenix.backgrounderaser.base.BaseFragment
import app.ui.binding.FragmentMain4Binding
import com.bumptech.glide.Glide

class FragmentMain4 : BaseFragment() {
    /**
     * Set only in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentMain4Binding

    companion object {
        fun createInstance(): FragmentMain4 {
            return FragmentMain4()
        }
    }

    private fun obtainViewModel(): MainViewModel {
        // Scoped to the activity, so these fragments and the host share one MainViewModel and its
        // events reach the activity's observers.
        return ViewModelProvider(requireActivity()).get(MainViewModel::class.java)
    }

    private fun setupClickListeners() {
        // The icons are loaded through Glide rather than fixed in the layout, and each target
        // image view is also one of the click targets below.
        Glide.with(binding.root.context)
            .load(R.drawable.ic_add_photo_2)
            .into(binding.imgAddPhoto)

        Glide.with(binding.root.context)
            .load(R.drawable.ic_album_2)
            .into(binding.imgAlbum)

        // The container, icon and label all get the same listener, so a tap on any of the three
        // sends the same request.
        listOf(binding.lyAddPhoto, binding.imgAddPhoto, binding.tvCreate).forEach { view ->
            view.setOnClickListener {
                // The ViewModel is looked up on each click instead of being stored; the provider
                // returns the same activity-scoped instance every time.
                obtainViewModel().requestAddPhoto()
            }
        }

        listOf(binding.lyAlbum, binding.imgAlbum, binding.tvAlbum).forEach { view ->
            view.setOnClickListener {
                obtainViewModel().requestAlbum()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentMain4Binding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupClickListeners()
    }

}
