package com.ixdetix.start

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ixdetix.covidenz.R
import com.ixdetix.stubs.AndroidKeyStoreStandIn
import com.ixdetix.stubs.BackendStandIn
import com.ixdetix.stubs.TrustListStandIn
import com.ixdetix.testing.AppTesting
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The start of the app in its host here, Robolectric: the Application and then the manifest's
 * launcher activity, as Android starts them, with the stand-in servers of stubs/host running.
 * Prints what the screen holds and saves a screenshot (start.out, default target/start).
 * With -Dstart.login=USER:PASSWORD it logs in on the login screen first; the backend stand-in
 * knows the user operator with the password secret. The trust-list stand-in serves the bundled trust list.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        // Must be installed before launch, so the app's key store calls find an "AndroidKeyStore"
        // provider.
        AndroidKeyStoreStandIn.install()
        // The path is relative to the working directory, which must be two folders below the one
        // holding src/main/assets.
        val trustList = File("../../src/main/assets/trustListAndRules.json").readText()
        // The use blocks stop both servers after the screen is shown, even when launch throws.
        BackendStandIn(mapOf("operator" to "secret")).use {
            TrustListStandIn(trustList).use {
                var activity = AppTesting.launch()
                // With limit 2, a password may contain ':'. A value without any ':' has no second
                // part, and destructuring it throws.
                System.getProperty("start.login")?.split(":", limit = 2)?.let { (user, password) ->
                    AppTesting.submitLogin(activity, user, password)
                    val error = activity.findViewById<View>(R.id.tv_login_error)
                    // Waits for success, when the login screen finishes, or for the error text to
                    // be shown.
                    AppTesting.waitFor { activity.isFinishing || error.visibility == View.VISIBLE }
                }
                // Follows each activity started after the current one and stops when nextStarted
                // gives null. The last one is the one shown.
                while (true) activity = AppTesting.nextStarted() ?: break
                show(activity)
            }
        }
    }

    private fun show(activity: Activity) {
        println("Screen: ${activity.javaClass.name}")
        describe(activity.window.decorView, 1)
        val view = activity.window.decorView
        // createBitmap throws if the decor view has a width or height of 0, so it must have been
        // laid out.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        // Named after the activity's simple name, so a later run overwrites the same screen's
        // file.
        val file = File(System.getProperty("start.out", "target/start"), "${activity.javaClass.simpleName}.png")
        file.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: ${file.absolutePath}")
    }

    private fun describe(view: View, depth: Int) {
        // Hidden and gone views are skipped together with all their children.
        if (view.visibility != View.VISIBLE) return
        // Views without an id (NO_ID is -1) are skipped. An id with no resource entry name throws,
        // and that gives null here.
        val id = if (view.id > 0) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null
        val texts = (view as? TextView)?.let {
            listOfNotNull(it.text?.takeIf { text -> text.isNotEmpty() }?.let { text -> "\"$text\"" },
                it.hint?.let { hint -> "hint \"$hint\"" }, it.error?.let { error -> "error \"$error\"" })
        }.orEmpty()
        // A view with neither an id nor text is not printed, but its children still are, one level
        // deeper.
        if (id != null || texts.isNotEmpty()) {
            // At depth 2, with id tv_login_error and text Wrong, this prints four spaces and then:
            // TextView #tv_login_error "Wrong"
            println("  ".repeat(depth) + view.javaClass.simpleName + (id?.let { " #$it" } ?: "") + texts.joinToString(" ", " "))
        }
        if (view is ViewGroup) (0 until view.childCount).forEach { describe(view.getChildAt(it), depth + 1) }
    }
}
