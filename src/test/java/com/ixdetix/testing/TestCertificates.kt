/*
 * Builds EU digital COVID certificate payloads for one fixed holder, signs them with keys from the
 * PKCS12 store named by the test.keys system property, and builds trust-list JSON listing chosen
 * signers' certificates together with a rules script. A test makes a payload with vaccination,
 * recovery or test, signs it with sign, and serves configuration naming the same aliases so the
 * verifier can find the signer. The store is loaded once, when the object is first used.
 */
package com.ixdetix.testing

import java.io.File
import java.security.KeyStore
import java.security.MessageDigest
import java.security.PrivateKey
import java.security.cert.X509Certificate
import java.time.Instant
import java.time.LocalDate
import java.time.temporal.ChronoUnit
import java.util.Base64
import org.json.JSONArray
import org.json.JSONObject
import se.digg.dgc.payload.v1.DigitalCovidCertificate
import se.digg.dgc.payload.v1.PersonName
import se.digg.dgc.payload.v1.RecoveryEntry
import se.digg.dgc.payload.v1.TestEntry
import se.digg.dgc.payload.v1.VaccinationEntry
import se.digg.dgc.service.impl.DefaultDGCEncoder
import se.digg.dgc.signatures.impl.DefaultDGCSigner

/**
 * EU certificates signed by the test's own signers (keytool-made keys of the build, see the
 * test-keys step) and trust-list configurations in the format that ConfigurationParser reads.
 */
object TestCertificates {
    const val DSC = "dsc"
    const val OTHER_DSC = "other-dsc"
    /**
     * The same password both opens the store and unlocks each private key in sign.
     */
    private val PASSWORD = "changeit".toCharArray()

    /** Rules that accept everything, and call a 3rd dose a booster. */
    const val RULES_ACCEPTING =
        "function processHealthData(json) { var d = JSON.parse(json); " +
            "return JSON.stringify({isValid: true, isBooster: d.v != null && d.v[0].dn > 2}); }"
    /**
     * Answers isValid false for every input, so any well-signed certificate is still refused by
     * the rules.
     */
    const val RULES_REJECTING =
        "function processHealthData(json) { return JSON.stringify({isValid: false, isBooster: false}); }"

    /**
     * Fails the object's initialisation if test.keys is unset, because File rejects a null path,
     * or if the file is not a PKCS12 store opening with this password.
     */
    private val keyStore = KeyStore.getInstance("PKCS12").apply {
        File(System.getProperty("test.keys")).inputStream().use { load(it, PASSWORD) }
    }

    /**
     * An unknown alias gives null, which the cast turns into a NullPointerException.
     */
    private fun certificate(alias: String) = keyStore.getCertificate(alias) as X509Certificate

    /**
     * Signers come after rules, so a test that lists signers must also pass rules, as in
     * configuration(RULES_REJECTING, DSC, OTHER_DSC); each alias becomes one DSC entry for country
     * SE.
     */
    fun configuration(rules: String = RULES_ACCEPTING, vararg signers: String = arrayOf(DSC)): String =
        JSONObject()
            .put("certificates", JSONArray().apply {
                signers.map(::certificate).forEach { cert ->
                    val kid = MessageDigest.getInstance("SHA-256").digest(cert.encoded).copyOf(8)
                    put(JSONObject()
                        .put("certificateType", "DSC")
                        .put("country", "SE")
                        .put("kid", Base64.getEncoder().encodeToString(kid))
                        .put("rawData", Base64.getEncoder().encodeToString(cert.encoded))
                        .put("signature", "")
                        .put("thumbprint", "")
                        .put("timestamp", ""))
                }
            })
            .put("rules", rules)
            .toString()

    /** Signed with the key of [keyOf]: another key than the [signer]'s makes a bad signature. */
    fun sign(dcc: DigitalCovidCertificate, signer: String = DSC, keyOf: String = signer): String {
        // The signature uses keyOf's key but names signer's certificate, so with keyOf = OTHER_DSC
        // a verifier checks it against DSC's key and fails.
        val key = keyStore.getKey(keyOf, PASSWORD) as PrivateKey
        // Every signed certificate expires 30 days after signing.
        return DefaultDGCEncoder(DefaultDGCSigner(key, certificate(signer)))
            .encode(dcc, Instant.now().plus(30, ChronoUnit.DAYS))
    }

    private fun holder() = DigitalCovidCertificate(
        PersonName().withFn("Eriksson").withFnt("ERIKSSON").withGn("Anna").withGnt("ANNA"), BIRTH_DATE
    ).withVer("1.3.0") as DigitalCovidCertificate

    /**
     * Dose number and series size go in as given; with RULES_ACCEPTING, vaccination(3, 3) counts
     * as a booster because 3 > 2, while vaccination(2, 2) does not.
     */
    fun vaccination(dose: Int, of: Int, date: LocalDate = LocalDate.now().minusDays(30), uvci: String = UVCI) =
        holder().withV(listOf(VaccinationEntry("840539006", "1119349007", "EU/1/20/1528", "ORG-100030215",
            dose, of, date, "SE", "Test authority", uvci))) as DigitalCovidCertificate

    /**
     * The first positive result is dated 200 days before validUntil and validity starts 180 days
     * before it.
     */
    fun recovery(validUntil: LocalDate, uvci: String = UVCI) =
        holder().withR(listOf(RecoveryEntry("840539006", validUntil.minusDays(200), "SE", "Test authority",
            validUntil.minusDays(180), validUntil, uvci))) as DigitalCovidCertificate

    fun test(takenAt: Instant, result: String = NOT_DETECTED, uvci: String = UVCI) =
        holder().withT(listOf(TestEntry("840539006", "LP6464-4", "PCR", null, takenAt, result,
            "Test centre", "SE", "Test authority", uvci))) as DigitalCovidCertificate

    val BIRTH_DATE: LocalDate = LocalDate.of(1974, 8, 12)
    const val UVCI = "URN:UVCI:01:SE:TEST/1"
    const val BLACKLISTED_UVCI = "URN:UVCI:01:PL:1/AF2AA5873FAF45DFA826B8A01237BDC4"
    const val NOT_DETECTED = "260415000"
}
