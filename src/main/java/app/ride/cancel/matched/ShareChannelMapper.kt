package app.ride.cancel.matched

import app.ride.model.ShareChannel
import app.rider.api.ShareDialog

/** The API's share channel of the same name as the one picked in the share dialog. */
internal val ShareDialog.ShareChannel.toShareChannel: ShareChannel
    get() = ShareChannel.valueOf(name)
