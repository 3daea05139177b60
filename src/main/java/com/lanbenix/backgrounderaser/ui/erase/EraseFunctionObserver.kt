/*
 * Wraps a Kotlin function as a LiveData Observer, passing each changed value to it.
 */
package com.lanbenix.backgrounderaser.ui.erase

import androidx.lifecycle.Observer

import kotlin.jvm.internal.FunctionAdapter

/** Observer that forwards every change to [function]. */
class EraseFunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: Any?) = function(value)

    /**
     * Equality goes by the wrapped function, so two wrappers of one lambda are equal; hashCode
     * follows the same function to stay consistent.
     */
    override fun equals(other: Any?): Boolean =
        if (other is Observer<*> && other is FunctionAdapter) {
            getFunctionDelegate() == other.getFunctionDelegate()
        } else {
            false
        }

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
