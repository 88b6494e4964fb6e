package com.evbelor.scales.di

import com.evbelor.scales.model.repository.AuthRepository
import com.evbelor.scales.model.repository.DataRepository
import com.evbelor.scales.model.repository.LabelRepository
import com.evbelor.scales.model.repository.WorkOrderRepository
import com.evbelor.scales.model.respository.ResourceRepository
import org.koin.dsl.module

/**
 * Each repository is a Koin single, so one shared instance per container; every get() is resolved
 * by its parameter type at first use.
 */
val repositoryModule = module {
    single { DataRepository(get(), get(), get(), get()) }
    single { AuthRepository(get()) }
    single { WorkOrderRepository(get()) }
    single { LabelRepository(get()) }
    // ResourceRepository is imported from the respository package, not model.repository like the
    // other repositories.
    single { ResourceRepository(get(), get(), get(), get()) }
}
