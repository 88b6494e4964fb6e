/*
 * Stores and reads weighing detail rows in the SQLite table DetailsRecordTbl through Room,
 * implementing DetailsRecordDao with suspend-style methods that each take a Kotlin Continuation
 * and hand their work to CoroutinesRoom.execute. Writes go through one insertion adapter and two
 * reusable UPDATE statements built in the constructor against the same RoomDatabase, and each
 * write runs inside its own transaction. No statement here issues a DELETE: delete sets Deleted to
 * 1, setDetailsRecordUploaded sets Upload to 1, and most reads filter on those two flags. Each
 * read binds its arguments into a pooled RoomSQLiteQuery, walks the cursor and rebuilds one
 * DetailsRecordEntity per row, regrouping fifteen columns into an embedded InsertFlowSheetInputs,
 * or null when all of them are NULL.
 */
package com.evbelor.scales.model.local;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.evbelor.scales.model.bean.InsertFlowSheetInputs;
import com.evbelor.scales.model.entity.DetailsRecordEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * All fields are final and assigned once in the constructor; every method keeps its cursor and
 * bound statement local, acquiring and releasing them within the same call.
 */
public final class DetailsRecordDao_Impl implements DetailsRecordDao {
  /**
   * The database every method runs against; it supplies the transactions, the compiled statements
   * and the executors that CoroutinesRoom dispatches to.
   */
  private final RoomDatabase __db;

  /**
   * Writes whole entities; both insertTask overloads share it, so the INSERT text and its binding
   * order live in one place.
   */
  private final EntityInsertionAdapter<DetailsRecordEntity> __insertionAdapterOfDetailsRecordEntity;

  /**
   * Reusable soft-delete statement; every acquire must be paired with a release so the cached
   * statement can be handed out again.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  /**
   * Reusable statement that rewrites the box barcode for one task; like the delete statement, it
   * must be released after each use.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateBoxLabelBarCodeByTaskId;

  /**
   * Builds the writers up front; the SQL in each createQuery is compiled only when the statement
   * is first acquired, not here.
   */
  public DetailsRecordDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDetailsRecordEntity = new EntityInsertionAdapter<DetailsRecordEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an ID of 0 into NULL, so SQLite assigns a fresh rowid: an entity with
        // id 0 gets a new row, while id 5 targets row 5 and, under OR REPLACE, overwrites an
        // existing row 5 instead of failing. The column list fixes placeholder positions 1 to 20,
        // which bind must follow exactly.
        return "INSERT OR REPLACE INTO `DetailsRecordTbl` (`ID`,`TaskID`,`ProcessingTime`,`Deleted`,`Upload`,`goodsId`,`goodsName`,`goodsNumber`,`standardWeight`,`actualWeight`,`weightUnit`,`weightError`,`weightErrorUnit`,`deviceSerialNumber`,`operatorId`,`operatorName`,`createdTimeStr`,`batchNumber`,`boxLabelBarCode`,`goodsLabelBarCode`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DetailsRecordEntity value) {
        // Positions must match the column list above: 1 is ID, 2 TaskID, 3 ProcessingTime, 4
        // Deleted, 5 Upload. Each nullable string is checked first so a null goes through bindNull
        // rather than bindString.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getTaskId());
        if (value.getProcessingTime() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getProcessingTime());
        }
        stmt.bindLong(4, value.getDeleted());
        stmt.bindLong(5, value.getUpload());
        // The embedded flow data fills positions 6 to 20. Its numeric fields (goodsId, the two
        // weights, weightError, operatorId) are bound with bindLong or bindDouble without a null
        // check, so a present flow data always writes those five columns.
        final InsertFlowSheetInputs _tmpFlowData = value.getFlowData();
        if (_tmpFlowData != null) {
          stmt.bindLong(6, _tmpFlowData.getGoodsId());
          if (_tmpFlowData.getGoodsName() == null) {
            stmt.bindNull(7);
          } else {
            stmt.bindString(7, _tmpFlowData.getGoodsName());
          }
          if (_tmpFlowData.getGoodsNumber() == null) {
            stmt.bindNull(8);
          } else {
            stmt.bindString(8, _tmpFlowData.getGoodsNumber());
          }
          stmt.bindDouble(9, _tmpFlowData.getStandardWeight());
          stmt.bindDouble(10, _tmpFlowData.getActualWeight());
          if (_tmpFlowData.getWeightUnit() == null) {
            stmt.bindNull(11);
          } else {
            stmt.bindString(11, _tmpFlowData.getWeightUnit());
          }
          stmt.bindDouble(12, _tmpFlowData.getWeightError());
          if (_tmpFlowData.getWeightErrorUnit() == null) {
            stmt.bindNull(13);
          } else {
            stmt.bindString(13, _tmpFlowData.getWeightErrorUnit());
          }
          if (_tmpFlowData.getDeviceSerialNumber() == null) {
            stmt.bindNull(14);
          } else {
            stmt.bindString(14, _tmpFlowData.getDeviceSerialNumber());
          }
          stmt.bindLong(15, _tmpFlowData.getOperatorId());
          if (_tmpFlowData.getOperatorName() == null) {
            stmt.bindNull(16);
          } else {
            stmt.bindString(16, _tmpFlowData.getOperatorName());
          }
          if (_tmpFlowData.getCreatedTimeStr() == null) {
            stmt.bindNull(17);
          } else {
            stmt.bindString(17, _tmpFlowData.getCreatedTimeStr());
          }
          if (_tmpFlowData.getBatchNumber() == null) {
            stmt.bindNull(18);
          } else {
            stmt.bindString(18, _tmpFlowData.getBatchNumber());
          }
          if (_tmpFlowData.getBoxLabelBarCode() == null) {
            stmt.bindNull(19);
          } else {
            stmt.bindString(19, _tmpFlowData.getBoxLabelBarCode());
          }
          if (_tmpFlowData.getGoodsLabelBarCode() == null) {
            stmt.bindNull(20);
          } else {
            stmt.bindString(20, _tmpFlowData.getGoodsLabelBarCode());
          }
        } else {
          // With no flow data all fifteen embedded columns become NULL. The read methods treat
          // exactly this all-NULL pattern as a null flow data, so writing defaults such as 0 here
          // would make a later read return a filled object instead.
          stmt.bindNull(6);
          stmt.bindNull(7);
          stmt.bindNull(8);
          stmt.bindNull(9);
          stmt.bindNull(10);
          stmt.bindNull(11);
          stmt.bindNull(12);
          stmt.bindNull(13);
          stmt.bindNull(14);
          stmt.bindNull(15);
          stmt.bindNull(16);
          stmt.bindNull(17);
          stmt.bindNull(18);
          stmt.bindNull(19);
          stmt.bindNull(20);
        }
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Soft delete: the row stays in the table and only its Deleted flag changes; the single
        // placeholder takes the row ID.
        final String _query = "UPDATE DetailsRecordTbl SET Deleted = 1 WHERE ID = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateBoxLabelBarCodeByTaskId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only rows that are still live and not yet uploaded for the task change. For example,
        // task 12 with three pending rows and one uploaded row updates 3 rows and leaves the
        // uploaded one with its old barcode.
        final String _query = "UPDATE DetailsRecordTbl SET boxLabelBarCode = ? WHERE Deleted = 0 AND Upload = 0 AND TaskID = ?";
        return _query;
      }
    };
  }

  @Override
  public Object insertTask(final DetailsRecordEntity entity,
      final Continuation<? super Long> continuation) {
    // Passing true makes CoroutinesRoom run the callable on the transaction executor; the explicit
    // begin and end below wrap the single insert so a thrown error rolls it back.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // insertAndReturnId gives the SQLite rowid of the written row, so an entity passed with
          // id 0 reports its newly assigned ID. setTransactionSuccessful must come before
          // endTransaction, or the insert is rolled back.
          final Long _result = __insertionAdapterOfDetailsRecordEntity.insertAndReturnId(entity);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          // endTransaction in finally always closes the transaction; if setTransactionSuccessful
          // was not reached, the write is discarded.
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertTask(final List<DetailsRecordEntity> entities,
      final Continuation<? super Unit> continuation) {
    // Runs on the transaction executor like the single insert; the result type is Unit because no
    // IDs are returned for a list.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // All entities go in under one transaction, so if any bind or insert throws, none of the
          // list is kept. An empty list commits nothing, and any entity with an existing non-zero
          // ID replaces that row.
          __insertionAdapterOfDetailsRecordEntity.insert(entities);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object delete(final int id, final Continuation<? super Integer> continuation) {
    // Write path, so inTransaction is true; the statement work below still opens its own explicit
    // transaction.
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // The statement is acquired and bound before the transaction opens; release sits in
        // finally after endTransaction so the shared statement is returned even when the update
        // throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        __db.beginTransaction();
        try {
          // executeUpdateDelete returns the number of rows changed, 0 when no row has that ID. The
          // row keeps all its data with Deleted = 1, which the filtered reads then skip; calling
          // it twice on one ID still reports the row as changed.
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDelete.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object updateBoxLabelBarCodeByTaskId(final long taskId, final String newBoxLabelBarCode,
      final Continuation<? super Integer> continuation) {
    // Same acquire, bind, transaction and release sequence as delete, with two arguments instead
    // of one.
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateBoxLabelBarCodeByTaskId.acquire();
        int _argIndex = 1;
        // A null barcode is not refused: it writes NULL into boxLabelBarCode for every matching
        // row.
        if (newBoxLabelBarCode == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, newBoxLabelBarCode);
        }
        _argIndex = 2;
        // Position 2 is the TaskID placeholder; the barcode must stay at position 1 to match the
        // SET clause that comes first in the SQL.
        _stmt.bindLong(_argIndex, taskId);
        __db.beginTransaction();
        try {
          // The result is how many pending rows of the task were rewritten, 0 when the task has
          // none left to upload.
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateBoxLabelBarCodeByTaskId.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object getDetailsRecordList(
      final Continuation<? super List<DetailsRecordEntity>> continuation) {
    // Unlike the other reads this one has no WHERE clause, so deleted and uploaded rows are
    // included, in whatever order SQLite returns them.
    final String _sql = "SELECT * FROM DetailsRecordTbl";
    // acquire takes a pooled query object sized for 0 arguments; release in finally returns it to
    // the pool, so the query must not be touched once the callable ends.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The cancellation signal lets a cancelled coroutine abort the running SQLite query instead of
    // waiting for it to finish.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means no transaction is opened; the read runs on the query executor.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<DetailsRecordEntity>>() {
      @Override
      public List<DetailsRecordEntity> call() throws Exception {
        // Passing false keeps the live cursor rather than copying it into memory first; the cursor
        // is closed in finally whatever happens in the loop.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indexes are looked up once by column name, not assumed from the SELECT * order, so the
          // table's column order does not matter; a missing column throws here before any row is
          // read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
          final int _cursorIndexOfTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "TaskID");
          final int _cursorIndexOfProcessingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "ProcessingTime");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "Deleted");
          final int _cursorIndexOfUpload = CursorUtil.getColumnIndexOrThrow(_cursor, "Upload");
          final int _cursorIndexOfGoodsId = CursorUtil.getColumnIndexOrThrow(_cursor, "goodsId");
          final int _cursorIndexOfGoodsName = CursorUtil.getColumnIndexOrThrow(_cursor, "goodsName");
          final int _cursorIndexOfGoodsNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "goodsNumber");
          final int _cursorIndexOfStandardWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "standardWeight");
          final int _cursorIndexOfActualWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "actualWeight");
          final int _cursorIndexOfWeightUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "weightUnit");
          final int _cursorIndexOfWeightError = CursorUtil.getColumnIndexOrThrow(_cursor, "weightError");
          final int _cursorIndexOfWeightErrorUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "weightErrorUnit");
          final int _cursorIndexOfDeviceSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceSerialNumber");
          final int _cursorIndexOfOperatorId = CursorUtil.getColumnIndexOrThrow(_cursor, "operatorId");
          final int _cursorIndexOfOperatorName = CursorUtil.getColumnIndexOrThrow(_cursor, "operatorName");
          final int _cursorIndexOfCreatedTimeStr = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTimeStr");
          final int _cursorIndexOfBatchNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "batchNumber");
          final int _cursorIndexOfBoxLabelBarCode = CursorUtil.getColumnIndexOrThrow(_cursor, "boxLabelBarCode");
          final int _cursorIndexOfGoodsLabelBarCode = CursorUtil.getColumnIndexOrThrow(_cursor, "goodsLabelBarCode");
          // getCount only sizes the list up front; rows are still appended one at a time as the
          // cursor advances, and no rows yields an empty list, never null.
          final List<DetailsRecordEntity> _result = new ArrayList<DetailsRecordEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DetailsRecordEntity _item;
            final int _tmpId;
            // ID is read as an int, so stored IDs are expected within int range, while insertTask
            // reports the same value as a long.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final long _tmpTaskId;
            _tmpTaskId = _cursor.getLong(_cursorIndexOfTaskId);
            final String _tmpProcessingTime;
            // Only nullable text columns are checked with isNull; Deleted and Upload are read
            // directly as ints.
            if (_cursor.isNull(_cursorIndexOfProcessingTime)) {
              _tmpProcessingTime = null;
            } else {
              _tmpProcessingTime = _cursor.getString(_cursorIndexOfProcessingTime);
            }
            final int _tmpDeleted;
            _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted);
            final int _tmpUpload;
            _tmpUpload = _cursor.getInt(_cursorIndexOfUpload);
            final InsertFlowSheetInputs _tmpFlowData;
            // Flow data is null only when all fifteen embedded columns are NULL, the shape bind
            // writes for a null flow data. If even one is set, for example only batchNumber, an
            // InsertFlowSheetInputs is still built and the numeric columns are read with getLong
            // or getDouble without their own null check.
            if (_cursor.isNull(_cursorIndexOfGoodsId) && _cursor.isNull(_cursorIndexOfGoodsName) && _cursor.isNull(_cursorIndexOfGoodsNumber) && _cursor.isNull(_cursorIndexOfStandardWeight) && _cursor.isNull(_cursorIndexOfActualWeight) && _cursor.isNull(_cursorIndexOfWeightUnit) && _cursor.isNull(_cursorIndexOfWeightError) && _cursor.isNull(_cursorIndexOfWeightErrorUnit) && _cursor.isNull(_cursorIndexOfDeviceSerialNumber) && _cursor.isNull(_cursorIndexOfOperatorId) && _cursor.isNull(_cursorIndexOfOperatorName) && _cursor.isNull(_cursorIndexOfCreatedTimeStr) && _cursor.isNull(_cursorIndexOfBatchNumber) && _cursor.isNull(_cursorIndexOfBoxLabelBarCode) && _cursor.isNull(_cursorIndexOfGoodsLabelBarCode)) {
              _tmpFlowData = null;
            } else {
              final long _tmpGoodsId;
              _tmpGoodsId = _cursor.getLong(_cursorIndexOfGoodsId);
              final String _tmpGoodsName;
              if (_cursor.isNull(_cursorIndexOfGoodsName)) {
                _tmpGoodsName = null;
              } else {
                _tmpGoodsName = _cursor.getString(_cursorIndexOfGoodsName);
              }
              final String _tmpGoodsNumber;
              if (_cursor.isNull(_cursorIndexOfGoodsNumber)) {
                _tmpGoodsNumber = null;
              } else {
                _tmpGoodsNumber = _cursor.getString(_cursorIndexOfGoodsNumber);
              }
              final double _tmpStandardWeight;
              _tmpStandardWeight = _cursor.getDouble(_cursorIndexOfStandardWeight);
              final double _tmpActualWeight;
              _tmpActualWeight = _cursor.getDouble(_cursorIndexOfActualWeight);
              final String _tmpWeightUnit;
              if (_cursor.isNull(_cursorIndexOfWeightUnit)) {
                _tmpWeightUnit = null;
              } else {
                _tmpWeightUnit = _cursor.getString(_cursorIndexOfWeightUnit);
              }
              final double _tmpWeightError;
              _tmpWeightError = _cursor.getDouble(_cursorIndexOfWeightError);
              final String _tmpWeightErrorUnit;
              if (_cursor.isNull(_cursorIndexOfWeightErrorUnit)) {
                _tmpWeightErrorUnit = null;
              } else {
                _tmpWeightErrorUnit = _cursor.getString(_cursorIndexOfWeightErrorUnit);
              }
              final String _tmpDeviceSerialNumber;
              if (_cursor.isNull(_cursorIndexOfDeviceSerialNumber)) {
                _tmpDeviceSerialNumber = null;
              } else {
                _tmpDeviceSerialNumber = _cursor.getString(_cursorIndexOfDeviceSerialNumber);
              }
              final long _tmpOperatorId;
              _tmpOperatorId = _cursor.getLong(_cursorIndexOfOperatorId);
              final String _tmpOperatorName;
              if (_cursor.isNull(_cursorIndexOfOperatorName)) {
                _tmpOperatorName = null;
              } else {
                _tmpOperatorName = _cursor.getString(_cursorIndexOfOperatorName);
              }
              final String _tmpCreatedTimeStr;
              if (_cursor.isNull(_cursorIndexOfCreatedTimeStr)) {
                _tmpCreatedTimeStr = null;
              } else {
                _tmpCreatedTimeStr = _cursor.getString(_cursorIndexOfCreatedTimeStr);
              }
              final String _tmpBatchNumber;
              if (_cursor.isNull(_cursorIndexOfBatchNumber)) {
                _tmpBatchNumber = null;
              } else {
                _tmpBatchNumber = _cursor.getString(_cursorIndexOfBatchNumber);
              }
              final String _tmpBoxLabelBarCode;
              if (_cursor.isNull(_cursorIndexOfBoxLabelBarCode)) {
                _tmpBoxLabelBarCode = null;
              } else {
                _tmpBoxLabelBarCode = _cursor.getString(_cursorIndexOfBoxLabelBarCode);
              }
              final String _tmpGoodsLabelBarCode;
              if (_cursor.isNull(_cursorIndexOfGoodsLabelBarCode)) {
                _tmpGoodsLabelBarCode = null;
              } else {
                _tmpGoodsLabelBarCode = _cursor.getString(_cursorIndexOfGoodsLabelBarCode);
              }
              // Arguments are positional and must follow the InsertFlowSheetInputs constructor
              // order; swapping two strings such as goodsName and goodsNumber would still compile
              // and silently mix the fields.
              _tmpFlowData = new InsertFlowSheetInputs(_tmpGoodsId,_tmpGoodsName,_tmpGoodsNumber,_tmpStandardWeight,_tmpActualWeight,_tmpWeightUnit,_tmpWeightError,_tmpWeightErrorUnit,_tmpDeviceSerialNumber,_tmpOperatorId,_tmpOperatorName,_tmpCreatedTimeStr,_tmpBatchNumber,_tmpBoxLabelBarCode,_tmpGoodsLabelBarCode);
            }
            // The flow data sits between the processing time and the two flags, following the
            // entity constructor's order rather than the table's column order.
            _item = new DetailsRecordEntity(_tmpId,_tmpTaskId,_tmpProcessingTime,_tmpFlowData,_tmpDeleted,_tmpUpload);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed before the query is released, so the pooled query is not reused
          // while its results are still open.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object getDetailsRecordData(final long taskId,
      final Continuation<? super List<DetailsRecordEntity>> continuation) {
    // Pending rows of one task: not deleted, not uploaded, newest ID first. For example IDs 3, 5
    // and 8 of task 7 with row 5 uploaded come back as 8 then 3.
    final String _sql = "SELECT *FROM DetailsRecordTbl WHERE Deleted = 0 AND Upload = 0 AND TaskID = ? ORDER BY ID DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The task ID is bound before execute, outside the callable, so the query is complete when the
    // executor runs it.
    _statement.bindLong(_argIndex, taskId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<DetailsRecordEntity>>() {
      @Override
      public List<DetailsRecordEntity> call() throws Exception {
        // Row mapping from here on matches getDetailsRecordList; a change to a column or to the
        // null rules has to be made in all four list reads.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
          final int _cursorIndexOfTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "TaskID");
          final int _cursorIndexOfProcessingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "ProcessingTime");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "Deleted");
          final int _cursorIndexOfUpload = CursorUtil.getColumnIndexOrThrow(_cursor, "Upload");
          final int _cursorIndexOfGoodsId = CursorUtil.getColumnIndexOrThrow(_cursor, "goodsId");
          final int _cursorIndexOfGoodsName = CursorUtil.getColumnIndexOrThrow(_cursor, "goodsName");
          final int _cursorIndexOfGoodsNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "goodsNumber");
          final int _cursorIndexOfStandardWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "standardWeight");
          final int _cursorIndexOfActualWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "actualWeight");
          final int _cursorIndexOfWeightUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "weightUnit");
          final int _cursorIndexOfWeightError = CursorUtil.getColumnIndexOrThrow(_cursor, "weightError");
          final int _cursorIndexOfWeightErrorUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "weightErrorUnit");
          final int _cursorIndexOfDeviceSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceSerialNumber");
          final int _cursorIndexOfOperatorId = CursorUtil.getColumnIndexOrThrow(_cursor, "operatorId");
          final int _cursorIndexOfOperatorName = CursorUtil.getColumnIndexOrThrow(_cursor, "operatorName");
          final int _cursorIndexOfCreatedTimeStr = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTimeStr");
          final int _cursorIndexOfBatchNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "batchNumber");
          final int _cursorIndexOfBoxLabelBarCode = CursorUtil.getColumnIndexOrThrow(_cursor, "boxLabelBarCode");
          final int _cursorIndexOfGoodsLabelBarCode = CursorUtil.getColumnIndexOrThrow(_cursor, "goodsLabelBarCode");
          final List<DetailsRecordEntity> _result = new ArrayList<DetailsRecordEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DetailsRecordEntity _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final long _tmpTaskId;
            _tmpTaskId = _cursor.getLong(_cursorIndexOfTaskId);
            final String _tmpProcessingTime;
            if (_cursor.isNull(_cursorIndexOfProcessingTime)) {
              _tmpProcessingTime = null;
            } else {
              _tmpProcessingTime = _cursor.getString(_cursorIndexOfProcessingTime);
            }
            final int _tmpDeleted;
            _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted);
            final int _tmpUpload;
            _tmpUpload = _cursor.getInt(_cursorIndexOfUpload);
            final InsertFlowSheetInputs _tmpFlowData;
            // A row written with null flow data comes back with null flow data; a partly NULL set
            // still yields an object.
            if (_cursor.isNull(_cursorIndexOfGoodsId) && _cursor.isNull(_cursorIndexOfGoodsName) && _cursor.isNull(_cursorIndexOfGoodsNumber) && _cursor.isNull(_cursorIndexOfStandardWeight) && _cursor.isNull(_cursorIndexOfActualWeight) && _cursor.isNull(_cursorIndexOfWeightUnit) && _cursor.isNull(_cursorIndexOfWeightError) && _cursor.isNull(_cursorIndexOfWeightErrorUnit) && _cursor.isNull(_cursorIndexOfDeviceSerialNumber) && _cursor.isNull(_cursorIndexOfOperatorId) && _cursor.isNull(_cursorIndexOfOperatorName) && _cursor.isNull(_cursorIndexOfCreatedTimeStr) && _cursor.isNull(_cursorIndexOfBatchNumber) && _cursor.isNull(_cursorIndexOfBoxLabelBarCode) && _cursor.isNull(_cursorIndexOfGoodsLabelBarCode)) {
              _tmpFlowData = null;
            } else {
              final long _tmpGoodsId;
              _tmpGoodsId = _cursor.getLong(_cursorIndexOfGoodsId);
              final String _tmpGoodsName;
              if (_cursor.isNull(_cursorIndexOfGoodsName)) {
                _tmpGoodsName = null;
              } else {
                _tmpGoodsName = _cursor.getString(_cursorIndexOfGoodsName);
              }
              final String _tmpGoodsNumber;
              if (_cursor.isNull(_cursorIndexOfGoodsNumber)) {
                _tmpGoodsNumber = null;
              } else {
                _tmpGoodsNumber = _cursor.getString(_cursorIndexOfGoodsNumber);
              }
              final double _tmpStandardWeight;
              _tmpStandardWeight = _cursor.getDouble(_cursorIndexOfStandardWeight);
              final double _tmpActualWeight;
              _tmpActualWeight = _cursor.getDouble(_cursorIndexOfActualWeight);
              final String _tmpWeightUnit;
              if (_cursor.isNull(_cursorIndexOfWeightUnit)) {
                _tmpWeightUnit = null;
              } else {
                _tmpWeightUnit = _cursor.getString(_cursorIndexOfWeightUnit);
              }
              final double _tmpWeightError;
              _tmpWeightError = _cursor.getDouble(_cursorIndexOfWeightError);
              final String _tmpWeightErrorUnit;
              if (_cursor.isNull(_cursorIndexOfWeightErrorUnit)) {
                _tmpWeightErrorUnit = null;
              } else {
                _tmpWeightErrorUnit = _cursor.getString(_cursorIndexOfWeightErrorUnit);
              }
              final String _tmpDeviceSerialNumber;
              if (_cursor.isNull(_cursorIndexOfDeviceSerialNumber)) {
                _tmpDeviceSerialNumber = null;
              } else {
                _tmpDeviceSerialNumber = _cursor.getString(_cursorIndexOfDeviceSerialNumber);
              }
              final long _tmpOperatorId;
              _tmpOperatorId = _cursor.getLong(_cursorIndexOfOperatorId);
              final String _tmpOperatorName;
              if (_cursor.isNull(_cursorIndexOfOperatorName)) {
                _tmpOperatorName = null;
              } else {
                _tmpOperatorName = _cursor.getString(_cursorIndexOfOperatorName);
              }
              final String _tmpCreatedTimeStr;
              if (_cursor.isNull(_cursorIndexOfCreatedTimeStr)) {
                _tmpCreatedTimeStr = null;
              } else {
                _tmpCreatedTimeStr = _cursor.getString(_cursorIndexOfCreatedTimeStr);
              }
              final String _tmpBatchNumber;
              if (_cursor.isNull(_cursorIndexOfBatchNumber)) {
                _tmpBatchNumber = null;
              } else {
                _tmpBatchNumber = _cursor.getString(_cursorIndexOfBatchNumber);
              }
              final String _tmpBoxLabelBarCode;
              if (_cursor.isNull(_cursorIndexOfBoxLabelBarCode)) {
                _tmpBoxLabelBarCode = null;
              } else {
                _tmpBoxLabelBarCode = _cursor.getString(_cursorIndexOfBoxLabelBarCode);
              }
              final String _tmpGoodsLabelBarCode;
              if (_cursor.isNull(_cursorIndexOfGoodsLabelBarCode)) {
                _tmpGoodsLabelBarCode = null;
              } else {
                _tmpGoodsLabelBarCode = _cursor.getString(_cursorIndexOfGoodsLabelBarCode);
              }
              _tmpFlowData = new InsertFlowSheetInputs(_tmpGoodsId,_tmpGoodsName,_tmpGoodsNumber,_tmpStandardWeight,_tmpActualWeight,_tmpWeightUnit,_tmpWeightError,_tmpWeightErrorUnit,_tmpDeviceSerialNumber,_tmpOperatorId,_tmpOperatorName,_tmpCreatedTimeStr,_tmpBatchNumber,_tmpBoxLabelBarCode,_tmpGoodsLabelBarCode);
            }
            _item = new DetailsRecordEntity(_tmpId,_tmpTaskId,_tmpProcessingTime,_tmpFlowData,_tmpDeleted,_tmpUpload);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object getHistoryDetailsRecordData(final long taskId,
      final Continuation<? super List<DetailsRecordEntity>> continuation) {
    // History keeps uploaded rows and drops only soft-deleted ones. For task 7 with IDs 3
    // (uploaded), 5 (deleted) and 8, it returns 8 then 3.
    final String _sql = "SELECT *FROM DetailsRecordTbl WHERE Deleted = 0 AND TaskID = ? ORDER BY ID DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, taskId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<DetailsRecordEntity>>() {
      @Override
      public List<DetailsRecordEntity> call() throws Exception {
        // Same cursor walk and mapping as the pending read; only the WHERE clause differs.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
          final int _cursorIndexOfTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "TaskID");
          final int _cursorIndexOfProcessingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "ProcessingTime");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "Deleted");
          final int _cursorIndexOfUpload = CursorUtil.getColumnIndexOrThrow(_cursor, "Upload");
          final int _cursorIndexOfGoodsId = CursorUtil.getColumnIndexOrThrow(_cursor, "goodsId");
          final int _cursorIndexOfGoodsName = CursorUtil.getColumnIndexOrThrow(_cursor, "goodsName");
          final int _cursorIndexOfGoodsNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "goodsNumber");
          final int _cursorIndexOfStandardWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "standardWeight");
          final int _cursorIndexOfActualWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "actualWeight");
          final int _cursorIndexOfWeightUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "weightUnit");
          final int _cursorIndexOfWeightError = CursorUtil.getColumnIndexOrThrow(_cursor, "weightError");
          final int _cursorIndexOfWeightErrorUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "weightErrorUnit");
          final int _cursorIndexOfDeviceSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceSerialNumber");
          final int _cursorIndexOfOperatorId = CursorUtil.getColumnIndexOrThrow(_cursor, "operatorId");
          final int _cursorIndexOfOperatorName = CursorUtil.getColumnIndexOrThrow(_cursor, "operatorName");
          final int _cursorIndexOfCreatedTimeStr = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTimeStr");
          final int _cursorIndexOfBatchNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "batchNumber");
          final int _cursorIndexOfBoxLabelBarCode = CursorUtil.getColumnIndexOrThrow(_cursor, "boxLabelBarCode");
          final int _cursorIndexOfGoodsLabelBarCode = CursorUtil.getColumnIndexOrThrow(_cursor, "goodsLabelBarCode");
          final List<DetailsRecordEntity> _result = new ArrayList<DetailsRecordEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DetailsRecordEntity _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final long _tmpTaskId;
            _tmpTaskId = _cursor.getLong(_cursorIndexOfTaskId);
            final String _tmpProcessingTime;
            if (_cursor.isNull(_cursorIndexOfProcessingTime)) {
              _tmpProcessingTime = null;
            } else {
              _tmpProcessingTime = _cursor.getString(_cursorIndexOfProcessingTime);
            }
            final int _tmpDeleted;
            _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted);
            final int _tmpUpload;
            _tmpUpload = _cursor.getInt(_cursorIndexOfUpload);
            final InsertFlowSheetInputs _tmpFlowData;
            // Same all-NULL rule for the embedded flow data as in the other list reads.
            if (_cursor.isNull(_cursorIndexOfGoodsId) && _cursor.isNull(_cursorIndexOfGoodsName) && _cursor.isNull(_cursorIndexOfGoodsNumber) && _cursor.isNull(_cursorIndexOfStandardWeight) && _cursor.isNull(_cursorIndexOfActualWeight) && _cursor.isNull(_cursorIndexOfWeightUnit) && _cursor.isNull(_cursorIndexOfWeightError) && _cursor.isNull(_cursorIndexOfWeightErrorUnit) && _cursor.isNull(_cursorIndexOfDeviceSerialNumber) && _cursor.isNull(_cursorIndexOfOperatorId) && _cursor.isNull(_cursorIndexOfOperatorName) && _cursor.isNull(_cursorIndexOfCreatedTimeStr) && _cursor.isNull(_cursorIndexOfBatchNumber) && _cursor.isNull(_cursorIndexOfBoxLabelBarCode) && _cursor.isNull(_cursorIndexOfGoodsLabelBarCode)) {
              _tmpFlowData = null;
            } else {
              final long _tmpGoodsId;
              _tmpGoodsId = _cursor.getLong(_cursorIndexOfGoodsId);
              final String _tmpGoodsName;
              if (_cursor.isNull(_cursorIndexOfGoodsName)) {
                _tmpGoodsName = null;
              } else {
                _tmpGoodsName = _cursor.getString(_cursorIndexOfGoodsName);
              }
              final String _tmpGoodsNumber;
              if (_cursor.isNull(_cursorIndexOfGoodsNumber)) {
                _tmpGoodsNumber = null;
              } else {
                _tmpGoodsNumber = _cursor.getString(_cursorIndexOfGoodsNumber);
              }
              final double _tmpStandardWeight;
              _tmpStandardWeight = _cursor.getDouble(_cursorIndexOfStandardWeight);
              final double _tmpActualWeight;
              _tmpActualWeight = _cursor.getDouble(_cursorIndexOfActualWeight);
              final String _tmpWeightUnit;
              if (_cursor.isNull(_cursorIndexOfWeightUnit)) {
                _tmpWeightUnit = null;
              } else {
                _tmpWeightUnit = _cursor.getString(_cursorIndexOfWeightUnit);
              }
              final double _tmpWeightError;
              _tmpWeightError = _cursor.getDouble(_cursorIndexOfWeightError);
              final String _tmpWeightErrorUnit;
              if (_cursor.isNull(_cursorIndexOfWeightErrorUnit)) {
                _tmpWeightErrorUnit = null;
              } else {
                _tmpWeightErrorUnit = _cursor.getString(_cursorIndexOfWeightErrorUnit);
              }
              final String _tmpDeviceSerialNumber;
              if (_cursor.isNull(_cursorIndexOfDeviceSerialNumber)) {
                _tmpDeviceSerialNumber = null;
              } else {
                _tmpDeviceSerialNumber = _cursor.getString(_cursorIndexOfDeviceSerialNumber);
              }
              final long _tmpOperatorId;
              _tmpOperatorId = _cursor.getLong(_cursorIndexOfOperatorId);
              final String _tmpOperatorName;
              if (_cursor.isNull(_cursorIndexOfOperatorName)) {
                _tmpOperatorName = null;
              } else {
                _tmpOperatorName = _cursor.getString(_cursorIndexOfOperatorName);
              }
              final String _tmpCreatedTimeStr;
              if (_cursor.isNull(_cursorIndexOfCreatedTimeStr)) {
                _tmpCreatedTimeStr = null;
              } else {
                _tmpCreatedTimeStr = _cursor.getString(_cursorIndexOfCreatedTimeStr);
              }
              final String _tmpBatchNumber;
              if (_cursor.isNull(_cursorIndexOfBatchNumber)) {
                _tmpBatchNumber = null;
              } else {
                _tmpBatchNumber = _cursor.getString(_cursorIndexOfBatchNumber);
              }
              final String _tmpBoxLabelBarCode;
              if (_cursor.isNull(_cursorIndexOfBoxLabelBarCode)) {
                _tmpBoxLabelBarCode = null;
              } else {
                _tmpBoxLabelBarCode = _cursor.getString(_cursorIndexOfBoxLabelBarCode);
              }
              final String _tmpGoodsLabelBarCode;
              if (_cursor.isNull(_cursorIndexOfGoodsLabelBarCode)) {
                _tmpGoodsLabelBarCode = null;
              } else {
                _tmpGoodsLabelBarCode = _cursor.getString(_cursorIndexOfGoodsLabelBarCode);
              }
              _tmpFlowData = new InsertFlowSheetInputs(_tmpGoodsId,_tmpGoodsName,_tmpGoodsNumber,_tmpStandardWeight,_tmpActualWeight,_tmpWeightUnit,_tmpWeightError,_tmpWeightErrorUnit,_tmpDeviceSerialNumber,_tmpOperatorId,_tmpOperatorName,_tmpCreatedTimeStr,_tmpBatchNumber,_tmpBoxLabelBarCode,_tmpGoodsLabelBarCode);
            }
            _item = new DetailsRecordEntity(_tmpId,_tmpTaskId,_tmpProcessingTime,_tmpFlowData,_tmpDeleted,_tmpUpload);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object getLastDetailsRecord(final int num,
      final Continuation<? super List<DetailsRecordEntity>> continuation) {
    // Latest num pending rows across all tasks, newest ID first. num 3 with pending IDs 2, 4, 6
    // and 9 gives 9, 6, 4; num 0 gives an empty list, and in SQLite a negative LIMIT places no
    // bound.
    final String _sql = "SELECT *FROM DetailsRecordTbl WHERE Deleted = 0 AND Upload = 0 ORDER by ID DESC LIMIT ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // num is bound as the LIMIT value, a parameter rather than text spliced into the SQL.
    _statement.bindLong(_argIndex, num);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<DetailsRecordEntity>>() {
      @Override
      public List<DetailsRecordEntity> call() throws Exception {
        // Mapping below matches the other list reads; no TaskID filter applies here, so rows of
        // different tasks can be mixed in the result.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
          final int _cursorIndexOfTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "TaskID");
          final int _cursorIndexOfProcessingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "ProcessingTime");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "Deleted");
          final int _cursorIndexOfUpload = CursorUtil.getColumnIndexOrThrow(_cursor, "Upload");
          final int _cursorIndexOfGoodsId = CursorUtil.getColumnIndexOrThrow(_cursor, "goodsId");
          final int _cursorIndexOfGoodsName = CursorUtil.getColumnIndexOrThrow(_cursor, "goodsName");
          final int _cursorIndexOfGoodsNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "goodsNumber");
          final int _cursorIndexOfStandardWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "standardWeight");
          final int _cursorIndexOfActualWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "actualWeight");
          final int _cursorIndexOfWeightUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "weightUnit");
          final int _cursorIndexOfWeightError = CursorUtil.getColumnIndexOrThrow(_cursor, "weightError");
          final int _cursorIndexOfWeightErrorUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "weightErrorUnit");
          final int _cursorIndexOfDeviceSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceSerialNumber");
          final int _cursorIndexOfOperatorId = CursorUtil.getColumnIndexOrThrow(_cursor, "operatorId");
          final int _cursorIndexOfOperatorName = CursorUtil.getColumnIndexOrThrow(_cursor, "operatorName");
          final int _cursorIndexOfCreatedTimeStr = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTimeStr");
          final int _cursorIndexOfBatchNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "batchNumber");
          final int _cursorIndexOfBoxLabelBarCode = CursorUtil.getColumnIndexOrThrow(_cursor, "boxLabelBarCode");
          final int _cursorIndexOfGoodsLabelBarCode = CursorUtil.getColumnIndexOrThrow(_cursor, "goodsLabelBarCode");
          final List<DetailsRecordEntity> _result = new ArrayList<DetailsRecordEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DetailsRecordEntity _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final long _tmpTaskId;
            _tmpTaskId = _cursor.getLong(_cursorIndexOfTaskId);
            final String _tmpProcessingTime;
            if (_cursor.isNull(_cursorIndexOfProcessingTime)) {
              _tmpProcessingTime = null;
            } else {
              _tmpProcessingTime = _cursor.getString(_cursorIndexOfProcessingTime);
            }
            final int _tmpDeleted;
            _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted);
            final int _tmpUpload;
            _tmpUpload = _cursor.getInt(_cursorIndexOfUpload);
            final InsertFlowSheetInputs _tmpFlowData;
            // Embedded flow data is rebuilt by the same all-NULL rule as in the other list reads.
            if (_cursor.isNull(_cursorIndexOfGoodsId) && _cursor.isNull(_cursorIndexOfGoodsName) && _cursor.isNull(_cursorIndexOfGoodsNumber) && _cursor.isNull(_cursorIndexOfStandardWeight) && _cursor.isNull(_cursorIndexOfActualWeight) && _cursor.isNull(_cursorIndexOfWeightUnit) && _cursor.isNull(_cursorIndexOfWeightError) && _cursor.isNull(_cursorIndexOfWeightErrorUnit) && _cursor.isNull(_cursorIndexOfDeviceSerialNumber) && _cursor.isNull(_cursorIndexOfOperatorId) && _cursor.isNull(_cursorIndexOfOperatorName) && _cursor.isNull(_cursorIndexOfCreatedTimeStr) && _cursor.isNull(_cursorIndexOfBatchNumber) && _cursor.isNull(_cursorIndexOfBoxLabelBarCode) && _cursor.isNull(_cursorIndexOfGoodsLabelBarCode)) {
              _tmpFlowData = null;
            } else {
              final long _tmpGoodsId;
              _tmpGoodsId = _cursor.getLong(_cursorIndexOfGoodsId);
              final String _tmpGoodsName;
              if (_cursor.isNull(_cursorIndexOfGoodsName)) {
                _tmpGoodsName = null;
              } else {
                _tmpGoodsName = _cursor.getString(_cursorIndexOfGoodsName);
              }
              final String _tmpGoodsNumber;
              if (_cursor.isNull(_cursorIndexOfGoodsNumber)) {
                _tmpGoodsNumber = null;
              } else {
                _tmpGoodsNumber = _cursor.getString(_cursorIndexOfGoodsNumber);
              }
              final double _tmpStandardWeight;
              _tmpStandardWeight = _cursor.getDouble(_cursorIndexOfStandardWeight);
              final double _tmpActualWeight;
              _tmpActualWeight = _cursor.getDouble(_cursorIndexOfActualWeight);
              final String _tmpWeightUnit;
              if (_cursor.isNull(_cursorIndexOfWeightUnit)) {
                _tmpWeightUnit = null;
              } else {
                _tmpWeightUnit = _cursor.getString(_cursorIndexOfWeightUnit);
              }
              final double _tmpWeightError;
              _tmpWeightError = _cursor.getDouble(_cursorIndexOfWeightError);
              final String _tmpWeightErrorUnit;
              if (_cursor.isNull(_cursorIndexOfWeightErrorUnit)) {
                _tmpWeightErrorUnit = null;
              } else {
                _tmpWeightErrorUnit = _cursor.getString(_cursorIndexOfWeightErrorUnit);
              }
              final String _tmpDeviceSerialNumber;
              if (_cursor.isNull(_cursorIndexOfDeviceSerialNumber)) {
                _tmpDeviceSerialNumber = null;
              } else {
                _tmpDeviceSerialNumber = _cursor.getString(_cursorIndexOfDeviceSerialNumber);
              }
              final long _tmpOperatorId;
              _tmpOperatorId = _cursor.getLong(_cursorIndexOfOperatorId);
              final String _tmpOperatorName;
              if (_cursor.isNull(_cursorIndexOfOperatorName)) {
                _tmpOperatorName = null;
              } else {
                _tmpOperatorName = _cursor.getString(_cursorIndexOfOperatorName);
              }
              final String _tmpCreatedTimeStr;
              if (_cursor.isNull(_cursorIndexOfCreatedTimeStr)) {
                _tmpCreatedTimeStr = null;
              } else {
                _tmpCreatedTimeStr = _cursor.getString(_cursorIndexOfCreatedTimeStr);
              }
              final String _tmpBatchNumber;
              if (_cursor.isNull(_cursorIndexOfBatchNumber)) {
                _tmpBatchNumber = null;
              } else {
                _tmpBatchNumber = _cursor.getString(_cursorIndexOfBatchNumber);
              }
              final String _tmpBoxLabelBarCode;
              if (_cursor.isNull(_cursorIndexOfBoxLabelBarCode)) {
                _tmpBoxLabelBarCode = null;
              } else {
                _tmpBoxLabelBarCode = _cursor.getString(_cursorIndexOfBoxLabelBarCode);
              }
              final String _tmpGoodsLabelBarCode;
              if (_cursor.isNull(_cursorIndexOfGoodsLabelBarCode)) {
                _tmpGoodsLabelBarCode = null;
              } else {
                _tmpGoodsLabelBarCode = _cursor.getString(_cursorIndexOfGoodsLabelBarCode);
              }
              _tmpFlowData = new InsertFlowSheetInputs(_tmpGoodsId,_tmpGoodsName,_tmpGoodsNumber,_tmpStandardWeight,_tmpActualWeight,_tmpWeightUnit,_tmpWeightError,_tmpWeightErrorUnit,_tmpDeviceSerialNumber,_tmpOperatorId,_tmpOperatorName,_tmpCreatedTimeStr,_tmpBatchNumber,_tmpBoxLabelBarCode,_tmpGoodsLabelBarCode);
            }
            _item = new DetailsRecordEntity(_tmpId,_tmpTaskId,_tmpProcessingTime,_tmpFlowData,_tmpDeleted,_tmpUpload);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object countByGoodsLabelBarCode(final long taskId, final String barcode,
      final Continuation<? super Integer> continuation) {
    // Counts live rows of one task carrying the given goods barcode, uploaded or not; any result
    // above 0 means that barcode is already recorded for the task.
    final String _sql = "SELECT COUNT(*) FROM DetailsRecordTbl WHERE Deleted = 0 AND TaskID = ? AND goodsLabelBarCode = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, taskId);
    _argIndex = 2;
    // A null barcode binds NULL, and since goodsLabelBarCode = NULL is never true in SQL, the
    // count is then 0, not the number of rows lacking a barcode.
    if (barcode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, barcode);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // COUNT(*) yields exactly one row even when nothing matches, so the value read in that
          // case is 0.
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object setDetailsRecordUploaded(final List<Integer> idList,
      final Continuation<? super Integer> continuation) {
    // The SQL is built per call because the number of placeholders depends on the list size, so no
    // shared statement is kept for this update.
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("UPDATE DetailsRecordTbl SET Upload = 1 WHERE ID IN (");
        final int _inputSize = idList.size();
        // appendPlaceholders writes one question mark per ID, comma-separated: a list of 4, 7 and
        // 9 gives IN (?,?,?), bound in order to 4, 7 and 9.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        for (Integer _item : idList) {
          // A null element binds NULL, which matches no ID and so marks nothing for that slot.
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindLong(_argIndex, _item);
          }
          _argIndex++;
        }
        __db.beginTransaction();
        try {
          // Returns how many rows were flagged; IDs with no row are not counted, so [4, 99] with
          // no row 99 gives 1. Rows already uploaded, or soft-deleted, still count, since the
          // WHERE checks only ID.
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Reports that this DAO needs no type converters: every column maps directly to a long, double
   * or string binding.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
