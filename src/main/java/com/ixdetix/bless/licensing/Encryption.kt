package com.ixdetix.bless.licensing

import android.util.Base64
import java.security.KeyFactory
import java.security.PublicKey
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher

/**
 * Reads a licence: the vendor's RSA public key (PEM text whose line breaks are already removed)
 * and the licence bytes the vendor's private key encrypted. Any failure gives null, so the licence
 * counts as invalid.
 */
internal object Encryption {

    private val PEM_MARKERS = Regex("-----(BEGIN|END) PUBLIC KEY-----")

    fun getPublicKey(pem: String): PublicKey? = try {
        // Stripping the markers leaves the Base64 of the X.509 key; invalid Base64 or key bytes
        // throw and give null.
        val encoded = Base64.decode(pem.replace(PEM_MARKERS, ""), Base64.DEFAULT)
        KeyFactory.getInstance("RSA").generatePublic(X509EncodedKeySpec(encoded))
    } catch (e: Exception) {
        null
    }

    fun decrypt(key: PublicKey, data: ByteArray): String? = try {
        // Decrypting with the public key reverses an encryption made with the private key; data
        // must be one block of the key size, e.g. 256 bytes for a 2048-bit key.
        val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding").apply { init(Cipher.DECRYPT_MODE, key) }
        // Bytes that are not valid UTF-8 are replaced rather than rejected.
        String(cipher.doFinal(data), Charsets.UTF_8)
    } catch (e: Exception) {
        null
    }
}
