/*
 * Registers five repositories with Koin as singletons, each built once on first request and then
 * shared by everyone who injects it.
 */
package com.evbelor.scales.di

import com.evbelor.scales.model.repository.AuthRepository
import com.evbelor.scales.model.repository.DataRepository
import com.evbelor.scales.model.repository.LabelRepository
import com.evbelor.scales.model.repository.ResourceRepository
import com.evbelor.scales.model.repository.WorkOrderRepository
import org.koin.dsl.module

val repositoryModule = module {
    // Each get() resolves one constructor argument by type, so every argument needs a matching
    // definition in a loaded module or creation fails at runtime.
    single { DataRepository(get(), get(), get(), get()) }
    single { AuthRepository(get()) }
    single { WorkOrderRepository(get()) }
    single { LabelRepository(get()) }
    single { ResourceRepository(get(), get(), get(), get()) }
}
