package com.ixdetix.covidenz.networking.utils

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64
import java.security.KeyStore
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec

/**
 * Encrypts the session token at rest with an AES key that stays in the Android key store.
 */
object SecurityUtils {

    private const val KEY_STORE = "AndroidKeyStore"
    private const val KEY_ALIAS = "session_token_key"
    private const val TRANSFORMATION = "AES/GCM/NoPadding"
    /**
     * GCM uses a 12-byte IV. decrypt reads the first 12 decoded bytes as the IV.
     */
    private const val IV_SIZE = 12

    /**
     * Returns Base64 of the IV followed by the cipher text.
     */
    fun encrypt(plainText: String): String {
        // The key store picks a fresh random IV for each init, so one token encrypts differently
        // every time.
        val cipher = Cipher.getInstance(TRANSFORMATION).apply { init(Cipher.ENCRYPT_MODE, getKey()) }
        // The layout is IV, then cipher text, then the 16-byte tag. For example, a 20-byte token
        // gives 12 + 20 + 16 = 48 bytes before Base64.
        return Base64.encodeToString(cipher.iv + cipher.doFinal(plainText.toByteArray()), Base64.NO_WRAP)
    }

    /**
     * Returns null when the text cannot be decrypted, e.g. after the key was lost.
     */
    fun decrypt(encrypted: String): String? = try {
        val bytes = Base64.decode(encrypted, Base64.NO_WRAP)
        val cipher = Cipher.getInstance(TRANSFORMATION).apply {
            // 128 is the tag length in bits. It must match the tag length used on encrypt.
            init(Cipher.DECRYPT_MODE, getKey(), GCMParameterSpec(128, bytes, 0, IV_SIZE))
        }
        // Any change to the stored bytes fails the tag check, and that exception lands in the
        // catch.
        String(cipher.doFinal(bytes, IV_SIZE, bytes.size - IV_SIZE))
    } catch (e: Exception) {
        null
    }

    private fun getKey(): SecretKey {
        val keyStore = KeyStore.getInstance(KEY_STORE).apply { load(null) }
        // load(null) must run before any lookup. The key is created under the alias on first use
        // and reused after that.
        return keyStore.getKey(KEY_ALIAS, null) as SecretKey?
            ?: KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, KEY_STORE).run {
                init(
                    KeyGenParameterSpec.Builder(KEY_ALIAS, KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT)
                        .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                        .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                        .build()
                )
                generateKey()
            }
    }
}
