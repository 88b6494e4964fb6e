/*
 * Keeps a batch number per work order detail in tb_wod_flow_batch_number: insertOrReplace writes
 * or overwrites it, exists tests for it, and the other two read or delete it by workOrderDetailId.
 */
package com.evbelor.scales.model.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.evbelor.scales.model.entity.WodFlowBatchNumberEntity

@Dao
interface WodFlowBatchNumberDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOrReplace(entity: WodFlowBatchNumberEntity)

    /**
     * EXISTS yields 1 or 0, which Room maps to true or false.
     */
    @Query("SELECT EXISTS(SELECT 1 FROM tb_wod_flow_batch_number WHERE workOrderDetailId = :workOrderDetailId)")
    suspend fun exists(workOrderDetailId: String): Boolean

    @Query("SELECT batchNumber FROM tb_wod_flow_batch_number WHERE workOrderDetailId = :workOrderDetailId")
    suspend fun getBatchNumberByTaskId(workOrderDetailId: String): Long

    @Query("DELETE FROM tb_wod_flow_batch_number WHERE workOrderDetailId = :workOrderDetailId")
    suspend fun deleteByTaskId(workOrderDetailId: String)
}
