/*
 * Room DAO over logged_user_table that finds a user's row for one date string, lists rows still
 * waiting to be synced, and inserts or updates rows.
 */
package com.ixdetix.bless.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.ixdetix.bless.db.entities.LoggedUserEntity

@Dao
internal interface LogUserDao {

    /**
     * Returns null when no row has both the given userId and date.
     */
    @Query("SELECT * FROM logged_user_table WHERE userId = :userId AND logged_user_table.date = :date")
    fun getUserByDate(userId: String?, date: String?): LoggedUserEntity?

    @Query("SELECT * FROM logged_user_table WHERE isSynced = 0")
    fun getAllNonSynced(): List<LoggedUserEntity>

    @Insert
    fun insert(vararg loggedUserEntity: LoggedUserEntity)

    @Update
    fun update(loggedUserEntity: LoggedUserEntity)
}
