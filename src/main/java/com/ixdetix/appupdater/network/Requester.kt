/*
 * Contract for fetching a remote version description from a URL.
 */
package com.ixdetix.appupdater.network

interface Requester {
    suspend fun request(
        url : String
    ) : Version
}
