/*
 * Checks the app's license by reading the license and public key from the retriever,
 * Base64-decoding the license and decrypting it with that key. It then tests the decrypted package
 * pattern against the app's package name and the decrypted expiry against the current time. A
 * missing input, bad Base64 or a null key or decryption result gives false.
 */
package com.ixdetix.bless.licensing.validation

import android.content.pm.PackageManager
import android.util.Base64
import com.ixdetix.bless.licensing.Encryption
import com.ixdetix.bless.licensing.LicenseInformationRetriever

internal class LicenseValidator(private val licenseInformationRetriever: LicenseInformationRetriever) {

    /**
     * A PackageManager.NameNotFoundException is declared to reach the caller rather than turn into
     * false.
     */
    @Throws(PackageManager.NameNotFoundException::class)
    fun isLicenseValid(): Boolean {
        val license = licenseInformationRetriever.license
        val publicKey = licenseInformationRetriever.publicKey
        if (license.isNullOrEmpty() || publicKey.isNullOrEmpty())
            return false

        val licenseByteArray = try {
            Base64.decode(license, Base64.DEFAULT)
        } catch (e: IllegalArgumentException) {
            return false
        }

        val publicKeyObj = Encryption.getPublicKey(publicKey) ?: return false
        val decrypted = Encryption.decrypt(publicKeyObj, licenseByteArray) ?: return false
        // Without a '#', the split below would have no second piece to read.
        if (decrypted.isEmpty() || !decrypted.contains('#'))
            return false

        // Decrypted license has the form "<package pattern>#<expiration millis>"
        val data = decrypted.split("#")
        val licensedPackage = data[0].trim()
        val expirationData = data[1].trim().toLong()
        if (!isPackageValid(licensedPackage, licenseInformationRetriever.packageName))
            return false
        // The check is inclusive, so a license whose expiry equals the current millisecond still
        // passes.
        return expirationData >= System.currentTimeMillis()
    }

    // Compares package segments; "*" matches any segment, and a trailing "*" matches the rest.
    private fun isPackageValid(expectedPackageName: String, applicationPackage: String): Boolean {
        val packageSplit = applicationPackage.split(".")
        val licenseSplit = expectedPackageName.split(".")
        // For example, the pattern "com.example.*" matches "com.example.app", but it fails here
        // against "com" because that package has fewer segments.
        if (packageSplit.size < licenseSplit.size)
            return false
        for (index in licenseSplit.indices) {
            if (licenseSplit[index] == "*") {
                if (index == licenseSplit.lastIndex) {
                    return true
                }
            } else if (licenseSplit[index] != packageSplit[index])
                return false
            if (index == licenseSplit.lastIndex) {
                return true
            }
        }
        return true
    }
}
