package app.lifecycle.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * A helper function to use the Kotlin DSL to build a
 * [InitializerViewModelFactory][ViewModelProvider.Factory] that can be used to create ViewModels.
 */
inline fun <reified VM : ViewModel> InitializerViewModelFactoryBuilder.initializer(
    @BuilderInference noinline initializer: CreationExtras.() -> VM
) {
    // The reified VM becomes the class key that the factory later compares for exact equality.
    addInitializer(VM::class, initializer)
}

/**
 * Returns a new [ViewModelFactory][ViewModelProvider.Factory] that is configured with the
 * `initializers` specified in the [builder].
 */
fun viewModelFactory(
    builder: InitializerViewModelFactoryBuilder.() -> Unit
): ViewModelProvider.Factory {
    // The whole builder block runs before build(), so every initializer call inside it is
    // registered. Each call returns a new factory.
    return InitializerViewModelFactoryBuilder().apply(builder).build()
}
