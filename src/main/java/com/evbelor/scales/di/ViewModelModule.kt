package com.evbelor.scales.di

import com.evbelor.scales.ui.SortingTypeEntry.SortingTypeEntryViewModel
import com.evbelor.scales.ui.error.ErrorViewModel
import com.evbelor.scales.ui.login.LoginViewModel
import com.evbelor.scales.ui.main.MainViewModel
import com.evbelor.scales.ui.regDevice.regDeviceViewModel
import com.evbelor.scales.ui.setServerAddress.SetServerViewModel
import com.evbelor.scales.ui.setting.SettingViewModel
import com.evbelor.scales.ui.splash.SplashViewModel
import com.evbelor.scales.ui.taskList.TaskListViewModel
import com.evbelor.scales.ui.upgrade.UpgradeViewModel
import org.koin.dsl.module

/**
 * Koin module; each entry is a factory: a new view model is built whenever the asking screen's
 * view-model store has none yet, so a fragment's sharedViewModel gets its activity's instance. Each
 * constructor argument is resolved by type from other registered modules.
 */
val viewModelModule = module {
    // Each get() is resolved when that view model is first requested, not at startup. A type
    // missing from appModule therefore shows up only when its screen opens.
    factory { SplashViewModel(get()) }
    factory { LoginViewModel(get()) }
    factory { SettingViewModel(get()) }
    factory { ErrorViewModel(get()) }
    factory { UpgradeViewModel(get()) }
    factory { TaskListViewModel(get()) }
    factory { SortingTypeEntryViewModel(get()) }
    factory { SetServerViewModel(get())}
    factory { regDeviceViewModel(get())}
    factory { MainViewModel(get()) }
}
