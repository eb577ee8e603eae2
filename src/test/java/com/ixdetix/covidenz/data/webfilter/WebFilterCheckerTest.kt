/*
 * Checks, under Robolectric with the real application context, that WebFilterCheckerImpl refuses a
 * link whose host is on its list and lets a link to an unlisted host open.
 */
package com.ixdetix.covidenz.data.webfilter

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class WebFilterCheckerTest {

    @Test
    fun `refuses a link that contains a listed host and lets others open`() {
        val checker = WebFilterCheckerImpl(RuntimeEnvironment.getApplication())

        assertFalse(checker.shouldOpenWebsiteLink("https://tracker.example/page?id=1"))
        assertTrue(checker.shouldOpenWebsiteLink("https://www.example.org/page"))
    }
}
