/*
 * Opens this app's details screen in system settings through the dialog builder's context,
 * identified by a package URI built from the context's package name. If no activity handles that
 * intent, it opens the settings list of applications instead.
 */
package app.mylocation.di

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
import android.provider.Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS

import app.alert.AlertDialogBuilder

class OpenAppSettingsAction(
  private val dialogBuilder: AlertDialogBuilder
) : () -> Unit {
  override fun invoke() {
    val ctx = dialogBuilder.context
    val packageName = ctx.packageName
    val appSettingsIntent =
        Intent(ACTION_APPLICATION_DETAILS_SETTINGS).apply {
          // For example, the package name com.example.app gives package:com.example.app.
          data = Uri.parse("package:" + packageName)
        }

    // Starting it is what throws on a device without that screen; the list of apps opens instead.
    try {
      ctx.startActivity(appSettingsIntent)
    } catch (e: ActivityNotFoundException) {
      val appListIntent =
          Intent(ACTION_MANAGE_APPLICATIONS_SETTINGS)
      ctx.startActivity(appListIntent)
    }
  }
}
