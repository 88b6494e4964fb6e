/*
 * Reads and writes weighing detail rows in tb_details_record, where isUploaded is stored as the
 * text '0' or '1'. Queries fetch pending rows per task or overall, the full history of a task, or
 * the newest printed rows, and setDetailsRecordUploaded flips the given rows to '1'.
 */
package com.evbelor.scales.model.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.evbelor.scales.model.entity.DetailsRecordEntity

@Dao
interface DetailsRecordDao {

    /**
     * Only rows still marked '0' are returned, so rows already passed to setDetailsRecordUploaded
     * drop out of this list.
     */
    @Query("select * from tb_details_record where taskId = :taskId and isUploaded = '0' order by packageRealWeightUnit asc")
    suspend fun getDetailsRecordData(taskId: Long): List<DetailsRecordEntity>

    @Query("select * from tb_details_record where taskId = :taskId order by packageRealWeightUnit desc")
    suspend fun getHistoryDetailsRecordData(taskId: Long): List<DetailsRecordEntity>

    @Query("select * from tb_details_record where isUploaded = '0' order by packageRealWeightUnit asc")
    suspend fun getDetailsRecordList(): List<DetailsRecordEntity>

    /**
     * Returns the new row id, or -1 when a conflicting row exists and the insert is skipped.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertTask(entity: DetailsRecordEntity): Long

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertTask(entities: List<DetailsRecordEntity>)

    @Query("update tb_details_record set isUploaded = '1' where id in(:idList)")
    suspend fun setDetailsRecordUploaded(idList: List<Int>): Int

    @Query("UPDATE tb_details_record SET boxLabelBarCode = :newBoxLabelBarCode WHERE taskId = :taskId")
    suspend fun updateBoxLabelBarCodeByTaskId(taskId: Long, newBoxLabelBarCode: String): Int

    @Query("DELETE FROM tb_details_record WHERE id = :id")
    suspend fun delete(id: Int): Int

    @Query("SELECT * FROM tb_details_record ORDER BY printTime DESC LIMIT :num")
    suspend fun getLastDetailsRecord(num: Int): List<DetailsRecordEntity>

    /**
     * With a null barcode the SQL comparison is NULL, so the count is 0.
     */
    @Query("SELECT COUNT(*) FROM tb_details_record WHERE taskId = :taskId AND goodsLabelBarCode = :barcode")
    suspend fun countByGoodsLabelBarCode(taskId: Long, barcode: String?): Int
}
