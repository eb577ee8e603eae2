/*
 * Implements the Room database for the single logged_user_table. createOpenHelper wires a
 * RoomOpenHelper delegate at schema version 1 into the configured SQLite helper factory. Room then
 * calls createAllTables for a new file and onValidateSchema to compare the table with the expected
 * layout. Once the database is open, Room calls onOpen, which stores the database and starts
 * invalidation tracking. logUserDao lazily creates the one DAO, and clearAllTables empties the
 * table and compacts the file.
 */
package com.ixdetix.bless.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room's implementation of [BlessDatabase], in the form Room 2.4.2 generates, written by hand: the
 * identity hash is the MD5 of the table's CREATE statement, not one computed by Room's compiler.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class BlessDatabase_Impl extends BlessDatabase {
    private volatile LogUserDao _logUserDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The identity hash passed here must equal the one createAllTables stores. Otherwise Room
        // rejects the opened file as having a different schema.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // The column types and NOT NULL flags here must agree with the expected columns in
                // onValidateSchema, or validation fails.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `logged_user_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` TEXT NOT NULL, `packageName` TEXT NOT NULL, `timeStamp` INTEGER NOT NULL, `date` TEXT NOT NULL, `isSynced` INTEGER NOT NULL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Row 42 of room_master_table holds the identity hash. OR REPLACE overwrites any
                // earlier value instead of failing on the key.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '467ded94ab6c42b90291cfa42ceb648d')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Used for destructive migration: the table is dropped, and then every registered
                // callback is told.
                _db.execSQL("DROP TABLE IF EXISTS `logged_user_table`");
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
                // Stored before the callbacks run, so any callback that queries sees an open
                // database with a tracker already attached.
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
                // Drops any full-text-search sync triggers before a migration runs.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                final HashMap<String, TableInfo.Column> _columnsLoggedUserTable = new HashMap<String, TableInfo.Column>(6);
                // The arguments are name, type, NOT NULL, primary-key position (1 for id, 0 for
                // the rest), default value and origin.
                _columnsLoggedUserTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLoggedUserTable.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLoggedUserTable.put("packageName", new TableInfo.Column("packageName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLoggedUserTable.put("timeStamp", new TableInfo.Column("timeStamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLoggedUserTable.put("date", new TableInfo.Column("date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLoggedUserTable.put("isSynced", new TableInfo.Column("isSynced", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysLoggedUserTable = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesLoggedUserTable = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoLoggedUserTable = new TableInfo("logged_user_table", _columnsLoggedUserTable, _foreignKeysLoggedUserTable, _indicesLoggedUserTable);
                // Reads the columns, keys and indices actually present. equals compares them with
                // the expected TableInfo as a whole.
                final TableInfo _existingLoggedUserTable = TableInfo.read(_db, "logged_user_table");
                if (! _infoLoggedUserTable.equals(_existingLoggedUserTable)) {
                    // The message names the table and entity and prints both layouts, so a
                    // mismatch can be read off directly.
                    return new RoomOpenHelper.ValidationResult(false, "logged_user_table(com.ixdetix.bless.db.entities.LoggedUserEntity).\n"
                            + " Expected:\n" + _infoLoggedUserTable + "\n"
                            + " Found:\n" + _existingLoggedUserTable);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "467ded94ab6c42b90291cfa42ceb648d");
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        // The factory from the configuration opens the file. This helper's callback drives the
        // create, validate and open steps above.
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // Only logged_user_table is observed. There are no shadow tables or views, so both maps
        // stay empty.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "logged_user_table");
    }

    @Override
    public void clearAllTables() {
        // Throws on the main thread, because the delete and VACUUM below can block for a long
        // time.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `logged_user_table`");
            super.setTransactionSuccessful();
        } finally {
            // The checkpoint and VACUUM run after the transaction has ended, even when the delete
            // failed.
            super.endTransaction();
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction
            // is still open.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // The DAO needs no type converters, so its entry is an empty list.
        _typeConvertersMap.put(LogUserDao.class, LogUserDao_Impl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
        return _autoMigrationSpecsSet;
    }

    @Override
    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
        // There are no automatic migrations at version 1, so the list is empty.
        return Arrays.asList();
    }

    @Override
    public LogUserDao logUserDao() {
        // Double-checked locking. The volatile read skips the lock once the DAO exists, and the
        // second check inside the lock stops two threads from each creating one.
        if (_logUserDao != null) {
            return _logUserDao;
        } else {
            synchronized(this) {
                if(_logUserDao == null) {
                    _logUserDao = new LogUserDao_Impl(this);
                }
                return _logUserDao;
            }
        }
    }
}
