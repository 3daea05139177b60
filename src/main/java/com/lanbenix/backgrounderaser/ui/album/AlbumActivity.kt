/*
 * Drives the album screen from AlbumVM's LiveData: the image list fills a three-column grid and
 * toggles the empty state, and a selected image opens the preview overlay. Error values become
 * toasts and are then reset to null. The adapter's callbacks send taps to the view model and long
 * presses into select mode, while back presses unwind the preview, then the selection, then the
 * screen.
 */
package com.lanbenix.backgrounderaser.ui.album

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.dialog.DeleteDialog
import app.ui.binding.ActivityAlbumBinding
import com.bumptech.glide.Glide
import com.lanbenix.backgrounderaser.R
import com.lanbenix.backgrounderaser.adapter.AlbumAdapter
import com.lanbenix.backgrounderaser.base.BaseMVVMActivity
import com.lanbenix.backgrounderaser.extension.setVisible
import com.lanbenix.backgrounderaser.extension.showToastMessage
import com.lanbenix.backgrounderaser.ui.share.ShareActivity

/**
 * The saved pictures in a grid: a tap opens one in the preview, a long press starts selecting, and
 * the preview or the selection can be deleted after DeleteDialog confirms, or shared on ShareActivity.
 */
class AlbumActivity : BaseMVVMActivity<AlbumVM>() {

    lateinit var binding: ActivityAlbumBinding

    lateinit var vm: AlbumVM

    lateinit var imageAdapter: AlbumAdapter

    companion object {
        /** DeleteDialog's action for the preview: deletes the picture shown and closes the preview. */
        fun deletePreview(activity: AlbumActivity) {
            // The selection pair gives the uri and its list position: the entry is dropped by
            // index, then the file is deleted by uri. With no selection, only the preview closes.
            activity.vm.selectedImage.value?.let { (uri, index) ->
                activity.vm.removeImage(index)
                activity.vm.deleteSelected(listOf(uri))
            }
            activity.closePreview()
        }
    }

    override fun createViewModel(): AlbumVM {
        // Scoped to this activity, so the model and its LiveData survive configuration changes.
        vm = ViewModelProvider(this)[AlbumVM::class.java]
        return vm
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAlbumBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()

        vm.images.observe(this) { images ->
            imageAdapter.setImages(images)
            binding.lnEmpty.setVisible(images.isEmpty())
        }
        // LiveData hands its latest value to a new observer, so after the activity is recreated
        // the last selected picture reopens in the preview.
        vm.selectedImage.observe(this) { (uri, _) -> openPreview(uri) }
        vm.errorMessage.observe(this, LiveDataFunctionObserver { message ->
            (message as String?)?.let {
                showToastMessage(this, it)
                // Reset to null so the same message is not shown again on redelivery; the let
                // above skips the null value.
                vm.setErrorMessage(null)
            }
        })
        vm.securityError.observe(this, LiveDataFunctionObserver { error ->
            (error as SecurityException?)?.let {
                // Falls back to the generic error string when the exception carries no message.
                showToastMessage(this, it.message ?: getString(R.string.error))
                vm.setSecurityError(null)
            }
        })
        vm.reloadImages()
    }

    private fun initView() {
        imageAdapter = AlbumAdapter(
            { image, index -> vm.setSelectedImage(image to index) },
            { index ->
                if (!imageAdapter.isSelectMode()) setSelectMode(true)
                imageAdapter.toggleSelection(index)
            },
            { count -> binding.toolbar.title = getString(R.string.selected_count, count) }
        )
        binding.rvImages.layoutManager = GridLayoutManager(this, 3)
        binding.rvImages.adapter = imageAdapter

        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.btnClose.setOnClickListener { closePreview() }
        binding.btnDelete.setOnClickListener {
            DeleteDialog.create(this)
                .setMessage(getString(R.string.delete_message))
                .setOnDelete(DeletePreviewAction(this))
                .show()
        }
        binding.btnShare.setOnClickListener { vm.selectedImage.value?.let { share(it.first) } }
        binding.btnShareSelect.setOnClickListener {
            val selected = imageAdapter.getSelectedImages()
            // Only a single selected picture is shared; none or several show the pick-one toast.
            if (selected.size == 1) share(selected[0]) else showToastMessage(this, getString(R.string.share_pick_one))
        }
        binding.btnDeleteSelect.setOnClickListener {
            val count = imageAdapter.countSelected()
            if (count > 0) {
                DeleteDialog.create(this)
                    .setMessage(getString(R.string.delete_selected_message, count))
                    .setOnDelete(DeleteSelectedAction(this))
                    .show()
            }
        }

        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Back closes the preview first, even over select mode; the next press leaves
                // select mode, and only the press after that finishes the activity.
                when {
                    binding.clPreview.visibility == View.VISIBLE -> closePreview()
                    imageAdapter.isSelectMode() -> setSelectMode(false)
                    else -> finish()
                }
            }
        })
    }

    private fun share(uri: Uri) {
        startActivity(Intent(this, ShareActivity::class.java).setData(uri))
    }

    private fun setSelectMode(select: Boolean) {
        imageAdapter.setSelectMode(select)
        binding.lnBottomSelect.setVisible(select)
        // Entering select mode leaves the title to the count callback; leaving it restores the
        // album title.
        if (!select) binding.toolbar.setTitle(R.string.album)
    }

    private fun openPreview(uri: Uri) {
        Glide.with(this).load(uri).into(binding.photoView)
        // Cancelling comes before alpha and visibility are set, so a running fade-out cannot
        // overwrite them afterwards.
        binding.clPreview.animate().cancel()
        binding.clPreview.alpha = 0f
        binding.clPreview.visibility = View.VISIBLE
        // The animator keeps its last listener, so the AnimationEndHider set by closePreview is
        // removed before fading in.
        binding.clPreview.animate().alpha(1f).setListener(null)
    }

    fun closePreview() {
        // Only alpha changes here, and clPreview stays VISIBLE during the fade, so a back press in
        // the meantime calls closePreview again.
        binding.clPreview.animate().alpha(0f).setListener(AnimationEndHider(binding.clPreview))
    }
}
