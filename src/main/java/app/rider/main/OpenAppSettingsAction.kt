/*
 * Opens the system settings page for this app. If no activity handles the per-app details screen,
 * it falls back to the general application list.
 */
package app.rider.main

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import app.alert.AlertDialogBuilder

class OpenAppSettingsAction(val presenter: AlertDialogBuilder) : () -> Any? {
    override fun invoke() {
        val context = presenter.context
        val packageName = context.packageName
        var intent: Intent
        try {
            intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            // The package URI is built from the context's own package name, so the details page
            // shown is for this app.
            intent.data = Uri.parse("package:" + packageName)
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            intent = Intent(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS)
            context.startActivity(intent)
        }
    }
}
