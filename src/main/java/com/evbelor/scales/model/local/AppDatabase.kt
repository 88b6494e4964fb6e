/*
 * Declares the Room database that holds the four record tables, registers Converters for column
 * types Room cannot store directly, and exposes one DAO per table; Room generates the
 * implementation.
 */
package com.evbelor.scales.model.local

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.evbelor.scales.model.entity.DetailsRecordEntity
import com.evbelor.scales.model.entity.GravityEntity
import com.evbelor.scales.model.entity.ProcessingRecordEntity
import com.evbelor.scales.model.entity.WodFlowBatchNumberEntity

@Database(
    entities = [ProcessingRecordEntity::class, DetailsRecordEntity::class, GravityEntity::class, WodFlowBatchNumberEntity::class],
    version = 3
)
@TypeConverters(Converters::class)
abstract class AppDatabase : RoomDatabase() {
    abstract fun processingRecordDao(): ProcessingRecordDao
    abstract fun detailsRecordDao(): DetailsRecordDao
    abstract fun gravityDao(): GravityDao
    abstract fun wodFlowBatchNumberDao(): WodFlowBatchNumberDao

    companion object {
        const val DB_NAME = "SS.db"
    }
}
