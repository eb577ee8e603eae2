package com.faendir.rhino_android

import org.mozilla.javascript.Context
import org.mozilla.javascript.ContextFactory

/**
 * Stand-in for rhino-android's RhinoAndroidHelper on the JVM host (Robolectric) only: it is on the
 * test and run classpath, ahead of the real library, which the app keeps. The real helper turns the
 * classes that Rhino generates into dex for ART, which this host cannot load; here plain Rhino
 * defines them on the JVM, so the scripts are evaluated for real at the level the caller sets.
 */
class RhinoAndroidHelper(@Suppress("UNUSED_PARAMETER") context: android.content.Context) {

    fun enterContext(): Context = ContextFactory.getGlobal().enterContext()
}
