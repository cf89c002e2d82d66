/*
 * Opens the app's own store listing using its package name, trying the market URI scheme first.
 */
package rider.synovia.confirm

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import app.alert.AlertDialogBuilder

internal class OpenStoreAction(private val owner: AlertDialogBuilder) : () -> Unit {
    override fun invoke() {
        val context = owner.context
        try {
            val packageName = context.packageName
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
        } catch (e: ActivityNotFoundException) {
            val packageName = context.packageName
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName")))
        }

    }

}
