/*
 * Lazily builds a single Room database named bless_database and returns that same instance to
 * every later caller, with synchronization keeping two threads from building it twice.
 */
package com.ixdetix.bless.db

import android.content.Context
import androidx.room.Room

internal object BlessDatabaseImpl {

    private var blessDatabase: BlessDatabase? = null

    @Synchronized
    fun get(context: Context): BlessDatabase {
        if (blessDatabase == null) {
            blessDatabase = Room.databaseBuilder(context, BlessDatabase::class.java, "bless_database").build()
        }
        return blessDatabase!!
    }
}
