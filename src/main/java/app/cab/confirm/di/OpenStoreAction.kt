/*
 * Opens this app's store listing, using the context of the given dialog builder. It tries the
 * market URI first and falls back to the web page.
 */
package app.cab.confirm.di

import android.content.ActivityNotFoundException
import android.content.Intent
import androidx.core.net.toUri
import app.alert.AlertDialogBuilder

class OpenStoreAction(
    val contextHolder: AlertDialogBuilder
) : () -> Unit {
    override fun invoke() {
        // The running app's package name identifies the listing in both links.
        val context = contextHolder.context
        val packageName = context.packageName

        // Only ActivityNotFoundException triggers the web fallback. If nothing handles the https
        // link either, the second startActivity throws out of invoke.
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, "market://details?id=$packageName".toUri()))
        } catch (anfe: ActivityNotFoundException) {
            // No store app can handle the market link, so fall back to the web store page
            context.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    ("https://play.google.com/store/apps/details?id="
                            + packageName).toUri()
                )
            )
        }}
}
