/*
 * Activity helpers: two fragment transaction shortcuts that skip any fragment whose class simple
 * name is already in use as a tag, and lookups of the platform's status bar and navigation bar
 * sizes. The bar sizes are found by resource name in the android package.
 */
package com.lanbenix.backgrounderaser.extension

import android.app.Activity
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentTransaction
import com.lanbenix.backgrounderaser.base.BaseFragment

fun FragmentActivity.addFragment(
    @IdRes containerId: Int,
    fragment: BaseFragment,
    t: (FragmentTransaction) -> Unit = {},
    tag: String? = null,
) {
    // Does nothing if a fragment of this class already exists; its tag is always the class simple
    // name, while `tag` only names the back stack entry.
    if (supportFragmentManager.findFragmentByTag(fragment.javaClass.simpleName) == null) {
        supportFragmentManager.beginTransaction().apply {
            // The caller's setup runs before add, because transaction options such as custom
            // animations must be set before add to take effect.
            t(this)
            add(containerId, fragment, fragment.javaClass.simpleName)
            tag?.let {
                addToBackStack(it)
            }
            commit()
            // Runs the commit at once, so the fragment can be found by its tag as soon as this
            // returns.
            supportFragmentManager.executePendingTransactions()
        }

    }
}

fun FragmentActivity.replaceFragment(
    @IdRes containerId: Int,
    fragment: Fragment,
    t: (FragmentTransaction) -> Unit = {},
    addToBackStack: Boolean = false,
) {
    // Same class-name check as addFragment; when added, the back stack entry is also named by the
    // class.
    if (supportFragmentManager.findFragmentByTag(fragment.javaClass.simpleName) == null) {
        supportFragmentManager.beginTransaction().apply {
            // The caller's setup runs before replace, for the same reason as in addFragment.
            t(this)
            replace(containerId, fragment, fragment.javaClass.simpleName)
            if (addToBackStack) {
                addToBackStack(fragment.javaClass.simpleName)
            }
            // Committed without executePendingTransactions, so the new tag can be found only once
            // the transaction has run.
            commit()
        }

    }
}

fun Activity.getStatusBarHeight(): Int {
    var result = 0
    // getIdentifier returns 0 when no resource of that name exists.
    val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
    // Stays 0 when the platform does not define this dimen.
    if (resourceId > 0) {
        result = resources.getDimensionPixelSize(resourceId)
    }
    return result
}

fun Activity.hasNavigationBar(): Boolean {
    val id: Int = resources
        .getIdentifier("config_showNavigationBar", "bool", "android")
    // False both when the flag is not defined and when it is defined as false.
    return id > 0 && resources.getBoolean(id)
}

fun Activity.getNavigationBarHeight(): Int {
    val hasNav = hasNavigationBar()
    val resourceId: Int = resources.getIdentifier("navigation_bar_height", "dimen", "android")
    // Zero unless the platform reports a navigation bar and also defines its height.
    return if (resourceId > 0 && hasNav) {
        resources.getDimensionPixelSize(resourceId)
    } else {
        0
    }
}
