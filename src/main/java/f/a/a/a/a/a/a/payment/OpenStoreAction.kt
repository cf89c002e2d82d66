/*
 * Opens the app's own store listing, found by the context's package name, from an alert dialog's
 * context.
 */
package f.a.a.a.a.a.a.payment

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import app.alert.AlertDialogBuilder

class OpenStoreAction(private val alert: AlertDialogBuilder) : Function0<Unit> {
    override fun invoke() {
        val context = alert.context
        val packageName = context.packageName

        // The store-app URI is tried first, and the web listing is used only when no activity can
        // handle it.
        try {
            val url = "market://details?id=" + packageName
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: ActivityNotFoundException) {
            val url = "https://play.google.com/store/apps/details?id=" + packageName
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        }
    }
}
