package com.melnovia.tanim.melnovia.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * The ViewModelProvider.Factory the DI modules hand to ViewModelProvider: it builds the one view
 * model class it was made for through the given creator, and refuses any other class.
 */
class ViewModelFactory<V : ViewModel>(
    private val viewModelClass: Class<V>,
    private val creator: () -> V
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(viewModelClass)) {
            return creator() as T
        }
        throw IllegalArgumentException("Unknown ViewModel class: " + modelClass.name)
    }
}
