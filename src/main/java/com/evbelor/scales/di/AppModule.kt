package com.evbelor.scales.di

import androidx.room.Room
import com.evbelor.scales.model.local.AppDatabase
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/**
 * The Room database (file AppDatabase.DB_NAME) and its DAOs, which DataRepository takes.
 */
val databaseModule = module {
    // This is a single, so the whole app shares one Room instance. Koin builds it the first time
    // something asks for it.
    single { Room.databaseBuilder(androidContext(), AppDatabase::class.java, AppDatabase.DB_NAME).build() }
    single { get<AppDatabase>().gravityDao() }
    single { get<AppDatabase>().detailsRecordDao() }
    single { get<AppDatabase>().processingRecordDao() }
    single { get<AppDatabase>().wodFlowBatchNumberDao() }
}

/**
 * Everything App starts Koin with.
 */
val appModule = listOf(databaseModule, networkModule, repositoryModule, viewModelModule)
