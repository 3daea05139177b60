/*
 * Shows add-photo and album entries with one icon each and turns taps on them into MainViewModel
 * requests. onCreateView inflates binding before onViewCreated calls setupViews, which loads two
 * icons with Glide. Unlike the other variants, the text labels tvCreate and tvAlbum are clickable
 * too.
 */
package com.lanbenix.backgrounderaser.ui.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.ui.binding.FragmentMain3Binding
import com.lanbenix.backgrounderaser.R
import com.lanbenix.backgrounderaser.base.BaseFragment
import com.bumptech.glide.Glide

class FragmentMain3 : BaseFragment() {

    /**
     * Only valid after onCreateView has assigned it. setupViews and its listeners read it without
     * a check.
     */
    private lateinit var binding: FragmentMain3Binding

    /**
     * Looked up on each access; the returned MainViewModel is the one stored in
     * viewModelStoreOwner(), so its state persists across lookups.
     */
    private val viewModel
        get() = ViewModelProvider(viewModelStoreOwner())[MainViewModel::class.java]

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMain3Binding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    private fun setupViews() {
        Glide.with(binding.root.context)
            .load(R.drawable.ic_add_photo_2)
            .into(binding.imgAddPhoto)

        Glide.with(binding.root.context)
            .load(R.drawable.ic_album_2)
            .into(binding.imgAlbum)

        // The layout, icon and label each get the same listener, so tapping any part of the entry
        // sends requestAddPhoto. viewModel is fetched only when a tap occurs.
        listOf(
            binding.lyAddPhoto,
            binding.imgAddPhoto,
            binding.tvCreate
        ).forEach { view -> view.setOnClickListener { viewModel.requestAddPhoto() } }

        listOf(
            binding.lyAlbum,
            binding.imgAlbum,
            binding.tvAlbum
        ).forEach { view -> view.setOnClickListener { viewModel.requestAlbum() } }
    }

    companion object {
        /**
         * Creates the fragment with no arguments.
         */
        fun newInstance(): FragmentMain3 = FragmentMain3()
    }
}
