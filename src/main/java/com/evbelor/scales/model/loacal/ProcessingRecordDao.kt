/*
 * Room access to processing_record: insert or replace a row, get one row not yet uploaded, or get
 * the row for a task id.
 */
package com.evbelor.scales.model.loacal

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.evbelor.scales.model.entity.ProcessingRecordEntity

@Dao
interface ProcessingRecordDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertTask(user: ProcessingRecordEntity)

    /**
     * LIMIT 1 means the list holds at most one row. There is no ORDER BY, so which unsent row
     * comes back is not fixed.
     */
    @Query("SELECT * FROM processing_record where is_uploaded = 0 LIMIT 1")
    suspend fun getProcessingRecordList(): List<ProcessingRecordEntity>

    /**
     * Null when no row matches.
     */
    @Query("SELECT * FROM processing_record WHERE task_id = :taskID")
    suspend fun getProcessingRecordList(taskID: String): ProcessingRecordEntity?
}
