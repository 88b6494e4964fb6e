/*
 * Loads processing records from tb_processing_record by id or in full; the single lookup returns
 * null when no row has that id.
 */
package com.evbelor.scales.model.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.evbelor.scales.model.entity.ProcessingRecordEntity

@Dao
interface ProcessingRecordDao {

    @Query("select * from tb_processing_record where id = :taskID")
    suspend fun getProcessingRecord(taskID: String): ProcessingRecordEntity?

    @Query("select * from tb_processing_record")
    suspend fun getProcessingRecordList(): List<ProcessingRecordEntity>

    /**
     * A row with a conflicting key is replaced by the new one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertTask(entity: ProcessingRecordEntity)
}
