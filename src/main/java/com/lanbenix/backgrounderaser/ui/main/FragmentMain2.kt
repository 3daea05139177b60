/*
 * Shows the same pair of add-photo and album tiles, drawn with the second set of drawables, and
 * turns taps into requests on the shared MainViewModel. The view is inflated in onCreateView, and
 * then onViewCreated calls setupViews. setupViews depends on binding, so it must run after
 * inflation. It loads four images with Glide and wires click listeners.
 */
package com.lanbenix.backgrounderaser.ui.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.ui.binding.MainFragment2Binding
import com.lanbenix.backgrounderaser.R
import com.lanbenix.backgrounderaser.base.BaseFragment
import com.bumptech.glide.Glide

class FragmentMain2 : BaseFragment() {

    /**
     * Set in onCreateView. Every use in setupViews and in the click listeners relies on that
     * assignment having happened first.
     */
    private lateinit var binding: MainFragment2Binding

    /**
     * Re-resolved on every access; the provider hands back the MainViewModel already stored in
     * viewModelStoreOwner(), shared by every caller using that owner.
     */
    private val viewModel
        get() = ViewModelProvider(viewModelStoreOwner()).get(MainViewModel::class.java)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = MainFragment2Binding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    private fun setupViews() {
        // Each Glide load is tied to the root view's context and writes its drawable straight into
        // the matching ImageView in the binding.
        Glide.with(binding.root.context)
            .load(R.drawable.bg_add_photo_2)
            .into(binding.imgAdd)

        Glide.with(binding.root.context)
            .load(R.drawable.bg_album_2)
            .into(binding.imgAlbum)

        Glide.with(binding.root.context)
            .load(R.drawable.ic_add_photo_2)
            .into(binding.imgIconAdd)

        Glide.with(binding.root.context)
            .load(R.drawable.ic_album_2)
            .into(binding.imgIconAlbum)

        // Three views trigger the same request, so the whole add-photo tile responds to a tap.
        // viewModel is resolved per click, so no instance is held between taps.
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
         * Creates the fragment without arguments.
         */
        fun newInstance(): FragmentMain2 = FragmentMain2()
    }
}
