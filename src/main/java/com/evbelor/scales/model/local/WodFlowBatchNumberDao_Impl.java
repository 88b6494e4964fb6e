/*
 * Keeps one batch number per work-order detail id in tb_wod_flow_batch_number for coroutine
 * callers. Writes go through an insertion adapter (insertOrReplace) or a shared prepared DELETE
 * (deleteByTaskId), each inside its own transaction. exists and getBatchNumberByTaskId run
 * single-value SELECTs on the same key. workOrderDetailId is the primary key and inserts replace,
 * so there is at most one row per id, which is why the reads look only at the first row.
 */
package com.evbelor.scales.model.local;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.evbelor.scales.model.entity.WodFlowBatchNumberEntity;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class WodFlowBatchNumberDao_Impl implements WodFlowBatchNumberDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<WodFlowBatchNumberEntity> __insertionAdapterOfWodFlowBatchNumberEntity;

  /**
   * SharedSQLiteStatement compiles the DELETE once and hands the same statement out again when it
   * is free. Every acquire must be paired with a release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByTaskId;

  public WodFlowBatchNumberDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWodFlowBatchNumberEntity = new EntityInsertionAdapter<WodFlowBatchNumberEntity>(__db) {
      @Override
      public String createQuery() {
        // The entity's wodFlowBatchNumber is stored in the batchNumber column; a row with the same
        // workOrderDetailId is replaced.
        return "INSERT OR REPLACE INTO `tb_wod_flow_batch_number` (`workOrderDetailId`,`batchNumber`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WodFlowBatchNumberEntity value) {
        stmt.bindString(1, value.getWorkOrderDetailId());
        stmt.bindLong(2, value.getWodFlowBatchNumber());
      }
    };
    // The statement is built here but compiled only on its first acquire.
    this.__preparedStmtOfDeleteByTaskId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM tb_wod_flow_batch_number WHERE workOrderDetailId = ?";
        return _query;
      }
    };
  }

  @Override
  public Object insertOrReplace(final WodFlowBatchNumberEntity entity,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfWodFlowBatchNumberEntity.insert(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteByTaskId(final String workOrderDetailId,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired and bound before the transaction starts. The release in
        // finally returns it for reuse even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByTaskId.acquire();
        int _argIndex = 1;
        _stmt.bindString(_argIndex, workOrderDetailId);
        __db.beginTransaction();
        try {
          // Deleting an id that has no row changes zero rows and raises no error.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteByTaskId.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object exists(final String workOrderDetailId,
      final Continuation<? super Boolean> continuation) {
    // Passing false below lets Room run this read without opening a transaction.
    final String _sql = "SELECT EXISTS(SELECT 1 FROM tb_wod_flow_batch_number WHERE workOrderDetailId = ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, workOrderDetailId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Boolean>() {
      @Override
      public Boolean call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Boolean _result;
          // EXISTS always yields one row holding 0 or 1; the else branch only guards the
          // non-null return.
          if (_cursor.moveToFirst()) {
            final int _tmp;
            // Column 0 is the single EXISTS result, and any non-zero value counts as true.
            _tmp = _cursor.getInt(0);
            _result = _tmp != 0;
          } else {
            _result = false;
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
  public Object getBatchNumberByTaskId(final String workOrderDetailId,
      final Continuation<? super Long> continuation) {
    // Example: after insertOrReplace with ("A1", 7) and then ("A1", 9), the table holds one row
    // for "A1" and this query returns 9.
    final String _sql = "SELECT batchNumber FROM tb_wod_flow_batch_number WHERE workOrderDetailId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, workOrderDetailId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Long _result;
          // The return type is a non-null primitive long, so no matching row gives 0, not null.
          if (_cursor.moveToFirst()) {
            final long _tmp;
            _tmp = _cursor.getLong(0);
            _result = _tmp;
          } else {
            _result = 0L;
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
   * This DAO needs no converters, so AppDatabase_Impl registers an empty list for it.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
