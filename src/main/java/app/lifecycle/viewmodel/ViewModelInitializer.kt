package app.lifecycle.viewmodel

import androidx.lifecycle.ViewModel

/**
 * [ViewModelInitializer] class is used in InitializerViewModelFactory.
 *
 * It returns the ViewModel for a given class of that ViewModel.
 */
public class ViewModelInitializer<T : ViewModel>(
    public val viewModelClass: Class<T>,
    public val initializer: (CreationExtras) -> T,
)
