/*
 * Room entity recording that a user id was seen in an app package, with a creation timestamp, a
 * month-level date string and a flag telling whether the row has been uploaded.
 */
package com.ixdetix.bless.db.entities

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Calendar

@Entity(tableName = "logged_user_table")
data class LoggedUserEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Int,
    val userId: String,
    val packageName: String,
    val timeStamp: Long,
    val date: String,
    val isSynced: Boolean
) {
    companion object {
        /**
         * Builds an unsaved, unsynced row stamped with the current time; the date keeps only month
         * and year, so every call within one month yields the same date.
         */
        fun create(userId: String, packageName: String): LoggedUserEntity {
            val calendar = Calendar.getInstance()
            // Stored as "month-year", with the month zero-based as Calendar returns it
            val date = "${calendar.get(Calendar.MONTH)}-${calendar.get(Calendar.YEAR)}"

            // An id of 0 lets Room assign the real key when the row is inserted.
            return LoggedUserEntity(
                id = 0, userId = userId, packageName = packageName, timeStamp = calendar.timeInMillis,
                date = date, isSynced = false
            )
        }
    }
}
