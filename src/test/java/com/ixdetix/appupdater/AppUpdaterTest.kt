/*
 * Checks the app updater under Robolectric: the dialog flow, direct and broadcast-triggered
 * updates, and the version comparison. Each test serves its version file and package through
 * UpdateServerStandIn, keyed by request path. Every install test ends in installedPackage, which
 * waits for the package installer intent and returns the bytes of the cached download so they can
 * be compared with what was served. The installed version name is forced before each test so that
 * every version check compares against it.
 */
package com.ixdetix.appupdater

import android.content.DialogInterface
import android.content.Intent
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import com.ixdetix.appupdater.manual.ManualUpdaterBroadcastReceiver
import com.ixdetix.appupdater.process.DirectAppUpdateProcess
import com.ixdetix.appupdater.process.checker.UpdateCheckerImpl
import com.ixdetix.appupdater.process.model.AppUpdaterModel
import com.ixdetix.stubs.UpdateServerStandIn
import com.ixdetix.testing.AppTesting
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class AppUpdaterTest {

    private val context = RuntimeEnvironment.getApplication()
    private val server = "https://updates.example"
    private val apk = "PK\u0003\u0004 the new version's package".toByteArray()

    private fun versionJson(latest: String) =
        """{"latestVersion": "$latest", "downloadUrl": "$server/app.apk", "releaseNotes": ["Faster scans"]}"""

    @Before
    fun installedVersion() {
        // Every version in the tests below is compared with this name; for example, 1.2.4 counts
        // as newer and 1.2 does not.
        shadowOf(context.packageManager).getInternalMutablePackageInfo(context.packageName).versionName = "1.2.3"
        // FileProvider keeps the roots it read first in a static cache, but each Robolectric test has its own cache dir
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
    }

    /** The package that the system's package installer was started with (the file behind the provider's uri). */
    private fun installedPackage(): ByteArray {
        lateinit var intent: Intent
        // Polls until an activity start has been recorded, then keeps the intent it found.
        AppTesting.waitFor { shadowOf(context).nextStartedActivity?.also { intent = it } != null }
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("application/vnd.android.package-archive", intent.type)
        // The update must be written to this fixed cache path. The intent must point at it through
        // the FileProvider authority, not through a plain file uri.
        val file = File(context.cacheDir, "appupdater/update.apk")
        assertEquals(FileProvider.getUriForFile(context, "com.ixdetix.covidenz.appupdater", file), intent.data)
        return file.readBytes()
    }

    @Test
    fun `AppUpdater shows the dialog for a newer version and its update button installs the download`() {
        UpdateServerStandIn(mapOf("/version.json" to versionJson("1.3.0").toByteArray(), "/app.apk" to apk)).use {
            val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
            // The theme is set before setup because the AppCompat AlertDialog needs an AppCompat
            // theme in its host activity.
            controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)
            val activity = controller.setup().get()

            // The installed version 1.2.3 is older than the served 1.3.0, so the dialog must
            // appear, and its positive button carries the text set here.
            AppUpdater(activity, "$server/version.json").setButtonUpdate("Update now").start(activity)
            AppTesting.waitFor { ShadowDialog.getLatestDialog() != null }
            val dialog = ShadowDialog.getLatestDialog() as AlertDialog
            // The click on the update button is what must lead to the download and install that
            // installedPackage then checks.
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()

            assertArrayEquals(apk, installedPackage())
        }
    }

    @Test
    fun `DirectAppUpdateProcess downloads and installs at once`() {
        UpdateServerStandIn(mapOf("/app.apk" to apk)).use {
            // No version check happens here, because the model carries only the package URL. start
            // is awaited before the install intent is looked for.
            runBlocking { DirectAppUpdateProcess(context).start(AppUpdaterModel("$server/app.apk")) }
            assertArrayEquals(apk, installedPackage())
        }
    }

    @Test
    fun `the manual update broadcast installs a newer version without asking the server`() {
        UpdateServerStandIn(mapOf("/app.apk" to apk)).use {
            // The version JSON travels in the broadcast extra, so only the package path is served.
            // The receiver must still fetch and install the package for the assertion to pass.
            context.sendBroadcast(
                Intent(ManualUpdaterBroadcastReceiver.ACTION_MANUAL_UPDATE).setPackage(context.packageName)
                    .putExtra(ManualUpdaterBroadcastReceiver.EXTRA_MANUAL_UPDATE, versionJson("1.3.0"))
            )
            assertArrayEquals(apk, installedPackage())
        }
    }

    @Test
    fun `only a newer version number asks for an update`() = runBlocking<Unit> {
        val checker = UpdateCheckerImpl()
        for (newer in listOf("1.2.4", "1.10", "2.0.0", "1.2.3.1")) {
            assertEquals(newer, "$server/app.apk", checker.checkWithJson(context, versionJson(newer)))
        }
        // An equal version, an older one, or a shorter one with equal parts (1.2 against 1.2.3)
        // must each give null.
        for (notNewer in listOf("1.2.3", "1.2.2", "0.9.9", "1.2")) {
            assertNull(notNewer, checker.checkWithJson(context, versionJson(notNewer)))
        }
    }

    @Test
    fun `a bad version answer means no update`() = runBlocking<Unit> {
        // cut off before its closing brace
        UpdateServerStandIn(mapOf("/version.json" to versionJson("9.0").dropLast(1).toByteArray())).use {
            // A truncated JSON body must give null instead of an exception.
            assertNull(UpdateCheckerImpl().check(context, "$server/version.json"))
        }
        // a version name that is not all numbers, as a pre-release tag makes it
        assertNull(UpdateCheckerImpl().checkWithJson(context, versionJson("1.3.0-beta")))
    }
}
