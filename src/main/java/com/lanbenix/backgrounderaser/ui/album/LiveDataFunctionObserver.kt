/*
 * Adapts a Kotlin function into a LiveData Observer, so that wrappers around the same function
 * compare equal and hash alike.
 */
package com.lanbenix.backgrounderaser.ui.album

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Observer that forwards each value to the wrapped function; equality follows the function.
class LiveDataFunctionObserver(val function: Function1<Any?, Unit>) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(t: Any?) {
        function.invoke(t)
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        // Matches any Observer that also implements FunctionAdapter, comparing only the delegated
        // functions and not the wrapper classes.
        return other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
