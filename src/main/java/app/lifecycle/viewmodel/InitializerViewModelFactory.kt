/*
 * Creates a ViewModel by scanning a fixed list of initializers for an exact class match and
 * calling the match with the given extras. The class-only create defers to the interface's
 * default.
 */
package app.lifecycle.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * A [ViewModelProvider.Factory] that implements an initializer based create method.
 */
class InitializerViewModelFactory internal constructor(
    vararg initializers: ViewModelInitializer<*>
) : ViewModelProvider.Factory {
    private val initializers = initializers

    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        super.create(modelClass)

    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        var viewModel: T? = null
        // The last initializer registered for the class wins
        initializers.forEach {
            if (it.viewModelClass == modelClass) {
                @Suppress("UNCHECKED_CAST")
                viewModel = it.initializer.invoke(extras) as? T
            }
        }
        return requireNotNull(viewModel) {
            "No initializer set for given class ${modelClass.name}"
        }
    }
}
