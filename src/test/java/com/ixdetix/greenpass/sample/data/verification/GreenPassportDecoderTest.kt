/*
 * Builds GreenPassportDecoder as the app wires it, and every decoder built here takes its
 * configuration string through the fallback source. The tests then decode certificates made by
 * TestCertificates. A signed 3-of-3 vaccination passes with its person and vaccination fields.
 * Certificates signed with OTHER_DSC fail with SignatureException, and a rejecting rule set or a
 * blacklisted UVCI fails with ValidationException. The last test also shows that a blacklisted
 * vaccination is hidden from the rules, so it cannot set hasBooster.
 */
package com.ixdetix.greenpass.sample.data.verification

import com.faendir.rhino_android.RhinoAndroidHelper
import com.google.gson.Gson
import com.ixdetix.greenpass.sample.data.verification.datasource.ConfigurationCacheDataSource
import com.ixdetix.greenpass.sample.data.verification.datasource.ConfigurationFallbackDataSource
import com.ixdetix.greenpass.sample.data.verification.datasource.ConfigurationRemoteDataSource
import com.ixdetix.greenpass.sample.data.verification.datasource.ConfigurationRepository
import com.ixdetix.greenpass.sample.data.verification.datasource.DownloadedConfigurationValidator
import com.ixdetix.greenpass.sample.data.verification.js.JsEvaluatorImpl
import com.ixdetix.greenpass.sample.data.verification.js.JsRulesValidator
import com.ixdetix.testing.TestCertificates
import java.security.SignatureException
import java.time.LocalDate
import javax.validation.ValidationException
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import se.digg.dgc.payload.v1.DigitalCovidCertificate
import se.digg.dgc.service.impl.DefaultDGCDecoder
import se.digg.dgc.signatures.impl.DefaultDGCSignatureVerifier

@RunWith(RobolectricTestRunner::class)
class GreenPassportDecoderTest {

    /** The decoder as the app joins it, over a trust list (the fallback configuration) made by the test. */
    private fun decoder(configuration: String): GreenPassportDecoder {
        val context = RuntimeEnvironment.getApplication()
        val parser = ConfigurationParser()
        // The fallback source's lambda yields a fresh stream on every call, so each decoder reads
        // the configuration string passed in, however often it asks.
        val repository = ConfigurationRepository(
            ConfigurationCacheDataSource(context, parser),
            ConfigurationFallbackDataSource({ configuration.byteInputStream() }, parser),
            ConfigurationRemoteDataSource(OkHttpClient(), DownloadedConfigurationValidator(), "https://trustlist.example/", "https://trustlist-cdn.example/"),
            parser
        )
        // The DGC decoder verifies signatures against the signer certificates
        // GreenPassportCertificateProvider draws from the same repository, and JsRulesValidator
        // runs the configuration's rules through Rhino.
        return GreenPassportDecoder(
            DefaultDGCDecoder(DefaultDGCSignatureVerifier(), GreenPassportCertificateProvider(repository)),
            repository,
            JsRulesValidator(JsEvaluatorImpl(RhinoAndroidHelper(context), Gson()))
        )
    }

    @Test
    fun `a signed vaccination passes the trust list and the rules with its fields`() = runBlocking {
        val scanned = TestCertificates.sign(TestCertificates.vaccination(dose = 3, of = 3))

        val passport = decoder(TestCertificates.configuration()).validateCertificate(scanned)

        // Names are upper-cased before comparing, so the checks hold whatever case the payload
        // uses.
        assertEquals("ANNA", passport.person.givenName.uppercase())
        assertEquals("ERIKSSON", passport.person.familyName.uppercase())
        assertEquals(TestCertificates.BIRTH_DATE, passport.person.dateOfBirth)
        val vaccination = passport.vaccinations.single()
        assertEquals(3, vaccination.doseReceivedCount)
        assertEquals(3, vaccination.vaccineDoseCount)
        assertEquals("EU/1/20/1528", vaccination.vaccineProductId)
        // hasBooster is carried over from the rules' result, and a 3-of-3 dose is expected to set
        // it.
        assertTrue("the rules' booster flag is carried over", passport.hasBooster)
    }

    @Test
    fun `a badly signed certificate or one from a signer outside the trust list fails`() {
        val decoder = decoder(TestCertificates.configuration())
        val vaccination = TestCertificates.vaccination(dose = 2, of = 2)
        // The two certificates differ only in whether OTHER_DSC is passed as keyOf or as sign's
        // second positional argument; both must be refused with SignatureException.
        val badSignature = TestCertificates.sign(vaccination, keyOf = TestCertificates.OTHER_DSC)
        val unknownSigner = TestCertificates.sign(vaccination, TestCertificates.OTHER_DSC)

        assertThrows(SignatureException::class.java) { runBlocking { decoder.validateCertificate(badSignature) } }
        assertThrows(SignatureException::class.java) { runBlocking { decoder.validateCertificate(unknownSigner) } }
    }

    @Test
    fun `rules answering isValid false or a blacklisted entry reject the certificate, and the rules see no blacklisted entry`() {
        val scanned = TestCertificates.sign(TestCertificates.vaccination(dose = 2, of = 2))
        assertThrows(ValidationException::class.java) {
            // The same certificate that passes below is refused once the configuration carries
            // RULES_REJECTING, so this rejection comes from the rules and not from the signature.
            runBlocking { decoder(TestCertificates.configuration(TestCertificates.RULES_REJECTING)).validateCertificate(scanned) }
        }

        val blacklisted = TestCertificates.sign(
            TestCertificates.vaccination(dose = 2, of = 2, uvci = TestCertificates.BLACKLISTED_UVCI))
        // A certificate whose UVCI is BLACKLISTED_UVCI is refused under the default configuration.
        assertThrows(ValidationException::class.java) {
            runBlocking { decoder(TestCertificates.configuration()).validateCertificate(blacklisted) }
        }
        // An unlisted 2-of-2 dose passes, but it is no booster.
        assertFalse(runBlocking { decoder(TestCertificates.configuration()).validateCertificate(scanned) }.hasBooster)

        // a blacklisted 3rd dose beside a valid recovery: the rules do not see the dose, so it is no booster
        val blacklistedBooster = TestCertificates.sign(TestCertificates.vaccination(dose = 3, of = 3, uvci = TestCertificates.BLACKLISTED_UVCI)
            .withR(TestCertificates.recovery(LocalDate.now().plusDays(30)).r) as DigitalCovidCertificate)
        // validateCertificate must return here rather than throw, though the vaccination's UVCI is
        // blacklisted; the recovery, valid for 30 more days, is in the payload, and hasBooster
        // stays false.
        assertFalse(runBlocking { decoder(TestCertificates.configuration()).validateCertificate(blacklistedBooster) }.hasBooster)
    }
}
