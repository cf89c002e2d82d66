/*
 * Button container built only from XML, which inflates ride_history_send_receipt_button straight
 * into itself as its children.
 */
package kr.co.talvatix.tada.rider.root.main.menu.ride_history.detail

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.widget.TadaFrameLayout

class RideHistorySendReceiptButton : TadaFrameLayout {
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.ride_history_send_receipt_button, this, true)
    }
}
