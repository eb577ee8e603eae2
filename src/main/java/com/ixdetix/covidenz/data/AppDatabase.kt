/*
 * Declares the Room database with one Proof table at schema version 1. proofDao gives access to
 * that table, and createDatabase opens the database under a fixed file name.
 */
package com.ixdetix.covidenz.data

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.ixdetix.covidenz.room.proof.Proof
import com.ixdetix.covidenz.room.proof.ProofDao

/**
 * The app's database: the proofs waiting for upload.
 */
@Database(entities = [Proof::class], version = 1)
abstract class AppDatabase : RoomDatabase() {

    abstract fun proofDao(): ProofDao

    companion object {
        private const val DATABASE_NAME = "covidenz.db"

        /**
         * Each call builds a new database instance over the same file.
         */
        fun createDatabase(context: Context): AppDatabase =
            Room.databaseBuilder(context, AppDatabase::class.java, DATABASE_NAME).build()
    }
}
