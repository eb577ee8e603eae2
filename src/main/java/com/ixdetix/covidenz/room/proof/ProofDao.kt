/*
 * Room DAO for the proof table. List reads and writes are blocking calls, so callers must keep
 * them off the main thread. The two counts return Flows that emit again when the table changes.
 */
package com.ixdetix.covidenz.room.proof

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface ProofDao {

    @Query("select * from proof")
    fun getProofs(): List<Proof>

    /**
     * Rows with isFailed 0 count as scheduled, and rows with 1 count as failed.
     */
    @Query("select count(id) from proof where isFailed = 0")
    fun getScheduledProofsCount(): Flow<Int>

    @Query("select count(id) from proof where isFailed = 1")
    fun getFailedProofsCount(): Flow<Int>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun save(proof: Proof)

    @Delete
    fun delete(proof: Proof)

    @Query("DELETE FROM proof")
    fun delete()
}
