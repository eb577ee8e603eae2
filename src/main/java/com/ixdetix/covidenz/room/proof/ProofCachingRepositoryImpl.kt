/*
 * Persists domain proofs in a Room table and reads them back, running every DAO call on the IO
 * dispatcher. Writes pass through the injected mappers before reaching the DAO. Reads are mapped
 * back by hand into ProofWithId, pairing each row's id with a rebuilt Person and Proof. Upload
 * status is kept live by combining two count flows from the DAO.
 */
package com.ixdetix.covidenz.room.proof

import com.ixdetix.covidenz.domain.logD
import com.ixdetix.covidenz.domain.model.Person
import com.ixdetix.covidenz.domain.model.Proof
import com.ixdetix.covidenz.domain.model.ProofType.BOOSTER
import com.ixdetix.covidenz.domain.model.ProofType.POSITIVE_TEST
import com.ixdetix.covidenz.domain.model.ProofType.RECOVERY
import com.ixdetix.covidenz.domain.model.ProofType.TEST
import com.ixdetix.covidenz.domain.model.ProofType.VACCINATION
import com.ixdetix.covidenz.domain.model.ProofWithId
import com.ixdetix.covidenz.domain.model.UploadStatus
import com.ixdetix.covidenz.domain.repository.ProofCachingRepository
import com.ixdetix.covidenz.room.proof.mapper.ToDbProofMapper
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext

class ProofCachingRepositoryImpl @Inject constructor(
    private val dao: ProofDao,
    private val proofMapper: ToDbProofMapper<Proof>,
    private val proofWithIdMapper: ToDbProofMapper<ProofWithId>
) : ProofCachingRepository {

    /**
     * Mapping runs on the caller's context; only the DAO write moves to IO.
     */
    override suspend fun saveProof(proof: Proof) {
        val dbProof = proofMapper.map(proof)
        withContext(Dispatchers.IO) {
            logD("Saving proof $dbProof to the database")
            dao.save(dbProof)
        }
    }

    override suspend fun getProofs(): List<ProofWithId> {
        val dbProofs = withContext(Dispatchers.IO) {
            logD("Getting proof from database")
            dao.getProofs()
        }
        logD("Retrieved proof $dbProofs from database")


        return dbProofs.map { dbProof ->
            val proofType = when (dbProof.proofType) {
                // Translates the Room enum to the domain ProofType one to one; because the when is
                // exhaustive, a new Room constant without a branch stops compilation.
                ProofType.TEST -> TEST
                ProofType.POSITIVE_TEST -> POSITIVE_TEST
                ProofType.RECOVERY -> RECOVERY
                ProofType.VACCINATION -> VACCINATION
                ProofType.BOOSTER -> BOOSTER
            }

            // The row's id is nullable, and a row read back without one throws
            // NullPointerException here.
            val id = dbProof.id!!
            ProofWithId(
                id,
                Proof(
                    Person(dbProof.name, dbProof.surname, dbProof.dateOfBirth),
                    proofType,
                    dbProof.scanDate,
                    dbProof.validFrom,
                    dbProof.validTo,
                    dbProof.isManualEntry,
                    dbProof.scanningLocation,
                    dbProof.scanningPerson,
                    dbProof.receivedDoseNumber,
                    dbProof.totalAvailableDoseCount,
                    dbProof.vaccinationId
                )
            )
        }
    }

    override suspend fun deleteProof(proof: ProofWithId) {
        val dbProof = proofWithIdMapper.map(proof)
        withContext(Dispatchers.IO) {
            logD("deleting proof $dbProof from database")
            dao.delete(dbProof)
        }
    }

    /**
     * Reads every row, then saves a flagged copy of each; save uses REPLACE, so each copy
     * overwrites the stored row with the same key instead of adding one.
     */
    override suspend fun changeAllProofsStatus(markAsFailed: Boolean) {
        withContext(Dispatchers.IO) {
            dao.getProofs().forEach { dao.save(it.copy(failedToUpload = markAsFailed)) }
        }
    }

    override suspend fun deleteAllProofs() {
        withContext(Dispatchers.IO) {
            logD("deleting all proofs from database")
            dao.delete()
        }
    }

    /**
     * combine waits until both counts have emitted, then emits on any change with the latest pair,
     * e.g. 3 scheduled and 1 failed gives UploadStatus(3, 1); flowOn moves the upstream queries to
     * IO.
     */
    override fun getProofsCount(): Flow<UploadStatus> = dao.getScheduledProofsCount()
        .combine(dao.getFailedProofsCount()) { scheduled, failed ->
            UploadStatus(numberOfScheduled = scheduled, numberOfFailed = failed)
        }.flowOn(Dispatchers.IO)
}
