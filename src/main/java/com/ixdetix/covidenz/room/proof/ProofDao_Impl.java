/*
 * Persists Proof records in a Room-managed SQLite table and reads them back. The constructor
 * prepares three reusable statements: insert-or-replace with fifteen positional parameters, delete
 * by id, and delete all rows. Each write method runs its statement in its own transaction.
 * getProofs maps every cursor row back into a Proof through the shared date converters and the
 * ProofType text helpers. The two count methods return Flows that Room re-queries whenever the
 * proof table changes.
 */
package com.ixdetix.covidenz.room.proof;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

public final class ProofDao_Impl implements ProofDao {
    /**
     * One converter instance serves both writes and reads, so a date is stored and parsed with the
     * same string format.
     */
    private final LocalDateConverter localDateConverter = new LocalDateConverter();
    private final OffsetDateTimeConverter offsetDateTimeConverter = new OffsetDateTimeConverter();
    private final RoomDatabase db;
    private final EntityDeletionOrUpdateAdapter<Proof> deletionAdapterOfProof;
    private final EntityInsertionAdapter<Proof> insertionAdapterOfProof;
    private final SharedSQLiteStatement preparedStmtOfDelete;

    public ProofDao_Impl(RoomDatabase database) {
        this.db = database;
        // Bind positions 1 to 15 must follow the column order in createQuery, and each nullable
        // value is bound as SQL NULL rather than skipped.
        this.insertionAdapterOfProof = new EntityInsertionAdapter<Proof>(database) {
            @Override // androidx.room.EntityInsertionAdapter
            public void bind(SupportSQLiteStatement stmt, Proof value) {
                // A null id still occupies position 1, which keeps every later index aligned with
                // its column.
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getId().longValue());
                }
                if (value.getName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getName());
                }
                if (value.getSurname() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getSurname());
                }
                // Dates are stored as converter strings, and a null converter result becomes NULL
                // in the column.
                String dateString = ProofDao_Impl.this.localDateConverter.toDateString(value.getDateOfBirth());
                if (dateString == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, dateString);
                }
                String dateString2 = ProofDao_Impl.this.offsetDateTimeConverter.toDateString(value.getScanDate());
                if (dateString2 == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, dateString2);
                }
                if (value.getProofType() == null) {
                    stmt.bindNull(6);
                } else {
                    // The enum is stored as its name text, for example BOOSTER becomes "BOOSTER",
                    // and proofTypeFromString reverses this when reading.
                    stmt.bindString(6, ProofDao_Impl.this.proofTypeToString(value.getProofType()));
                }
                String dateString3 = ProofDao_Impl.this.localDateConverter.toDateString(value.getValidFrom());
                if (dateString3 == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, dateString3);
                }
                String dateString4 = ProofDao_Impl.this.localDateConverter.toDateString(value.getValidTo());
                if (dateString4 == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, dateString4);
                }
                // Booleans are stored as 1 or 0, and getProofs reads them back as true for any
                // non-zero value.
                stmt.bindLong(9, value.isManualEntry() ? 1L : 0L);
                if (value.getScanningLocation() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getScanningLocation());
                }
                if (value.getScanningPerson() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getScanningPerson());
                }
                stmt.bindLong(12, value.getFailedToUpload() ? 1L : 0L);
                if (value.getReceivedDoseNumber() == null) {
                    stmt.bindNull(13);
                } else {
                    // The Integer counts are widened to long, because SQLite binds all integers as
                    // long.
                    stmt.bindLong(13, value.getReceivedDoseNumber().intValue());
                }
                if (value.getTotalAvailableDoseCount() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindLong(14, value.getTotalAvailableDoseCount().intValue());
                }
                if (value.getVaccinationId() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getVaccinationId());
                }
            }

            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                // OR REPLACE makes a row that breaks a uniqueness constraint replace the existing
                // row instead of failing, so saving a Proof with an existing key overwrites it.
                return "INSERT OR REPLACE INTO `Proof` (`id`,`name`,`surname`,`dateOfBirth`,`scanDate`,`proofType`,`validFrom`,`validTo`,`isManualEntry`,`scanningLocation`,`scanningPerson`,`failedToUpload`,`receivedDoseNumber`,`totalAvailableDoseCount`,`vaccinationId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        // Only the id is bound. A Proof with a null id binds NULL, and since `id` = NULL is never
        // true in SQL, that delete removes nothing.
        this.deletionAdapterOfProof = new EntityDeletionOrUpdateAdapter<Proof>(database) {
            @Override // androidx.room.EntityDeletionOrUpdateAdapter
            public void bind(SupportSQLiteStatement stmt, Proof value) {
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getId().longValue());
                }
            }

            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                return "DELETE FROM `Proof` WHERE `id` = ?";
            }
        };
        // A single shared statement with no parameters empties the whole table.
        this.preparedStmtOfDelete = new SharedSQLiteStatement(database) {
            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                return "DELETE FROM proof";
            }
        };
    }

    @Override // com.ixdetix.covidenz.room.proof.ProofDao
    public void save(final Proof proof) {
        // Blocking writes are refused when called inside a coroutine-based Room transaction.
        this.db.assertNotSuspendingTransaction();
        // If insert throws, setTransactionSuccessful is skipped, and endTransaction then rolls the
        // insert back.
        this.db.beginTransaction();
        try {
            this.insertionAdapterOfProof.insert(proof);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    @Override // com.ixdetix.covidenz.room.proof.ProofDao
    public void delete(final Proof proof) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            // The statement is built from the Proof's id alone, so the other fields of the
            // argument do not affect which row goes.
            this.deletionAdapterOfProof.handle(proof);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    @Override // com.ixdetix.covidenz.room.proof.ProofDao
    public void delete() {
        this.db.assertNotSuspendingTransaction();
        // The shared statement is acquired before the transaction and released in finally after it
        // ends, so it returns for reuse even when the delete throws.
        SupportSQLiteStatement statement = this.preparedStmtOfDelete.acquire();
        this.db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
            this.preparedStmtOfDelete.release(statement);
        }
    }

    @Override // com.ixdetix.covidenz.room.proof.ProofDao
    public List<Proof> getProofs() {
        String dateOfBirth;
        String scanDate;
        // The query takes zero bind arguments, so the acquired holder needs no slots.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM proof", 0);
        this.db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.db, statement, false, null);
        try {
            // Each column index is looked up once by name, so SELECT * column order does not
            // matter, and a missing column throws before any row is read.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "surname");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "dateOfBirth");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "scanDate");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "proofType");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, "validFrom");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursor, "validTo");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursor, "isManualEntry");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursor, "scanningLocation");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(cursor, "scanningPerson");
            int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(cursor, "failedToUpload");
            int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(cursor, "receivedDoseNumber");
            int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(cursor, "totalAvailableDoseCount");
            int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(cursor, "vaccinationId");
            // The list is presized to the row count, and an empty table returns an empty list.
            List<Proof> proofs = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // isNull is checked first because getLong on a NULL cell would return 0 instead of
                // null.
                Long id = cursor.isNull(columnIndexOrThrow) ? null : Long.valueOf(cursor.getLong(columnIndexOrThrow));
                String name = cursor.isNull(columnIndexOrThrow2) ? null : cursor.getString(columnIndexOrThrow2);
                String surname = cursor.isNull(columnIndexOrThrow3) ? null : cursor.getString(columnIndexOrThrow3);
                if (cursor.isNull(columnIndexOrThrow4)) {
                    dateOfBirth = null;
                } else {
                    dateOfBirth = cursor.getString(columnIndexOrThrow4);
                }
                // The converter receives null when the column is NULL, and its result goes
                // straight into the Proof.
                LocalDate date = this.localDateConverter.toDate(dateOfBirth);
                if (cursor.isNull(columnIndexOrThrow5)) {
                    scanDate = null;
                } else {
                    scanDate = cursor.getString(columnIndexOrThrow5);
                }
                // proofType is read without an isNull check, so a NULL cell reaches
                // proofTypeFromString as null and yields a null type. An unrecognised stored
                // string throws and aborts the whole read. The boolean columns use getInt, so a
                // NULL there reads as false.
                proofs.add(new Proof(id, name, surname, date, this.offsetDateTimeConverter.toDate(scanDate), proofTypeFromString(cursor.getString(columnIndexOrThrow6)), this.localDateConverter.toDate(cursor.isNull(columnIndexOrThrow7) ? null : cursor.getString(columnIndexOrThrow7)), this.localDateConverter.toDate(cursor.isNull(columnIndexOrThrow8) ? null : cursor.getString(columnIndexOrThrow8)), cursor.getInt(columnIndexOrThrow9) != 0, cursor.isNull(columnIndexOrThrow10) ? null : cursor.getString(columnIndexOrThrow10), cursor.isNull(columnIndexOrThrow11) ? null : cursor.getString(columnIndexOrThrow11), cursor.getInt(columnIndexOrThrow12) != 0, cursor.isNull(columnIndexOrThrow13) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow13)), cursor.isNull(columnIndexOrThrow14) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow14)), cursor.isNull(columnIndexOrThrow15) ? null : cursor.getString(columnIndexOrThrow15)));
            }
            return proofs;
        } finally {
            // The cursor is closed and the query holder released even when mapping a row throws.
            cursor.close();
            statement.release();
        }
    }

    @Override // com.ixdetix.covidenz.room.proof.ProofDao
    public Flow<Integer> getScheduledProofsCount() {
        // This counts rows whose failedToUpload is 0. Rows with flags 0, 1 and 0 give 2.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM proof WHERE NOT proof.failedToUpload", 0);
        // The Callable runs again each time Room reports a change to the proof table, so
        // collectors see an updated count after every save or delete.
        return CoroutinesRoom.createFlow(this.db, false, new String[]{"proof"}, new Callable<Integer>() {
            @Override // java.util.concurrent.Callable
            public Integer call() throws Exception {
                Integer count;
                Cursor cursor = DBUtil.query(ProofDao_Impl.this.db, statement, false, null);
                try {
                    // COUNT(*) always returns one non-null row, so the result is the count, and an
                    // empty table gives 0.
                    if (cursor.moveToFirst()) {
                        if (cursor.isNull(0)) {
                            count = null;
                        } else {
                            count = Integer.valueOf(cursor.getInt(0));
                        }
                        return count;
                    }
                    return null;
                } finally {
                    cursor.close();
                }
            }

            @Override
            protected void finalize() {
                statement.release();
            }
        });
    }

    @Override // com.ixdetix.covidenz.room.proof.ProofDao
    public Flow<Integer> getFailedProofsCount() {
        // This is the complement of the scheduled count. Rows with flags 0, 1 and 0 give 1, so the
        // two counts always add up to the table's row count.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM proof WHERE proof.failedToUpload", 0);
        return CoroutinesRoom.createFlow(this.db, false, new String[]{"proof"}, new Callable<Integer>() {
            @Override // java.util.concurrent.Callable
            public Integer call() throws Exception {
                Integer count;
                Cursor cursor = DBUtil.query(ProofDao_Impl.this.db, statement, false, null);
                try {
                    if (cursor.moveToFirst()) {
                        if (cursor.isNull(0)) {
                            count = null;
                        } else {
                            count = Integer.valueOf(cursor.getInt(0));
                        }
                        return count;
                    }
                    return null;
                } finally {
                    cursor.close();
                }
            }

            @Override
            protected void finalize() {
                statement.release();
            }
        });
    }

    /**
     * Returns an empty list because this DAO builds its converter instances itself and needs none
     * supplied by the database.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * A null type becomes null. Each listed constant maps to its exact name, and any constant not
     * listed throws instead of being stored.
     */
    private String proofTypeToString(ProofType value) {
        if (value == null) {
            return null;
        }
        switch (value) {
            case TEST:
                return "TEST";
            case POSITIVE_TEST:
                return "POSITIVE_TEST";
            case RECOVERY:
                return "RECOVERY";
            case VACCINATION:
                return "VACCINATION";
            case BOOSTER:
                return "BOOSTER";
            default:
                throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + value);
        }
    }

    /**
     * Matching is exact and case-sensitive, so "test" or a renamed constant's old name throws
     * IllegalArgumentException.
     */
    private ProofType proofTypeFromString(String value) {
        if (value == null) {
            return null;
        }
        switch (value) {
            case "VACCINATION":
                return ProofType.VACCINATION;
            case "TEST":
                return ProofType.TEST;
            case "POSITIVE_TEST":
                return ProofType.POSITIVE_TEST;
            case "RECOVERY":
                return ProofType.RECOVERY;
            case "BOOSTER":
                return ProofType.BOOSTER;
            default:
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + value);
        }
    }
}
