/*
 * Turns a scanned certificate string into a domain passport. decode parses it with the injected
 * decoder, drops the vaccination, test and recovery entries whose certificate identifier is
 * blacklisted, maps the rest to domain models, and rejects a certificate left with none.
 * validateCertificate calls decode first. When vaccinations or recoveries remain, it prunes the
 * same blacklisted entries from the raw certificate in place, serializes it to JSON, evaluates it
 * with the configured JS rules script and returns a copy carrying the booster flag. The failures
 * raised here are ValidationException with one shared message.
 */
package com.ixdetix.greenpass.sample.data.verification

import android.util.Log
import com.ixdetix.greenpass.sample.data.verification.blacklist.BlacklistedSignaturesChecker
import com.ixdetix.greenpass.sample.data.verification.datasource.ConfigurationRepository
import com.ixdetix.greenpass.sample.data.verification.js.JsResultParseException
import com.ixdetix.greenpass.sample.data.verification.js.JsRulesValidator
import com.ixdetix.greenpass.sample.domain.model.CovidGreenPassport
import com.ixdetix.greenpass.sample.domain.model.CovidGreenPassportWithCertificate
import com.ixdetix.greenpass.sample.domain.model.CovidRecovery
import com.ixdetix.greenpass.sample.domain.model.CovidTest
import com.ixdetix.greenpass.sample.domain.model.CovidVaccination
import com.ixdetix.greenpass.sample.domain.repository.ScanDataDecoder
import javax.inject.Inject
import javax.validation.ValidationException
import se.digg.dgc.payload.v1.RecoveryEntry
import se.digg.dgc.payload.v1.TestEntry
import se.digg.dgc.payload.v1.VaccinationEntry
import se.digg.dgc.service.DGCDecoder

class GreenPassportDecoder @Inject constructor(
    private val decoder: DGCDecoder,
    private val configurationRepository: ConfigurationRepository,
    private val jsValidator: JsRulesValidator
) : ScanDataDecoder {

    companion object {
        /**
         * Only this code marks a test positive; any other value of tr, including the not-detected
         * code or null, gives isPositive false.
         */
        private const val TEST_RESULT_DETECTED = "260373001"
        private const val TEST_RESULT_NOT_DETECTED = "260415000"
    }

    override suspend fun decode(scanData: String): CovidGreenPassport {
        val result = decoder.decode(scanData)

        // A group missing from the payload stays null, while a present group can become empty
        // after filtering; both count as zero in the check below.
        val vax = result.v?.mapNotNull {
            if (isOnBlackList(it)) {
                null
            } else {
                CovidVaccination(
                    uid = it.ci,
                    country = it.co,
                    doseReceivedCount = it.dn,
                    dateOfVaccination = it.dt,
                    certIssuer = it.`is`,
                    manufacturer = it.ma,
                    vaccineProductId = it.mp,
                    vaccineDoseCount = it.sd
                )
            }
        }

        val test = result.t?.mapNotNull {
            if (isOnBlackList(it)) {
                null
            } else {
                CovidTest(
                    uid = it.ci,
                    country = it.co,
                    certIssuer = it.`is`,
                    pcrTestName = it.nm.orEmpty(),
                    antigenTestName = it.ma.orEmpty(),
                    timeOfTest = it.sc,
                    testingFacility = it.tc,
                    isPositive = it.tr == TEST_RESULT_DETECTED,
                    testType = it.tt
                )
            }
        }
        val rec = result.r?.mapNotNull {
            if (isOnBlackList(it)) {
                null
            } else {
                CovidRecovery(
                    uid = it.ci,
                    country = it.co,
                    certValidFrom = it.df,
                    certValidUntil = it.du,
                    firstPositiveTestResultDate = it.fr,
                    certIssuer = it.`is`
                )
            }
        }

        // For example, a payload with one vaccination that is blacklisted and no tests or
        // recoveries sums to 0 + 0 + 0 and is rejected.
        if ((vax?.size ?: 0) + (test?.size ?: 0) + (rec?.size ?: 0) == 0)
            throw ValidationException("No valid entries found")

        return CovidGreenPassportWithCertificate(
            certificate = result,
            vaccinations = vax.orEmpty(),
            tests = test.orEmpty(),
            recoveries = rec.orEmpty()
        )
    }

    override suspend fun validateCertificate(scanData: String): CovidGreenPassport {
        // The cast holds because decode only ever returns CovidGreenPassportWithCertificate. Its
        // raw certificate still contains blacklisted entries, which is why they are filtered again
        // below.
        val certificate = decode(scanData) as CovidGreenPassportWithCertificate
        try {
            // Only vaccinations and recoveries are checked against the JS rules
            if (certificate.vaccinations.isEmpty() && certificate.recoveries.isEmpty()) {
                // A certificate with only tests is returned as decoded, without rule evaluation
                // and without a hasBooster copy.
                return certificate
            }
            // If no local certificates or no script is available, validation fails instead of
            // passing.
            val jsString = configurationRepository.getLocalCertificates()?.jsEvaluationString
                ?: throw ValidationException("No valid entries found")
            // The rules run on the decoded certificate without the blacklisted entries that decode
            // dropped from the lists, taken out of it in place; a group left with none is left out,
            // as in a certificate without it.
            certificate.certificate.apply {
                v = v?.filterNot { isOnBlackList(it) }?.ifEmpty { null }
                t = t?.filterNot { isOnBlackList(it) }?.ifEmpty { null }
                r = r?.filterNot { isOnBlackList(it) }?.ifEmpty { null }
            }
            // Because apply mutated the certificate object, the returned passport also holds this
            // pruned certificate.
            val evaluation = jsValidator.evaluateRules(certificate.certificate.toJSONString(), jsString)
            Log.d(
                "GreenPassportDecoder",
                "toastScript string of JS eval result: $evaluation"
            )
            if (!evaluation.isValid) {
                throw ValidationException("No valid entries found")
            }
            // The copy keeps the decoded lists and only sets hasBooster from the rule result.
            return certificate.copy(hasBooster = evaluation.isBooster)
                .also { Log.d("GreenPassportDecoder", "toastScript: $evaluation") }
        } catch (e: JsResultParseException) {
            Log.d("GreenPassportDecoder", "toastScript: JS Exception $e")
            throw ValidationException("No valid entries found")
        }
    }

    /**
     * All three overloads check only the entry's ci, so the same identifier is treated alike in
     * every group.
     */
    private fun isOnBlackList(entry: VaccinationEntry): Boolean =
        BlacklistedSignaturesChecker.isOnBlacklist(entry.ci)

    private fun isOnBlackList(entry: RecoveryEntry): Boolean =
        BlacklistedSignaturesChecker.isOnBlacklist(entry.ci)

    private fun isOnBlackList(entry: TestEntry): Boolean =
        BlacklistedSignaturesChecker.isOnBlacklist(entry.ci)
}
