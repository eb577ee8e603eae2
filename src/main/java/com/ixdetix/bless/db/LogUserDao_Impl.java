/*
 * Runs the DAO's writes and queries against logged_user_table. Two statement adapters, built once
 * in the constructor, turn a LoggedUserEntity into bound parameters for INSERT and UPDATE, and
 * insert and update run them inside a database transaction. The two queries map cursor rows back
 * to entities column by column, looking each column up by name. They close the cursor and release
 * the pooled statement whether they succeed or throw.
 */
package com.ixdetix.bless.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixdetix.bless.db.entities.LoggedUserEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room DAO over `logged_user_table`, in the form Room 2.4.2 generates, written by hand; statements
 * bind columns in the entity's order.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class LogUserDao_Impl implements LogUserDao {
    // The database that every statement, transaction and query here runs against.
    private final RoomDatabase __db;

    // Binds and runs the INSERT for each entity passed to insert.
    private final EntityInsertionAdapter<LoggedUserEntity> __insertionAdapterOfLoggedUserEntity;

    // Binds and runs the UPDATE that rewrites the row matched by id.
    private final EntityDeletionOrUpdateAdapter<LoggedUserEntity> __updateAdapterOfLoggedUserEntity;

    public LogUserDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfLoggedUserEntity = new EntityInsertionAdapter<LoggedUserEntity>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0): the id 0 of an unsaved row lets SQLite assign the key.
                return "INSERT OR ABORT INTO `logged_user_table` (`id`,`userId`,`packageName`,`timeStamp`,`date`,`isSynced`) VALUES (nullif(?, 0),?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, LoggedUserEntity value) {
                // A nonzero id is inserted as given. For example, inserting id 5 when row 5
                // already exists aborts with a constraint error.
                stmt.bindLong(1, value.getId());
                // A null string binds SQL NULL, which the NOT NULL column rejects, so the insert
                // aborts.
                if (value.getUserId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getUserId());
                }
                if (value.getPackageName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getPackageName());
                }
                stmt.bindLong(4, value.getTimeStamp());
                if (value.getDate() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getDate());
                }
                // SQLite has no boolean type, so true is stored as 1 and false as 0. The queries
                // read any nonzero value back as true.
                final int _tmp = value.isSynced() ? 1 : 0;
                stmt.bindLong(6, _tmp);
            }
        };
        this.__updateAdapterOfLoggedUserEntity = new EntityDeletionOrUpdateAdapter<LoggedUserEntity>(__db) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `logged_user_table` SET `id` = ?,`userId` = ?,`packageName` = ?,`timeStamp` = ?,`date` = ?,`isSynced` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, LoggedUserEntity value) {
                // Parameter 1 sets id to its current value, and parameter 7 repeats it in the
                // WHERE clause, so only the row with that id changes.
                stmt.bindLong(1, value.getId());
                if (value.getUserId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getUserId());
                }
                if (value.getPackageName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getPackageName());
                }
                stmt.bindLong(4, value.getTimeStamp());
                if (value.getDate() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getDate());
                }
                final int _tmp = value.isSynced() ? 1 : 0;
                stmt.bindLong(6, _tmp);
                stmt.bindLong(7, value.getId());
            }
        };
    }

    @Override
    public void insert(final LoggedUserEntity... loggedUserEntity) {
        // A Room check that rejects this blocking call from inside a suspending transaction.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // All entities go in one transaction. If any insert throws, setTransactionSuccessful
            // is skipped and endTransaction rolls back every row. An empty call inserts nothing.
            __insertionAdapterOfLoggedUserEntity.insert(loggedUserEntity);
            __db.setTransactionSuccessful();
        } finally {
            // Runs even on failure, and commits only when the transaction was marked successful.
            __db.endTransaction();
        }
    }

    @Override
    public void update(final LoggedUserEntity loggedUserEntity) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handle runs the UPDATE once. An entity whose id matches no row changes nothing and
            // raises no error.
            __updateAdapterOfLoggedUserEntity.handle(loggedUserEntity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public LoggedUserEntity getUserByDate(final String userId, final String date) {
        final String _sql = "SELECT * FROM logged_user_table WHERE userId = ? AND logged_user_table.date = ?";
        // Takes a pooled statement sized for two arguments. release in the finally block returns
        // it to the pool.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // A null argument binds NULL, and because NULL never equals anything in SQL, such a lookup
        // finds no row.
        if (userId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, userId);
        }
        _argIndex = 2;
        if (date == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, date);
        }
        __db.assertNotSuspendingTransaction();
        // false keeps the live cursor instead of a copy, and null passes no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Indexes are looked up by name, so the column order of SELECT * does not matter. A
            // missing column throws.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
            final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
            final int _cursorIndexOfIsSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "isSynced");
            final LoggedUserEntity _result;
            // Only the first matching row is read. If several rows share one user and date, the
            // rest are ignored, and if none match the result is null.
            if (_cursor.moveToFirst()) {
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final String _tmpUserId;
                if (_cursor.isNull(_cursorIndexOfUserId)) {
                    _tmpUserId = null;
                } else {
                    _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                }
                final String _tmpPackageName;
                if (_cursor.isNull(_cursorIndexOfPackageName)) {
                    _tmpPackageName = null;
                } else {
                    _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
                }
                final long _tmpTimeStamp;
                _tmpTimeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
                final String _tmpDate;
                if (_cursor.isNull(_cursorIndexOfDate)) {
                    _tmpDate = null;
                } else {
                    _tmpDate = _cursor.getString(_cursorIndexOfDate);
                }
                final boolean _tmpIsSynced;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsSynced);
                _tmpIsSynced = _tmp != 0;
                _result = new LoggedUserEntity(_tmpId,_tmpUserId,_tmpPackageName,_tmpTimeStamp,_tmpDate,_tmpIsSynced);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed and the statement released back to the pool whether the mapping
            // succeeded or threw.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<LoggedUserEntity> getAllNonSynced() {
        // Rows written with isSynced false are stored as 0, so this selects exactly those rows.
        final String _sql = "SELECT * FROM logged_user_table WHERE isSynced = 0";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
            final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
            final int _cursorIndexOfIsSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "isSynced");
            // Sized by the row count up front. With no matching rows the result is an empty list,
            // never null.
            final List<LoggedUserEntity> _result = new ArrayList<LoggedUserEntity>(_cursor.getCount());
            // moveToNext starts before the first row, so the first call lands on row one and the
            // loop ends after the last row.
            while (_cursor.moveToNext()) {
                final LoggedUserEntity _item;
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final String _tmpUserId;
                if (_cursor.isNull(_cursorIndexOfUserId)) {
                    _tmpUserId = null;
                } else {
                    _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                }
                final String _tmpPackageName;
                if (_cursor.isNull(_cursorIndexOfPackageName)) {
                    _tmpPackageName = null;
                } else {
                    _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
                }
                final long _tmpTimeStamp;
                _tmpTimeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
                final String _tmpDate;
                if (_cursor.isNull(_cursorIndexOfDate)) {
                    _tmpDate = null;
                } else {
                    _tmpDate = _cursor.getString(_cursorIndexOfDate);
                }
                final boolean _tmpIsSynced;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsSynced);
                _tmpIsSynced = _tmp != 0;
                _item = new LoggedUserEntity(_tmpId,_tmpUserId,_tmpPackageName,_tmpTimeStamp,_tmpDate,_tmpIsSynced);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // No type converters are needed, because every column maps to a plain string, number or
    // boolean.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
