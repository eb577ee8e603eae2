/*
 * Checks that Bless.initialize throws InvalidLicensingException for the test application, and that
 * the library then refuses to create connections with its not-initialized message.
 */
package com.ixdetix.bless

import com.ixdetix.bless.licensing.validation.InvalidLicensingException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BlessTest {

    @Test
    fun `initialize refuses this app, which has no licence, and the library stays closed`() {
        // a debuggable app would return without the check; this one is not debuggable
        assertThrows(InvalidLicensingException::class.java) { Bless.initialize(RuntimeEnvironment.getApplication()) }

        // The failed initialize must not count as initialized, so creating a connection still
        // throws.
        val closed = assertThrows(RuntimeException::class.java) { Bless.createBleConnection("00:11:22:33:44:55") }
        assertEquals("Bless is not initialized.", closed.message)
    }
}
