package com.ixdetix.covidenz.room.proof

import androidx.room.TypeConverter
import java.time.OffsetDateTime

/**
 * Stores date-times as ISO-8601 text with their offset, e.g. 2021-09-03T10:15:30+02:00.
 */
class OffsetDateTimeConverter {

    @TypeConverter
    fun toDateString(dateTime: OffsetDateTime?): String? = dateTime?.toString()

    @TypeConverter
    fun toDate(dateString: String?): OffsetDateTime? = dateString?.let { OffsetDateTime.parse(it) }
}
