/*
 * Runs when the user taps OK on the call-permission rationale dialog and opens system settings,
 * using the dialog builder's context. It first tries this app's details page. If no activity
 * handles that intent, it falls back to the general application list.
 */
package app.ride.driverprofile

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import app.alert.AlertDialogBuilder

internal class OpenSettingsAction(private val dialogBuilder: AlertDialogBuilder) : kotlin.Function0<Unit> {

    override fun invoke(): Unit {
        var intent: Intent
        val context: Context = this.dialogBuilder.context
        val packageName = context.packageName
        try {
            intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
            // The "package:" URI scheme selects this app's own details page.
            intent.data = Uri.parse("package:$packageName")
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            intent = Intent("android.settings.MANAGE_APPLICATIONS_SETTINGS")
            context.startActivity(intent)
        }
    }
}
