/*
 * Local data access for the weighing app, with each call wrapped as a cold Flow or, in one case, a
 * suspend call. Every DAO query runs only when the returned flow is collected. Most calls go
 * through flowLocalResource and yield a Resource, while a few use plain flows moved to
 * Dispatchers.IO. Calls that write check the row count or row id the DAO returns and log anything
 * unexpected, but they never fail because of it. prepareResource seeds the gravity table from
 * asset SQL scripts before the gravity reads are useful.
 */
package com.evbelor.scales.model.repository

import android.database.sqlite.SQLiteDatabase
import com.evbelor.scales.app.App
import com.evbelor.scales.app.DirHolder
import com.evbelor.scales.ext.logToFile
import com.evbelor.scales.model.entity.DetailsRecordEntity
import com.evbelor.scales.model.entity.GravityEntity
import com.evbelor.scales.model.entity.ProcessingRecordEntity
import com.evbelor.scales.model.entity.WodFlowBatchNumberEntity
import com.evbelor.scales.model.local.AppDatabase
import com.evbelor.scales.model.local.DetailsRecordDao
import com.evbelor.scales.model.local.GravityDao
import com.evbelor.scales.model.local.ProcessingRecordDao
import com.evbelor.scales.model.local.WodFlowBatchNumberDao
import com.evbelor.scales.utils.Resource
import com.evbelor.scales.utils.flowLocalResource
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Holds no state of its own beyond the four injected DAOs.
 */
@Suppress("unused")
class DataRepository(
    private val gravityDao: GravityDao,
    private val detailsRecordDao: DetailsRecordDao,
    private val processingRecordDao: ProcessingRecordDao,
    private val wodFlowBatchNumberDao: WodFlowBatchNumberDao
) {
    /**
     * This is the tag passed to logToFile for every logged problem in this class.
     */
    private val TAG = "DataRepository"

    /**
     * 重量表为空时, 在同一事务中依次执行 assets 下 sql 文件中的语句, 单条语句失败则跳过
     * @param gravityAssetsNameList assets下的sql文件名list
     */
    fun prepareResource(gravityAssetsNameList : List<String>): Flow<Any?> {
        return flow<Any?> {
            // The table is checked first so that the seeding scripts run only once, on an empty
            // gravity table.
            val list = gravityDao.getGravityList()
            // When the table already has rows the list is empty, so the database is still opened
            // and an empty transaction is committed.
            val sqlAssets = if (list.isEmpty()) {
                gravityAssetsNameList
            } else emptyList()

            // This opens a separate SQLiteDatabase handle on the same file the DAOs use, with open
            // flags of 0.
            SQLiteDatabase.openDatabase(File(DirHolder.dbPath, AppDatabase.DB_NAME).absolutePath, null, 0).use { db ->
                db.beginTransaction()
                // Each asset is read whole as UTF-8 text.
                sqlAssets.forEach { path ->
                    val sqlText = App.CONTEXT.assets.open(path).use { inputStream ->
                        inputStream.readBytes().toString(Charsets.UTF_8)
                    }
                    // As an example, the text "A; ;B;" splits into "A", "", "B" and "", and
                    // trimming plus filtering leaves only "A" and "B".
                    val sqlStatements = sqlText.split(';')
                        .map { it.trim() }
                        .filter { it.isNotEmpty() }
                    sqlStatements.forEach { sql ->
                        try {
                            // Each failure is caught per statement, so one bad statement is
                            // skipped and the rest still run inside the transaction.
                            db.execSQL(sql)
                        }catch (e : Exception) {
                            e.printStackTrace()
                            logToFile(TAG, "sql语句执行失败(跳过) -> $sql ")
                        }

                    }
                }
                // Marking the transaction successful before ending it commits every statement that
                // succeeded.
                db.setTransactionSuccessful()
                db.endTransaction()
            }

            // This null is only a completion signal for collectors.
            emit(null)
        }.flowOn(Dispatchers.IO)
    }

    fun getGravity(): Flow<List<GravityEntity>> {
        return flow { emit(gravityDao.getGravityList()) }.flowOn(Dispatchers.IO)
    }

    fun getDetailsRecord(): Flow<List<DetailsRecordEntity>> {
        return flow { emit(detailsRecordDao.getDetailsRecordList()) }.flowOn(Dispatchers.IO)
    }

    fun deleteDetailsRecord(item: DetailsRecordEntity): Flow<Resource<DetailsRecordEntity>> =
        flowLocalResource {
            // The item is returned even when no row was deleted, and the miss is only logged.
            val deletedRows = detailsRecordDao.delete(item.id)
            if (deletedRows <= 0) {
                logToFile(TAG, "删除流水记录失败, id=${item.id}")
            }
            item
        }

    /**
     * As an example, marking 3 ids where only 2 rows change logs expected 3 and actual 2, while
     * the Resource still carries Unit.
     */
    fun setDetailsRecordUploaded(idList: List<Int>): Flow<Resource<Unit>> = flowLocalResource {
        val updatedRows = detailsRecordDao.setDetailsRecordUploaded(idList)
        if (updatedRows != idList.size) {
            logToFile(TAG, "标记流水已上传状态不完整: 预期=${idList.size}, 实际=$updatedRows")
        }
    }

    /**
     * Emits null when the DAO finds no record for the task.
     */
    fun getProcessingRecord(taskID: String): Flow<ProcessingRecordEntity?> =
        flow { emit(processingRecordDao.getProcessingRecord(taskID)) }
            .flowOn(Dispatchers.IO)

    fun insertWodFlowBatchNumber(wodFlowBatchNumber: WodFlowBatchNumberEntity):Flow<Resource<Unit>> = flowLocalResource {
        wodFlowBatchNumberDao.insertOrReplace(wodFlowBatchNumber)
    }

    /**
     * The workOrderDetailId is passed to the DAO as its task id.
     */
    fun getWodFlowBatchNumberByTaskId(
        workOrderDetailId: String
    ): Flow<Resource<Long>> = flowLocalResource {
        wodFlowBatchNumberDao.getBatchNumberByTaskId(workOrderDetailId)
    }

    fun insertDRInfo(entity: DetailsRecordEntity): Flow<Resource<Unit>> =
        flowLocalResource {
            val rowId = detailsRecordDao.insertTask(entity)
            // A row id of 0 or less is only logged, and the call still completes normally.
            if (rowId <= 0)
                logToFile(TAG, "插入流水记录返回异常id=${rowId}")
        }

    fun updateBoxLabelBarCodeByTaskId(
        taskId: Long,
        newBoxLabelBarCode: String
    ): Flow<Resource<Unit>> = flowLocalResource {
        val updateRows = detailsRecordDao.updateBoxLabelBarCodeByTaskId(
            taskId,
            newBoxLabelBarCode
        )
        if (updateRows <= 0) {
            logToFile(TAG, "更新箱标条码失败, taskId=$taskId")
        }
    }

    /**
     * This is not a flow, so it runs on the caller's coroutine context, and a null barcode is
     * passed to the count query unchanged.
     */
    suspend fun existPackerBarcode(taskId: Long, barcode: String?): Boolean {
        val count = detailsRecordDao.countByGoodsLabelBarCode(taskId, barcode)
        return count > 0
    }


    /**
     * This bulk overload returns a plain flow, so a DAO exception reaches the collector rather
     * than being wrapped in a Resource.
     */
    fun insertDRInfo(detailsRecordEntity: List<DetailsRecordEntity>): Flow<Unit> {
        return flow {
            detailsRecordDao.insertTask(detailsRecordEntity)
            emit(Unit)
        }.flowOn(Dispatchers.IO)
    }

    fun getLastDetailsRecord(num: Int): Flow<Resource<List<DetailsRecordEntity>>> {
        // The num value is handed to the DAO as is.
        return flowLocalResource { detailsRecordDao.getLastDetailsRecord(num) }
    }

    fun getDetailsRecord(taskID: Long): Flow<Resource<List<DetailsRecordEntity>>> {
        return flowLocalResource { detailsRecordDao.getDetailsRecordData(taskID) }
    }

    fun getHistoryDetailsRecordData(taskID: Long): Flow<Resource<List<DetailsRecordEntity>>> {
        return flowLocalResource { detailsRecordDao.getHistoryDetailsRecordData(taskID) }
    }

}
