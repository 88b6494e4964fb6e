/*
 * Room queries for the details_record table. Inserts replace any row with the same key, lookups
 * filter by task, and unsent rows are read and then marked uploaded by record id.
 */
package com.evbelor.scales.model.loacal

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.evbelor.scales.model.entity.DetailsRecordEntity

@Dao
interface DetailsRecordDao {

    /**
     * REPLACE removes the conflicting row and inserts the new one, so saving a record again
     * overwrites it.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertTask(user: DetailsRecordEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertTask(user: List<DetailsRecordEntity>)

    @Query("SELECT * FROM details_record WHERE task_id = :taskId")
    suspend fun getDetailsRecordData(taskId: Long): List<DetailsRecordEntity>

    @Query("SELECT * FROM details_record WHERE task_id = :taskId and is_historical = 1 ORDER BY record_id DESC" )
    suspend fun getHistoryDetailsRecordData(taskId: Long): List<DetailsRecordEntity>

    @Query("DELETE FROM details_record WHERE task_id = :id")
    suspend fun delete(id: Int)

    /**
     * Returns up to num unsent rows, highest task_id first. In SQLite, num 0 returns no rows and a
     * negative num removes the limit.
     */
    @Query("SELECT * FROM details_record where is_uploaded = 0 order by task_id DESC limit :num")
    suspend fun getLastDetailsRecord(num: Int): List<DetailsRecordEntity>

    @Query("SELECT record_id FROM details_record where is_uploaded = 0")
    suspend fun getDetailsRecordList(): List<DetailsRecordEntity>

    @Query("update details_record set is_uploaded = 1 where record_id in (:idList)")
    suspend fun setDetailsRecordUploaded(idList: List<Int>)

}
