/*
 * Sends the user to this app's system settings so they can grant a denied permission. It first
 * tries the app-details page for this package. If no activity handles that, it falls back to the
 * general applications settings list.
 */
package app.ride.history.detail

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import app.alert.AlertDialogBuilder

class OpenAppSettingsAction(val receiver: AlertDialogBuilder) : () -> Unit {
    override fun invoke() {
        with(receiver.context) {
            val packageName = this.packageName
            var intent: Intent?
            try {
                intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                // The package: URI selects this app's own details page.
                intent.data = Uri.parse("package:$packageName")
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                intent = Intent(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS)
                startActivity(intent)
            }
        }
    }

}
