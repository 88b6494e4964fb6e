/*
 * Room DAO implementation for gravityTbl, whose rows hold an ID, a province, a city and a gravity
 * value. Each method hands its work to CoroutinesRoom.execute along with the caller's
 * Continuation, so the caller suspends while the database work runs. insertTask writes through one
 * EntityInsertionAdapter inside a transaction. The two reads build a query, copy each cursor row
 * into a new GravityEntity, and always close the cursor and release the statement afterwards.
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

import com.evbelor.scales.model.entity.GravityEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class GravityDao_Impl implements GravityDao {
  private final RoomDatabase db;

  /**
   * Holds the INSERT statement from createQuery and fills it through bind for each entity passed
   * to insert.
   */
  private final EntityInsertionAdapter<GravityEntity> insertionAdapterOfGravityEntity;

  public GravityDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.insertionAdapterOfGravityEntity = new EntityInsertionAdapter<GravityEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an ID of 0 into NULL, so SQLite assigns a new row id; any other ID
        // that is already stored leaves the existing row as it is (IGNORE, as the DAO declares).
        return "INSERT OR IGNORE INTO `gravityTbl` (`ID`,`Province`,`City`,`Gravity`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GravityEntity value) {
        // Parameter indexes start at 1 and follow the column order in createQuery: ID, Province,
        // City, Gravity.
        stmt.bindLong(1, value.getId());
        // Province and City may be null, so each is bound as SQL NULL instead of going through
        // bindString.
        if (value.getProvince() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getProvince());
        }
        if (value.getCity() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCity());
        }
        // The queries below read this column back with getFloat, so the stored value reaches
        // GravityEntity as a float.
        stmt.bindDouble(4, value.getGravity());
      }
    };
  }

  @Override
  public Object insertTask(final GravityEntity gravityEntity,
      Continuation<? super Unit> continuation) {
    // The true flag tells CoroutinesRoom that the callable runs in a transaction, so it runs on
    // Room's transaction dispatcher.
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // setTransactionSuccessful comes after the insert. If insert throws, endTransaction in the
        // finally ends the transaction without marking it successful, so the write is rolled back.
        db.beginTransaction();
        try {
          insertionAdapterOfGravityEntity.insert(gravityEntity);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object getGravityList(Continuation<? super List<GravityEntity>> continuation) {
    final String _sql = "SELECT * FROM gravityTbl";
    // Acquires a pooled statement with zero bind arguments; the finally below releases it once the
    // rows are read.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<GravityEntity>>() {
      @Override
      public List<GravityEntity> call() throws Exception {
        // maybeCopy is false, so the cursor is returned as is rather than copied into memory
        // first.
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // Column indexes are resolved once by name, so the loop does not depend on the column
          // order of SELECT *. A missing column throws IllegalArgumentException.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
          final int _cursorIndexOfProvince = CursorUtil.getColumnIndexOrThrow(_cursor, "Province");
          final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "City");
          final int _cursorIndexOfGravity = CursorUtil.getColumnIndexOrThrow(_cursor, "Gravity");
          // The list is sized to the row count, so an empty table gives an empty list, not null.
          final List<GravityEntity> _result = new ArrayList<GravityEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final GravityEntity _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpProvince;
            // NULL text columns become null fields, matching how bind writes a null Province or
            // City.
            if (_cursor.isNull(_cursorIndexOfProvince)) {
              _tmpProvince = null;
            } else {
              _tmpProvince = _cursor.getString(_cursorIndexOfProvince);
            }
            final String _tmpCity;
            if (_cursor.isNull(_cursorIndexOfCity)) {
              _tmpCity = null;
            } else {
              _tmpCity = _cursor.getString(_cursorIndexOfCity);
            }
            final float _tmpGravity;
            _tmpGravity = _cursor.getFloat(_cursorIndexOfGravity);
            _item = new GravityEntity(_tmpId,_tmpProvince,_tmpCity,_tmpGravity);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Runs even when mapping throws, so the cursor is closed and the pooled statement goes
          // back to Room.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object getGravityByProvince(final int province,
      Continuation<? super List<GravityEntity>> continuation) {
    // Sorts by Gravity, largest first: stored gravities 9.80, 9.79 and 9.81 come back as 9.81,
    // 9.80, 9.79.
    final String _sql = "SELECT * FROM gravityTbl WHERE Province = ? ORDER BY Gravity DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // province fills the single placeholder at index 1 and is bound as a long.
    _statement.bindLong(_argIndex, province);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<GravityEntity>>() {
      @Override
      public List<GravityEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
          final int _cursorIndexOfProvince = CursorUtil.getColumnIndexOrThrow(_cursor, "Province");
          final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "City");
          final int _cursorIndexOfGravity = CursorUtil.getColumnIndexOrThrow(_cursor, "Gravity");
          // The mapping below matches getGravityList; only the SQL and its argument differ.
          final List<GravityEntity> _result = new ArrayList<GravityEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final GravityEntity _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpProvince;
            if (_cursor.isNull(_cursorIndexOfProvince)) {
              _tmpProvince = null;
            } else {
              _tmpProvince = _cursor.getString(_cursorIndexOfProvince);
            }
            final String _tmpCity;
            if (_cursor.isNull(_cursorIndexOfCity)) {
              _tmpCity = null;
            } else {
              _tmpCity = _cursor.getString(_cursorIndexOfCity);
            }
            final float _tmpGravity;
            _tmpGravity = _cursor.getFloat(_cursorIndexOfGravity);
            _item = new GravityEntity(_tmpId,_tmpProvince,_tmpCity,_tmpGravity);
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
   * An empty list: this DAO registers no type converters.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
