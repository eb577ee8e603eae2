/*
 * Gathers the inputs a license check needs: a public key read from a raw resource, a license
 * string from the application's manifest metadata, and the package name.
 */
package com.ixdetix.bless.licensing

import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Resources
import androidx.annotation.RawRes
import com.ixdetix.bless.R
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader

internal class LicenseInformationRetriever constructor(private val context: Context) {

    /**
     * Reads the resource again on every access; a missing resource or a read error yields null
     * instead of throwing.
     */
    val publicKey: String?
        get() {
            try {
                return readResource(R.raw.bless_pem_pub)
            } catch (e: Resources.NotFoundException) {
                return null
            } catch (e: IOException) {
                return null
            }
        }

    /**
     * Null when the metadata bundle is absent or the bless_license entry is not a String, because
     * the safe cast yields null rather than throwing.
     */
    val license: String?
        get() = (context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            .metaData?.get("bless_license") as? String?)

    val packageName: String
        get() = context.packageName

    private fun readResource(@RawRes resource: Int): String {
        val inputStream: InputStream = context.resources.openRawResource(resource)

        val bufferedReader = BufferedReader(InputStreamReader(inputStream))
        val builder = StringBuilder();
        var line: String? = bufferedReader.readLine()

        while (line != null) {
            // Lines are appended without separators, so line breaks in the resource are dropped
            // from the result.
            builder.append(line)
            line = bufferedReader.readLine()
        }

        return builder.toString()
    }
}
