/*
 * Stores and reads weighing detail rows in the SQLite table DetailsRecordTbl through Room, running
 * each operation through CoroutinesRoom.execute so its result reaches the supplied continuation.
 * Writes go through three routes. The insertion adapter inserts or replaces whole rows, the shared
 * delete statement sets Deleted = 1, and a statement built on each call sets Upload = 1. Each read
 * runs a fixed SELECT on the query path with a cancellation signal and maps every cursor row back
 * to a DetailsRecordEntity. The nested InsertFlowSheetInputs is flattened into twelve columns on
 * write and rebuilt from them on read, where all twelve being NULL means there is no nested
 * object. Each write runs in its own database transaction, and borrowed or pooled statements are
 * released in finally blocks.
 */
package com.evbelor.scales.model.loacal;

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
 * All state is set in the constructor and never reassigned. Each method either builds its own
 * statement or borrows a shared one for the length of a single call.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DetailsRecordDao_Impl implements DetailsRecordDao {
  // Database that every statement is compiled against and every transaction is opened on. It is
  // also passed to CoroutinesRoom.execute, which picks the executor for the work.
  private final RoomDatabase __db;

  // Holds the INSERT OR REPLACE and binds one entity per execution. Both insertTask overloads use
  // it, for a single entity and for a list.
  private final EntityInsertionAdapter<DetailsRecordEntity> __insertionAdapterOfDetailsRecordEntity;

  // One reusable compiled UPDATE for soft deletion. Callers must pair acquire with release, as
  // delete does in its finally block.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  // Only creates the statement holders. The SQL strings are compiled when the adapter or shared
  // statement is first acquired, not here.
  public DetailsRecordDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDetailsRecordEntity = new EntityInsertionAdapter<DetailsRecordEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a row with an existing ID overwrite the stored row instead of failing
        // with a conflict. nullif(?, 0) turns an entity ID of 0 into NULL, so 0 is never written
        // as a key value. For example, id 0 inserts NULL in the ID column, while id 7 replaces row
        // 7 if it exists. The seventeen placeholders are filled in order by bind below.
        return "INSERT OR REPLACE INTO `DetailsRecordTbl` (`ID`,`TaskID`,`ProcessingTime`,`Deleted`,`Upload`,`goodsId`,`goodsName`,`goodsNumber`,`standardWeight`,`actualWeight`,`weightUnit`,`weightError`,`weightErrorUnit`,`deviceSerialNumber`,`operatorId`,`operatorName`,`createdTimeStr`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DetailsRecordEntity value) {
        // Positions 1 to 5 are the record's own columns. These ordinals must match the column list
        // in createQuery exactly, so adding a column means changing both in step.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getTaskId());
        // Nullable text is written as SQL NULL through bindNull, because bindString needs a
        // non-null value.
        if (value.getProcessingTime() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getProcessingTime());
        }
        // Deleted and Upload are stored as integers, and the queries below compare them with 0 and
        // 1.
        stmt.bindLong(4, value.getDeleted());
        stmt.bindLong(5, value.getUpload());
        // Read once into a local so that the null check and the twelve reads below all see the
        // same object.
        final InsertFlowSheetInputs _tmpFlowData = value.getFlowData();
        // Flattening rule: a present flow object writes its fields into columns 6 to 17, and an
        // absent one writes NULL into all twelve. The readers test for exactly that pattern to
        // restore a null flowData.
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
          // Numeric fields of a present flow object are always bound as values, never NULL. Only
          // its text fields can become NULL here.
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
        } else {
          // With no flow data, every embedded column is set to NULL. A reader then finds all
          // twelve NULL and returns flowData as null, so such a record reads back the same way it
          // was written.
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
        }
      }
    };
    // The shared statement keeps one compiled copy of this UPDATE. acquire hands it out and
    // release returns it for the next call.
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Soft delete: the row stays in the table with Deleted set to 1. Queries filtering on
        // Deleted = 0 stop returning it, while getDetailsRecordList and getLastDetailsRecord still
        // include it.
        final String _query = "UPDATE DetailsRecordTbl SET Deleted = 1 WHERE ID = ?";
        return _query;
      }
    };
  }

  // Inserts or replaces one record. CoroutinesRoom.execute with true takes the transaction path
  // and completes the continuation with Unit when the callable returns. If the insert throws, the
  // continuation receives that exception instead.
  @Override
  public Object insertTask(final DetailsRecordEntity entity,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // beginTransaction must come before the insert, and endTransaction must run in finally. If
        // setTransactionSuccessful is not reached, endTransaction rolls the insert back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfDetailsRecordEntity.insert(entity);
          // Marks the transaction for commit. This line is reached only when the insert threw
          // nothing.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Inserts or replaces the whole list in a single transaction. If any element fails,
  // setTransactionSuccessful is skipped and none of the list is kept. An empty list commits an
  // empty transaction and changes no rows.
  @Override
  public Object insertTask(final List<DetailsRecordEntity> entityList,
      final Continuation<? super Unit> continuation) {
    // Same transaction path as the single-record insertTask; only the adapter call inside differs.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The adapter binds and executes the same compiled statement once per element, in list
          // order. A later element with the same ID as an earlier one therefore replaces it.
          __insertionAdapterOfDetailsRecordEntity.insert(entityList);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Soft-deletes the record with the given ID. An ID with no matching row updates nothing and
  // still completes normally with Unit.
  @Override
  public Object delete(final int id, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Borrows the shared compiled statement. The release in the finally block returns it even
        // when the update throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
        int _argIndex = 1;
        // The ID is bound before the transaction starts, since binding only touches the statement
        // and not the database.
        _stmt.bindLong(_argIndex, id);
        __db.beginTransaction();
        try {
          // The count of changed rows is ignored, so an unknown ID (0 rows) and a matching ID (1
          // row) both return Unit.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Released after endTransaction, so the statement stays borrowed until the commit or
          // rollback has finished.
          __preparedStmtOfDelete.release(_stmt);
        }
      }
    }, continuation);
  }

  // Returns every row in the table, including soft-deleted and uploaded ones. The query has no
  // ORDER BY, so rows come back in the order SQLite yields them. An empty table gives an empty
  // list, never null.
  @Override
  public Object getDetailsRecordList(
      final Continuation<? super List<DetailsRecordEntity>> continuation) {
    final String _sql = "SELECT * FROM DetailsRecordTbl";
    // Takes a pooled query object sized for 0 bound arguments. It must be released once the cursor
    // is done, which the finally block below does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The signal lets a cancelled coroutine abort the running query. Passing false to execute runs
    // the read on the query path rather than inside a transaction.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<DetailsRecordEntity>>() {
      @Override
      public List<DetailsRecordEntity> call() throws Exception {
        // Runs the SELECT with copying turned off, so the cursor reads rows directly and stays
        // open until it is closed in finally.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per query, before the loop.
          // getColumnIndexOrThrow throws if the result lacks a column, so a renamed column fails
          // here rather than producing misread values.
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
          // The list is given an initial capacity equal to the cursor's row count, so it does not
          // need to grow while filling.
          final List<DetailsRecordEntity> _result = new ArrayList<DetailsRecordEntity>(_cursor.getCount());
          // The cursor starts before the first row, so an empty result skips the loop and returns
          // the empty list.
          while(_cursor.moveToNext()) {
            final DetailsRecordEntity _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final long _tmpTaskId;
            // TaskID is read as a long and the record ID as an int, matching the types the entity
            // constructor takes.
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
            // Inverse of the write rule: flowData stays null only when all twelve embedded columns
            // are NULL. If any one holds a value, the object is built and NULL numeric columns
            // read as 0. For example, a row with only goodsName set gives goodsId 0, operatorId 0
            // and weights 0.0.
            if (_cursor.isNull(_cursorIndexOfGoodsId) && _cursor.isNull(_cursorIndexOfGoodsName) && _cursor.isNull(_cursorIndexOfGoodsNumber) && _cursor.isNull(_cursorIndexOfStandardWeight) && _cursor.isNull(_cursorIndexOfActualWeight) && _cursor.isNull(_cursorIndexOfWeightUnit) && _cursor.isNull(_cursorIndexOfWeightError) && _cursor.isNull(_cursorIndexOfWeightErrorUnit) && _cursor.isNull(_cursorIndexOfDeviceSerialNumber) && _cursor.isNull(_cursorIndexOfOperatorId) && _cursor.isNull(_cursorIndexOfOperatorName) && _cursor.isNull(_cursorIndexOfCreatedTimeStr)) {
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
              // Arguments follow the order of the embedded fields. That order must match the
              // InsertFlowSheetInputs constructor, or values land in the wrong fields.
              _tmpFlowData = new InsertFlowSheetInputs(_tmpGoodsId,_tmpGoodsName,_tmpGoodsNumber,_tmpStandardWeight,_tmpActualWeight,_tmpWeightUnit,_tmpWeightError,_tmpWeightErrorUnit,_tmpDeviceSerialNumber,_tmpOperatorId,_tmpOperatorName,_tmpCreatedTimeStr);
            }
            // The entity's argument order is id, task, processing time, flow data, deleted,
            // upload, which differs from the table's column order.
            _item = new DetailsRecordEntity(_tmpId,_tmpTaskId,_tmpProcessingTime,_tmpFlowData,_tmpDeleted,_tmpUpload);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closes the cursor and returns the query object to the pool, whether the mapping
          // succeeded or threw.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Returns one task's records that are neither soft-deleted nor uploaded, highest ID first. For
  // taskId 5 with rows (ID 3, Upload 0), (ID 4, Upload 1) and (ID 6, Deleted 1), only ID 3 comes
  // back. The column mapping is the same as in getDetailsRecordList.
  @Override
  public Object getDetailsRecordData(final long taskId,
      final Continuation<? super List<DetailsRecordEntity>> continuation) {
    final String _sql = "SELECT *FROM DetailsRecordTbl WHERE Deleted = 0 AND Upload = 0 AND TaskID = ? ORDER BY ID DESC";
    // One placeholder, for TaskID, bound at index 1 before the callable runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, taskId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Same cancellable, non-transactional query path as the other readers.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<DetailsRecordEntity>>() {
      @Override
      public List<DetailsRecordEntity> call() throws Exception {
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
          // Sized from the filtered row count, which is only the matching task's rows.
          final List<DetailsRecordEntity> _result = new ArrayList<DetailsRecordEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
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
            // The same all-NULL test as in getDetailsRecordList decides whether flowData is null.
            if (_cursor.isNull(_cursorIndexOfGoodsId) && _cursor.isNull(_cursorIndexOfGoodsName) && _cursor.isNull(_cursorIndexOfGoodsNumber) && _cursor.isNull(_cursorIndexOfStandardWeight) && _cursor.isNull(_cursorIndexOfActualWeight) && _cursor.isNull(_cursorIndexOfWeightUnit) && _cursor.isNull(_cursorIndexOfWeightError) && _cursor.isNull(_cursorIndexOfWeightErrorUnit) && _cursor.isNull(_cursorIndexOfDeviceSerialNumber) && _cursor.isNull(_cursorIndexOfOperatorId) && _cursor.isNull(_cursorIndexOfOperatorName) && _cursor.isNull(_cursorIndexOfCreatedTimeStr)) {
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
              _tmpFlowData = new InsertFlowSheetInputs(_tmpGoodsId,_tmpGoodsName,_tmpGoodsNumber,_tmpStandardWeight,_tmpActualWeight,_tmpWeightUnit,_tmpWeightError,_tmpWeightErrorUnit,_tmpDeviceSerialNumber,_tmpOperatorId,_tmpOperatorName,_tmpCreatedTimeStr);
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

  // Like getDetailsRecordData but without the Upload filter, so it returns a task's non-deleted
  // records whether uploaded or not, highest ID first. With the three rows from that example, IDs
  // 4 and 3 come back in that order, and ID 6 stays excluded as deleted.
  @Override
  public Object getHistoryDetailsRecordData(final long taskId,
      final Continuation<? super List<DetailsRecordEntity>> continuation) {
    final String _sql = "SELECT *FROM DetailsRecordTbl WHERE Deleted = 0 AND TaskID = ? ORDER BY ID DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // taskId is the only argument; a task with no rows yields an empty list.
    _statement.bindLong(_argIndex, taskId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<DetailsRecordEntity>>() {
      @Override
      public List<DetailsRecordEntity> call() throws Exception {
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
          final List<DetailsRecordEntity> _result = new ArrayList<DetailsRecordEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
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
            // Same rule as the other readers: all twelve embedded columns NULL means no flow
            // object.
            if (_cursor.isNull(_cursorIndexOfGoodsId) && _cursor.isNull(_cursorIndexOfGoodsName) && _cursor.isNull(_cursorIndexOfGoodsNumber) && _cursor.isNull(_cursorIndexOfStandardWeight) && _cursor.isNull(_cursorIndexOfActualWeight) && _cursor.isNull(_cursorIndexOfWeightUnit) && _cursor.isNull(_cursorIndexOfWeightError) && _cursor.isNull(_cursorIndexOfWeightErrorUnit) && _cursor.isNull(_cursorIndexOfDeviceSerialNumber) && _cursor.isNull(_cursorIndexOfOperatorId) && _cursor.isNull(_cursorIndexOfOperatorName) && _cursor.isNull(_cursorIndexOfCreatedTimeStr)) {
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
              _tmpFlowData = new InsertFlowSheetInputs(_tmpGoodsId,_tmpGoodsName,_tmpGoodsNumber,_tmpStandardWeight,_tmpActualWeight,_tmpWeightUnit,_tmpWeightError,_tmpWeightErrorUnit,_tmpDeviceSerialNumber,_tmpOperatorId,_tmpOperatorName,_tmpCreatedTimeStr);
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

  // Returns up to num rows across all tasks, highest ID first, including soft-deleted and uploaded
  // ones. For num 2 and IDs 1 to 5, it returns 5 then 4. With num 0 the result is empty, and
  // SQLite treats a negative LIMIT as no limit, so num -1 returns every row.
  @Override
  public Object getLastDetailsRecord(final int num,
      final Continuation<? super List<DetailsRecordEntity>> continuation) {
    final String _sql = "SELECT *FROM DetailsRecordTbl ORDER by ID DESC LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // num is bound as the LIMIT value, so the query text stays the same on every call.
    _statement.bindLong(_argIndex, num);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<DetailsRecordEntity>>() {
      @Override
      public List<DetailsRecordEntity> call() throws Exception {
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
          final List<DetailsRecordEntity> _result = new ArrayList<DetailsRecordEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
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
            // Same all-NULL test for flowData as in the other readers.
            if (_cursor.isNull(_cursorIndexOfGoodsId) && _cursor.isNull(_cursorIndexOfGoodsName) && _cursor.isNull(_cursorIndexOfGoodsNumber) && _cursor.isNull(_cursorIndexOfStandardWeight) && _cursor.isNull(_cursorIndexOfActualWeight) && _cursor.isNull(_cursorIndexOfWeightUnit) && _cursor.isNull(_cursorIndexOfWeightError) && _cursor.isNull(_cursorIndexOfWeightErrorUnit) && _cursor.isNull(_cursorIndexOfDeviceSerialNumber) && _cursor.isNull(_cursorIndexOfOperatorId) && _cursor.isNull(_cursorIndexOfOperatorName) && _cursor.isNull(_cursorIndexOfCreatedTimeStr)) {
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
              _tmpFlowData = new InsertFlowSheetInputs(_tmpGoodsId,_tmpGoodsName,_tmpGoodsNumber,_tmpStandardWeight,_tmpActualWeight,_tmpWeightUnit,_tmpWeightError,_tmpWeightErrorUnit,_tmpDeviceSerialNumber,_tmpOperatorId,_tmpOperatorName,_tmpCreatedTimeStr);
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

  // Marks each listed ID as uploaded in a single UPDATE. The statement text depends on the list's
  // length, so it is built and compiled on every call instead of being shared.
  @Override
  public Object setDetailsRecordUploaded(final List<Integer> idList,
      final Continuation<? super Unit> continuation) {
    // true sends the call down the transaction path, like the other writes in this class.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // For ids [3, 8, 9], the finished text is UPDATE DetailsRecordTbl SET Upload = 1 WHERE ID
        // IN (?,?,?).
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("UPDATE DetailsRecordTbl SET Upload = 1 WHERE ID IN (");
        final int _inputSize = idList.size();
        // Adds one placeholder per list element, so the binding loop below must visit exactly that
        // many items. An empty list yields IN (), which SQLite accepts and which matches no row.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // Compiled before the transaction opens. The list is read once here for its size and again
        // below for binding.
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        // Binding starts at index 1 and advances once per element in list order, matching the
        // placeholders. Duplicate IDs simply target the same row twice.
        for (Integer _item : idList) {
          // A null element binds NULL. Since ID IN (NULL) matches nothing, that entry changes no
          // row and raises no error.
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindLong(_argIndex, _item);
          }
          _argIndex++;
        }
        // The update runs in its own transaction. If it throws, endTransaction rolls it back and
        // no ID in the list is marked.
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // This DAO needs no type converters, because every column maps directly to an int, long, double
  // or String. That is why the list is empty.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
