package com.ixdetix.greenpass.sample.data.verification.blacklist

/**
 * This class is responsible to check if certificate is revoked
 */
object BlacklistedSignaturesChecker {
    /**
     * Matching is exact and case-sensitive against the full UVCI string.
     */
    private val blacklist = listOf(
        "URN:UVCI:01:PL:1/AF2AA5873FAF45DFA826B8A01237BDC4"
    )

    /**
     * check if certificate with given [uvci] was revoked
     */
    fun isOnBlacklist(uvci: String) = blacklist.contains(uvci)
}
