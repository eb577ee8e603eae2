/*
 * Room's concrete database for AppDatabase, supplying the open helper, the change tracker and the
 * DAO. createOpenHelper wires a RoomOpenHelper delegate that creates the Proof table on first open
 * and drops it on a destructive migration. On open, the delegate checks that the stored table
 * still matches the expected columns. It passes each of these events on to the registered
 * callbacks. proofDao lazily builds one ProofDao_Impl that all callers share.
 */
package com.ixdetix.covidenz.data;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.ixdetix.covidenz.room.proof.ProofDao;
import com.ixdetix.covidenz.room.proof.ProofDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Volatile so that the unlocked read in proofDao sees a DAO fully built by another thread.
   */
  private volatile ProofDao _proofDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Schema version 1, the same as in AppDatabase's @Database annotation.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // NOT NULL marks the required fields; validTo and the dose and vaccination-id columns may
        // be null. With AUTOINCREMENT, ids of deleted proofs are not reused.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Proof` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `name` TEXT NOT NULL, `surname` TEXT NOT NULL, `dateOfBirth` TEXT NOT NULL, `scanDate` TEXT NOT NULL, `proofType` TEXT NOT NULL, `validFrom` TEXT NOT NULL, `validTo` TEXT, `isManualEntry` INTEGER NOT NULL, `scanningLocation` TEXT NOT NULL, `scanningPerson` TEXT NOT NULL, `failedToUpload` INTEGER NOT NULL, `receivedDoseNumber` INTEGER, `totalAvailableDoseCount` INTEGER, `vaccinationId` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on a fixed id keeps a single row holding the identity hash. It is the
        // same string passed as the first hash to RoomOpenHelper, and Room compares them on open.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b0d5c0c3f6f7a3e4e1c1b4c8d2a9f0e1')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // After the drop, each callback's onDestructiveMigration runs on the emptied database.
        _db.execSQL("DROP TABLE IF EXISTS `Proof`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database is stored and change tracking started before the callbacks' onOpen runs, so
        // they can already query and write through this instance.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Drops Room's FTS sync triggers before a migration; this schema declares no FTS entity.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Expected shape of Proof, built column by column, with a capacity of 15, one per column.
        // The arguments are name, SQL type, not-null flag and primary-key position: 1 for id and 0
        // for the rest.
        final HashMap<String, TableInfo.Column> _columnsProof = new HashMap<String, TableInfo.Column>(15);
        // id is the only key column and is not NOT NULL, matching the CREATE statement.
        _columnsProof.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProof.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProof.put("surname", new TableInfo.Column("surname", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProof.put("dateOfBirth", new TableInfo.Column("dateOfBirth", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProof.put("scanDate", new TableInfo.Column("scanDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProof.put("proofType", new TableInfo.Column("proofType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProof.put("validFrom", new TableInfo.Column("validFrom", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProof.put("validTo", new TableInfo.Column("validTo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProof.put("isManualEntry", new TableInfo.Column("isManualEntry", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProof.put("scanningLocation", new TableInfo.Column("scanningLocation", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProof.put("scanningPerson", new TableInfo.Column("scanningPerson", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProof.put("failedToUpload", new TableInfo.Column("failedToUpload", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProof.put("receivedDoseNumber", new TableInfo.Column("receivedDoseNumber", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProof.put("totalAvailableDoseCount", new TableInfo.Column("totalAvailableDoseCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProof.put("vaccinationId", new TableInfo.Column("vaccinationId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProof = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProof = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProof = new TableInfo("Proof", _columnsProof, _foreignKeysProof, _indicesProof);
        // Reads the table as it exists in the file. On a mismatch the result carries both
        // descriptions, and Room fails the open with that message.
        final TableInfo _existingProof = TableInfo.read(_db, "Proof");
        if (! _infoProof.equals(_existingProof)) {
          return new RoomOpenHelper.ValidationResult(false, "Proof(com.ixdetix.covidenz.room.proof.Proof).\n"
                  + " Expected:\n" + _infoProof + "\n"
                  + " Found:\n" + _existingProof);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "b0d5c0c3f6f7a3e4e1c1b4c8d2a9f0e1", "5f3b0e0f5c5d1e2a4b8c9d0e1f2a3b4c");
    // The file name is the one set on the Room builder, DATABASE_NAME in
    // AppDatabase.createDatabase.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The configured factory makes the actual helper, and the callback above runs when that helper
    // opens the file.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Proof is the only table observed. There are no shadow tables or views, so both maps are
    // empty.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Proof");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread, because the delete and VACUUM below do disk work.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `Proof`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs whether or not the delete committed. A full WAL checkpoint moves changes into the
      // main file, and VACUUM then shrinks it. VACUUM is skipped while an outer transaction is
      // still open, since SQLite cannot vacuum inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Maps the DAO to the converter classes that ProofDao_Impl reports it needs.
    _typeConvertersMap.put(ProofDao.class, ProofDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migrations: both the spec set and the migration list are empty.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(@NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return Arrays.asList();
  }

  @Override
  public ProofDao proofDao() {
    // Double-checked: the unlocked read serves later calls, and the lock on this database object
    // ensures one ProofDao_Impl is made.
    if (_proofDao != null) {
      return _proofDao;
    } else {
      synchronized(this) {
        if(_proofDao == null) {
          _proofDao = new ProofDao_Impl(this);
        }
        return _proofDao;
      }
    }
  }
}
