/*
 * Room's converter pair for LocalDate columns; null passes through unchanged in both directions.
 */
package com.ixdetix.covidenz.room.proof

import androidx.room.TypeConverter
import java.time.LocalDate

/**
 * Stores dates as ISO-8601 text, e.g. 1980-01-01.
 */
class LocalDateConverter {

    @TypeConverter
    fun toDateString(date: LocalDate?): String? = date?.toString()

    /**
     * LocalDate.parse throws on text that is not in yyyy-MM-dd form.
     */
    @TypeConverter
    fun toDate(dateString: String?): LocalDate? = dateString?.let { LocalDate.parse(it) }
}
