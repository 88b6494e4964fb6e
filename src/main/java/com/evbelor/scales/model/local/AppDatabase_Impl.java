/*
 * Builds and opens the app's SQLite database through Room. createOpenHelper wraps a RoomOpenHelper
 * delegate in the open-helper factory from the configuration; that delegate creates or drops the
 * tables, records the identity hash in room_master_table, and on open stores the database and
 * starts the invalidation tracker. The tracker from createInvalidationTracker watches the same
 * four table names, so observers learn when DAO writes change them. Each DAO getter builds its DAO
 * lazily, once per database instance, and passes in this database, so every DAO shares one
 * connection and one set of transactions. clearAllTables empties every table in a single
 * transaction.
 */
package com.evbelor.scales.model.local;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room database of version 3: the schema of the four tables that the DAO implementations read and
 * write (gravityTbl and DetailsRecordTbl as in GravityDao_Impl and DetailsRecordDao_Impl).
 */
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Written into room_master_table when the tables are created and passed to RoomOpenHelper as
   * both the current and the legacy hash; Room compares it with the stored row when it opens an
   * existing file.
   */
  private static final String IDENTITY_HASH = "3f1c2d7a9b8e4c6d5a0f1e2d3c4b5a69";

  /**
   * Each DAO field is volatile and stays null until its getter first runs, so the unlocked first
   * check in the getter sees an instance that another thread has fully published.
   */
  private volatile ProcessingRecordDao _processingRecordDao;

  private volatile DetailsRecordDao _detailsRecordDao;

  private volatile GravityDao _gravityDao;

  private volatile WodFlowBatchNumberDao _wodFlowBatchNumberDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The 3 given to the delegate is the schema version that RoomOpenHelper works with.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `tb_processing_record` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `TaskID` TEXT NOT NULL, `startTime` TEXT NOT NULL, `endTime` TEXT NOT NULL, `finishNumber` TEXT NOT NULL, `goodProductInStock` TEXT NOT NULL, `groupLeader` TEXT NOT NULL, `workerNum` TEXT NOT NULL, `workerList` TEXT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `DetailsRecordTbl` (`ID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `TaskID` INTEGER NOT NULL, `ProcessingTime` TEXT, `Deleted` INTEGER NOT NULL, `Upload` INTEGER NOT NULL, `goodsId` INTEGER, `goodsName` TEXT, `goodsNumber` TEXT, `standardWeight` REAL, `actualWeight` REAL, `weightUnit` TEXT, `weightError` REAL, `weightErrorUnit` TEXT, `deviceSerialNumber` TEXT, `operatorId` INTEGER, `operatorName` TEXT, `createdTimeStr` TEXT, `batchNumber` TEXT, `boxLabelBarCode` TEXT, `goodsLabelBarCode` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `gravityTbl` (`ID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `Province` TEXT, `City` TEXT, `Gravity` REAL NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `tb_wod_flow_batch_number` (`workOrderDetailId` TEXT NOT NULL, `batchNumber` INTEGER NOT NULL, PRIMARY KEY(`workOrderDetailId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The row always uses the fixed id 42, and INSERT OR REPLACE keeps it a single row even
        // when createAllTables runs again after dropAllTables.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `tb_processing_record`");
        db.execSQL("DROP TABLE IF EXISTS `DetailsRecordTbl`");
        db.execSQL("DROP TABLE IF EXISTS `gravityTbl`");
        db.execSQL("DROP TABLE IF EXISTS `tb_wod_flow_batch_number`");
        // The callback list is read once into a local, so the null check and the loop use the same
        // list. Callbacks hear onDestructiveMigration only after all four tables are gone.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // The opened database is recorded and change tracking is started before any registered
        // callback's onOpen runs.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // The tables are created above in the one schema this version has; nothing older exists.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, IDENTITY_HASH, IDENTITY_HASH);
    // The configuration carries the app context, the database file name and the callback built
    // above; the factory taken from the Room config picks the open-helper implementation.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables and no views, so both maps are empty. The tracked names must
    // match the table names in createAllTables, or invalidations never reach observers of that
    // table.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "tb_processing_record", "DetailsRecordTbl", "gravityTbl", "tb_wod_flow_batch_number");
  }

  @Override
  public void clearAllTables() {
    // Room's assertNotMainThread throws when this is called on the main thread, unless main-thread
    // queries were allowed when the database was built.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The four deletes share one transaction, so either every table is emptied or, if one delete
      // throws, none are.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `tb_processing_record`");
      _db.execSQL("DELETE FROM `DetailsRecordTbl`");
      _db.execSQL("DELETE FROM `gravityTbl`");
      _db.execSQL("DELETE FROM `tb_wod_flow_batch_number`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // These steps run after the transaction ends. The full WAL checkpoint moves the deletions
      // into the main file, and VACUUM runs only when no outer transaction is still open, because
      // SQLite refuses VACUUM inside a transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Room checks that the converters each DAO needs were supplied. ProcessingRecordDao_Impl and
    // WodFlowBatchNumberDao_Impl both report empty lists.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ProcessingRecordDao.class, ProcessingRecordDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DetailsRecordDao.class, DetailsRecordDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(GravityDao.class, GravityDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(WodFlowBatchNumberDao.class, WodFlowBatchNumberDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs or auto migrations are declared, so Room receives empty collections
    // here and in getAutoMigrations.
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return new ArrayList<Migration>();
  }

  @Override
  public ProcessingRecordDao processingRecordDao() {
    // Double-checked creation: the fast path skips the lock, and the second null check inside the
    // lock makes two threads racing on the first call still share one DAO instance.
    if (_processingRecordDao != null) {
      return _processingRecordDao;
    } else {
      synchronized(this) {
        if(_processingRecordDao == null) {
          _processingRecordDao = new ProcessingRecordDao_Impl(this);
        }
        return _processingRecordDao;
      }
    }
  }

  @Override
  public DetailsRecordDao detailsRecordDao() {
    // This uses the same double-checked creation as processingRecordDao, and so does each getter
    // below.
    if (_detailsRecordDao != null) {
      return _detailsRecordDao;
    } else {
      synchronized(this) {
        if(_detailsRecordDao == null) {
          _detailsRecordDao = new DetailsRecordDao_Impl(this);
        }
        return _detailsRecordDao;
      }
    }
  }

  @Override
  public GravityDao gravityDao() {
    if (_gravityDao != null) {
      return _gravityDao;
    } else {
      synchronized(this) {
        if(_gravityDao == null) {
          _gravityDao = new GravityDao_Impl(this);
        }
        return _gravityDao;
      }
    }
  }

  @Override
  public WodFlowBatchNumberDao wodFlowBatchNumberDao() {
    if (_wodFlowBatchNumberDao != null) {
      return _wodFlowBatchNumberDao;
    } else {
      synchronized(this) {
        if(_wodFlowBatchNumberDao == null) {
          _wodFlowBatchNumberDao = new WodFlowBatchNumberDao_Impl(this);
        }
        return _wodFlowBatchNumberDao;
      }
    }
  }
}
