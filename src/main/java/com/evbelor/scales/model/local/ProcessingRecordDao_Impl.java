/*
 * Stores and reads rows of tb_processing_record for coroutine callers. The constructor builds an
 * insertion adapter that maps a ProcessingRecordEntity onto the nine table columns, and insertTask
 * runs it inside a write transaction. Both reads bind their arguments up front, then hand a
 * Callable to CoroutinesRoom.execute, which runs it on behalf of the suspended caller. Each
 * Callable maps cursor columns back through the entity constructor, in the same order the adapter
 * binds them. On every path the cursor is closed and the pooled query is released in a finally
 * block.
 */
package com.evbelor.scales.model.local;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.evbelor.scales.model.entity.ProcessingRecordEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ProcessingRecordDao_Impl implements ProcessingRecordDao {
  /**
   * This is the shared AppDatabase_Impl instance; all statements and transactions of this DAO go
   * through it.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ProcessingRecordEntity> __insertionAdapterOfProcessingRecordEntity;

  public ProcessingRecordDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // EntityInsertionAdapter compiles createQuery once and reuses it. Each insert(entity) acquires
    // the statement, calls bind with the entity, executes it and releases it.
    this.__insertionAdapterOfProcessingRecordEntity = new EntityInsertionAdapter<ProcessingRecordEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns a new row id; any other id
        // replaces the existing row with that key.
        return "INSERT OR REPLACE INTO `tb_processing_record` (`id`,`TaskID`,`startTime`,`endTime`,`finishNumber`,`goodProductInStock`,`groupLeader`,`workerNum`,`workerList`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProcessingRecordEntity value) {
        // Example: for an entity with id 0, nullif yields NULL, so with AUTOINCREMENT the row gets
        // one more than the largest id ever used (5 if that was 4). An entity with id 3 overwrites
        // row 3.
        stmt.bindLong(1, value.getId());
        // Every string field is non-null in the entity and NOT NULL in the table.
        stmt.bindString(2, value.getTaskID());
        stmt.bindString(3, value.getStartTime());
        stmt.bindString(4, value.getEndTime());
        stmt.bindString(5, value.getFinishNumber());
        stmt.bindString(6, value.getGoodProductInStock());
        stmt.bindString(7, value.getGroupLeader());
        stmt.bindString(8, value.getWorkerNum());
        stmt.bindString(9, value.getWorkerList());
      }
    };
  }

  @Override
  public Object insertTask(final ProcessingRecordEntity entity,
      final Continuation<? super Unit> continuation) {
    // Passing true marks this as work that opens a transaction, so Room runs it with its
    // transaction handling rather than as a plain read.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // If insert throws, endTransaction runs without the success mark, so the insert is rolled
        // back and the exception reaches the suspended caller.
        __db.beginTransaction();
        try {
          __insertionAdapterOfProcessingRecordEntity.insert(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object getProcessingRecord(final String taskID,
      final Continuation<? super ProcessingRecordEntity> continuation) {
    final String _sql = "select * from tb_processing_record where id = ?";
    // acquire hands out a pooled query with one argument slot. It must be released exactly once
    // after use, which the finally block inside call does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The string is compared with the INTEGER id column under SQLite's type affinity rules.
    _statement.bindString(_argIndex, taskID);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<ProcessingRecordEntity>() {
      @Override
      public ProcessingRecordEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indices are looked up by name once, before any row is read. A missing column
          // throws instead of reading the wrong position.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTaskID = CursorUtil.getColumnIndexOrThrow(_cursor, "TaskID");
          final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
          final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
          final int _cursorIndexOfFinishNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "finishNumber");
          final int _cursorIndexOfGoodProductInStock = CursorUtil.getColumnIndexOrThrow(_cursor, "goodProductInStock");
          final int _cursorIndexOfGroupLeader = CursorUtil.getColumnIndexOrThrow(_cursor, "groupLeader");
          final int _cursorIndexOfWorkerNum = CursorUtil.getColumnIndexOrThrow(_cursor, "workerNum");
          final int _cursorIndexOfWorkerList = CursorUtil.getColumnIndexOrThrow(_cursor, "workerList");
          final ProcessingRecordEntity _result;
          // No matching row gives null, as the nullable return type allows.
          if (_cursor.moveToFirst()) {
            final int _tmpId;
            // The INTEGER id is read with getInt to fill the entity's int id.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpTaskID;
            _tmpTaskID = _cursor.getString(_cursorIndexOfTaskID);
            final String _tmpStartTime;
            _tmpStartTime = _cursor.getString(_cursorIndexOfStartTime);
            final String _tmpEndTime;
            _tmpEndTime = _cursor.getString(_cursorIndexOfEndTime);
            final String _tmpFinishNumber;
            _tmpFinishNumber = _cursor.getString(_cursorIndexOfFinishNumber);
            final String _tmpGoodProductInStock;
            _tmpGoodProductInStock = _cursor.getString(_cursorIndexOfGoodProductInStock);
            final String _tmpGroupLeader;
            _tmpGroupLeader = _cursor.getString(_cursorIndexOfGroupLeader);
            final String _tmpWorkerNum;
            _tmpWorkerNum = _cursor.getString(_cursorIndexOfWorkerNum);
            final String _tmpWorkerList;
            _tmpWorkerList = _cursor.getString(_cursorIndexOfWorkerList);
            // The constructor arguments follow the bind positions 1 to 9 of the insertion adapter.
            _result = new ProcessingRecordEntity(_tmpId,_tmpTaskID,_tmpStartTime,_tmpEndTime,_tmpFinishNumber,_tmpGoodProductInStock,_tmpGroupLeader,_tmpWorkerNum,_tmpWorkerList);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // The statement goes back to RoomSQLiteQuery's pool here, so this Callable can run only
          // once for each call of the method.
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object getProcessingRecordList(
      final Continuation<? super List<ProcessingRecordEntity>> continuation) {
    // With no WHERE or ORDER BY, every row is returned in whatever order SQLite scans the table.
    final String _sql = "select * from tb_processing_record";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ProcessingRecordEntity>>() {
      @Override
      public List<ProcessingRecordEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTaskID = CursorUtil.getColumnIndexOrThrow(_cursor, "TaskID");
          final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
          final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
          final int _cursorIndexOfFinishNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "finishNumber");
          final int _cursorIndexOfGoodProductInStock = CursorUtil.getColumnIndexOrThrow(_cursor, "goodProductInStock");
          final int _cursorIndexOfGroupLeader = CursorUtil.getColumnIndexOrThrow(_cursor, "groupLeader");
          final int _cursorIndexOfWorkerNum = CursorUtil.getColumnIndexOrThrow(_cursor, "workerNum");
          final int _cursorIndexOfWorkerList = CursorUtil.getColumnIndexOrThrow(_cursor, "workerList");
          // The list is presized to the row count. An empty table gives an empty list, not null.
          final List<ProcessingRecordEntity> _result = new ArrayList<ProcessingRecordEntity>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext visits each row exactly once.
          while (_cursor.moveToNext()) {
            final ProcessingRecordEntity _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpTaskID;
            _tmpTaskID = _cursor.getString(_cursorIndexOfTaskID);
            final String _tmpStartTime;
            _tmpStartTime = _cursor.getString(_cursorIndexOfStartTime);
            final String _tmpEndTime;
            _tmpEndTime = _cursor.getString(_cursorIndexOfEndTime);
            final String _tmpFinishNumber;
            _tmpFinishNumber = _cursor.getString(_cursorIndexOfFinishNumber);
            final String _tmpGoodProductInStock;
            _tmpGoodProductInStock = _cursor.getString(_cursorIndexOfGoodProductInStock);
            final String _tmpGroupLeader;
            _tmpGroupLeader = _cursor.getString(_cursorIndexOfGroupLeader);
            final String _tmpWorkerNum;
            _tmpWorkerNum = _cursor.getString(_cursorIndexOfWorkerNum);
            final String _tmpWorkerList;
            _tmpWorkerList = _cursor.getString(_cursorIndexOfWorkerList);
            _item = new ProcessingRecordEntity(_tmpId,_tmpTaskID,_tmpStartTime,_tmpEndTime,_tmpFinishNumber,_tmpGoodProductInStock,_tmpGroupLeader,_tmpWorkerNum,_tmpWorkerList);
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

  /**
   * AppDatabase_Impl registers this empty list for ProcessingRecordDao, because no column needs a
   * type converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
