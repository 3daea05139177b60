/*
 * Gives fragments the host activity as their view model store owner; requireActivity throws before
 * the fragment is attached.
 */
package com.lanbenix.backgrounderaser.base

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Base of the app's fragments; their view models live in the host activity.
 */
abstract class BaseFragment : Fragment() {

    fun viewModelStoreOwner(): ViewModelStoreOwner = requireActivity()
}
