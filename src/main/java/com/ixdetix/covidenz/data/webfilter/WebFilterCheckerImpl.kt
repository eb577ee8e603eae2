package com.ixdetix.covidenz.data.webfilter

import android.content.Context
import com.ixdetix.covidenz.data.R
import com.ixdetix.covidenz.domain.repository.WebFilterChecker
import javax.inject.Inject
import kotlin.streams.toList

class WebFilterCheckerImpl @Inject constructor(
    private val context: Context
) : WebFilterChecker {

    /**
     * Read once on first use and cached for the lifetime of this instance.
     */
    private val filterFile by lazy {
        context.resources.openRawResource(R.raw.hosts_filter).bufferedReader().use { it.lines().toList() }
    }

    // A link is blocked when it contains any entry of the hosts filter.
    override fun shouldOpenWebsiteLink(link: String): Boolean =
        !filterFile.any { link.contains(it) }
}
