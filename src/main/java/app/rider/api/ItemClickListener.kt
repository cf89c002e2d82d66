package app.rider.api

import android.view.View

class ItemClickListener(
    val owner: ChannelPickerDialog.RibChannelPickerControl.ListScreenParent,
    val item: ChannelPickerDialog.ListItem,
) : View.OnClickListener {
    /**
     * Sends the bound item to the dialog, regardless of which view fired.
     */
    override fun onClick(view: View) {
        owner.parent.dialog.onChannelSelected(item)
    }
}
