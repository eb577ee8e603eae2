/*
 * Checks downloaded content by hashing its UTF-8 bytes with SHA-256, hex-encoding the digest in
 * lowercase and throwing DataIntegrityViolationException if it differs from the given hash.
 */
package com.ixdetix.greenpass.sample.data.verification.datasource

import com.ixdetix.greenpass.sample.data.verification.datasource.exceptions.DataIntegrityViolationException
import java.nio.charset.StandardCharsets
import java.security.MessageDigest

class DownloadedConfigurationValidator {
  fun validate(content: String, hash: String) {
    val contentHash = MessageDigest.getInstance("SHA-256")
      .digest(content.toByteArray(charset = StandardCharsets.UTF_8))
      .bytesToHex()

    // The string comparison is case-sensitive, so the expected hash must be lowercase hex.
    if (contentHash != hash) {
      throw DataIntegrityViolationException("data integrity check failed")
    }
  }

  private fun ByteArray.bytesToHex(): String {
    val hexString = StringBuilder(2 * size)
    forEach { b ->
      val hex = Integer.toHexString(0xff and b.toInt())
      // Single-digit values get a leading zero, e.g. 10 gives "a", written as "0a".
      if (hex.length == 1) {
        hexString.append('0')
      }
      hexString.append(hex)
    }
    return hexString.toString()
  }
}
