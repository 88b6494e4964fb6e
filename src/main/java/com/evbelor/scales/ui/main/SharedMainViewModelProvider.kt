/*
 * Provider that, each time it is invoked, gets the MainViewModel shared with the fragment's host
 * activity through Koin, passing the optional qualifier and parameters.
 */
package com.evbelor.scales.ui.main

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel

import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class SharedMainViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> ViewModel {

    /**
     * The return type is plain ViewModel, so callers must cast to MainViewModel to use its
     * members.
     */
    override fun invoke(): ViewModel {
        return fragment.getSharedViewModel<MainViewModel>(qualifier, parameters = parameters)
    }
}
