/*
 * Shows two tappable tiles, one for adding a photo and one for opening an album, and passes each
 * tap on to the shared MainViewModel as a request. onCreateView fills binding, then onViewCreated
 * runs setupViews, which loads four drawables with Glide and attaches click listeners. That order
 * is required because setupViews reads binding.
 */
package com.lanbenix.backgrounderaser.ui.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.ui.binding.MainFragment1Binding
import com.lanbenix.backgrounderaser.R
import com.lanbenix.backgrounderaser.base.BaseFragment
import com.bumptech.glide.Glide

class FragmentMain1 : BaseFragment() {

    /**
     * Assigned only in onCreateView. Reading it earlier, for example by calling the public
     * setupViews before the view exists, throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: MainFragment1Binding

    /**
     * Not cached: each read builds a provider, but it returns the MainViewModel held by
     * viewModelStoreOwner(), so every reader with that owner shares one instance.
     */
    private val viewModel
        get() = ViewModelProvider(viewModelStoreOwner()).get(MainViewModel::class.java)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = MainFragment1Binding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    fun setupViews() {
        Glide.with(binding.root.context)
            .load(R.drawable.bg_add_photo_1)
            .into(binding.imgAdd)

        Glide.with(binding.root.context)
            .load(R.drawable.bg_album_1)
            .into(binding.imgAlbum)

        Glide.with(binding.root.context)
            .load(R.drawable.ic_add_photo_1)
            .into(binding.imgIconAdd)

        Glide.with(binding.root.context)
            .load(R.drawable.ic_album_1)
            .into(binding.imgIconAlbum)

        // The tile's layout, picture and icon all share one action, so a tap anywhere on the tile
        // is handled. viewModel is looked up inside the listener, when the tap happens, not when
        // the listener is attached.
        listOf(
            binding.lyAddPhoto,
            binding.imgAdd,
            binding.imgIconAdd
        ).forEach { view -> view.setOnClickListener { viewModel.requestAddPhoto() } }

        listOf(
            binding.lyAlbum,
            binding.imgAlbum,
            binding.imgIconAlbum
        ).forEach { view -> view.setOnClickListener { viewModel.requestAlbum() } }
    }

    companion object {
        /**
         * Creates the fragment with no arguments bundle, because nothing in this class reads
         * arguments.
         */
        fun newInstance(): FragmentMain1 = FragmentMain1()
    }
}
