package com.ixdetix.covidenz.domain.repository

/**
 * Returns false to keep a link from being opened.
 */
fun interface WebFilterChecker {
    /**
     * Checks if the given [link] should be opened.
     * @param link to verify
     * @return true if the link should be opened
     */
    fun shouldOpenWebsiteLink(link: String): Boolean
}
