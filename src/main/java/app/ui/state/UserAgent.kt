/*
 * Builds a user-agent string of the form Name/version (model; Android release; locale), for
 * example Ridely/2.1.0 (X1; Android 13; en_US). It uses 0.0.0 when the package is not found or has
 * no version name.
 */
package app.ui.state

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.os.ConfigurationCompat

fun buildUserAgent(context: Context, applicationName: String): String {
    var versionName = FALLBACK_VERSION_NAME

    try {
        val pm = context.packageManager
        val pi = pm.getPackageInfo(context.packageName, 0)
        versionName = pi.versionName ?: versionName
    } catch (e: PackageManager.NameNotFoundException) {}

    val model = Build.MODEL
    val release = Build.VERSION.RELEASE
    val resources = context.resources
    // Only the first configured locale is used.
    val locale = ConfigurationCompat.getLocales(resources.configuration).get(0)
    return "$applicationName/$versionName ($model; Android $release; $locale)"
}

private const val FALLBACK_VERSION_NAME = "0.0.0"
