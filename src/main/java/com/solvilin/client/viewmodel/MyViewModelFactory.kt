/*
 * Builds a view model by calling a constructor whose argument count matches, passing the
 * application and then params in order.
 */
package com.solvilin.client.viewmodel

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Makes the screens' viewmodels through their constructor (application, then any params).
 */
class MyViewModelFactory(private val application: Application, private val params: Array<Any> = arrayOf()) :
    ViewModelProvider.Factory {

    /**
     * Takes the first constructor with 1 + params.size parameters. It throws when none exists, and
     * newInstance throws when the argument types do not match.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        modelClass.constructors.first { it.parameterCount == 1 + params.size }.newInstance(application, *params) as T
}
