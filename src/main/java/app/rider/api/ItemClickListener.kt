/*
 * Click listener that reports its bound share channel to the owning dialog; the clicked view is
 * unused.
 */
package app.rider.api

import android.view.View

internal class ItemClickListener(
    val owner: ShareDialog,
    val item: ShareDialog.ShareChannel,
) : View.OnClickListener {
    override fun onClick(view: View) {
        owner.onChannelSelected(item)
    }
}
