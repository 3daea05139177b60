package com.lanbenix.backgrounderaser.ui.main

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Observer that forwards every value it receives to [function].
 *
 * Two such observers are equal when they wrap the same function.
 */
class LambdaObserver(private val function: Function1<Any?, Unit>) : Observer<Any?>,
    FunctionAdapter {

    override fun getFunctionDelegate() = function

    override fun onChanged(value: Any?) = function(value)

    /**
     * Any observer that also implements FunctionAdapter is equal if it wraps the same function,
     * even a different class; hashCode uses that function too.
     */
    override fun equals(other: Any?): Boolean = other is Observer<*> && other is FunctionAdapter &&
        getFunctionDelegate() == other.getFunctionDelegate()

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
