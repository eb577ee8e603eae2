/*
 * Room database holding only the logged-user table at schema version 1; Room generates the DAO
 * accessor's implementation.
 */
package com.ixdetix.bless.db

import androidx.room.Database
import androidx.room.RoomDatabase
import com.ixdetix.bless.db.entities.LoggedUserEntity

@Database(entities = [LoggedUserEntity::class], version = 1)
internal abstract class BlessDatabase: RoomDatabase() {

    abstract fun logUserDao(): LogUserDao
}
