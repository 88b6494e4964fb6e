/*
 * Room database that stores the details-record, gravity and processing-record tables and gives one
 * DAO per table. The schema is at version 2, and no schema file is exported.
 */
package com.evbelor.scales.model.loacal

import androidx.room.Database
import androidx.room.RoomDatabase
import com.evbelor.scales.model.entity.DetailsRecordEntity
import com.evbelor.scales.model.entity.GravityEntity
import com.evbelor.scales.model.entity.ProcessingRecordEntity

@Database(entities = [DetailsRecordEntity::class, GravityEntity::class, ProcessingRecordEntity::class], version = 2, exportSchema = false)
abstract class AppDatabase : RoomDatabase() {

    companion object {
        const val DB_NAME = "SS.db"
    }

    abstract fun detailsRecordDao(): DetailsRecordDao
    abstract fun gravityDao(): GravityDao
    abstract fun processingRecordDao(): ProcessingRecordDao

}
