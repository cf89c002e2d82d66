/*
 * A full-screen dialog that shows one ride's receipt. Once the content view is set, onCreate fills
 * each bound view from the RideDTO: the date, the ride type name, the route and the receipt. Those
 * views are first touched only after setContentView. The action view only dismisses the dialog.
 */
package app.review

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.core.ListenerRegistry
import app.di.FullScreenDialog
import app.ride.fee.RideDtoCancelInfo
import app.util.dialogProperty
import app.util.formatTimeMillis
import app.util.getStatusTimeMillis
import app.util.toGenericRide
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.model.RideDTO
import kr.co.talvatix.tada.rider.root.main.menu.ride_history.RideHistoryRouteView
import kr.co.talvatix.tada.rider.root.main.menu.ride_history.detail.RideHistoryReceiptView
import org.threeten.bp.format.DateTimeFormatter

class ReceiptPopup(context: Context, private val ride: RideDTO) : FullScreenDialog(context) {
    private val date: TextView by dialogProperty(R.id.date)
    private val rideType: TextView by dialogProperty(R.id.ride_type)
    private val route: RideHistoryRouteView by dialogProperty(R.id.route)
    private val receipt: RideHistoryReceiptView by dialogProperty(R.id.receipt)
    private val action: View by dialogProperty(R.id.action)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.receipt_popup)
        ListenerRegistry.notifyListeners(this)

        // The date pattern comes from a string resource, so each resource configuration can supply
        // its own format.
        val timeFormatter = DateTimeFormatter.ofPattern(context.getString(R.string.review_receipt_date_format))

        // The status time is read through the generic ride form. When it is null, the date text
        // below is set to null.
        val rideTime = (ride.toGenericRide() as RideDtoCancelInfo).getStatusTimeMillis()
        val dateTime = if (rideTime != null) {
            val millis = timeFormatter.formatTimeMillis(rideTime.toLong())
            millis
        } else {
            null
        }
        date.text = dateTime

        val type = ride.typeDescription
        // A missing typeDescription leaves the ride type text null.
        rideType.text = type?.name

        // The route is drawn in FULL style from the same generic ride conversion used above.
        route.bindRide(ride.toGenericRide(), RideHistoryRouteView.RouteStyle.FULL)

        // The receipt view gets the receipt together with the payment method and profile, so it
        // can show how the fare was paid.
        receipt.bindReceipt(ride.receipt, ride.paymentMethod, ride.paymentProfile)

        action.setOnClickListener {
            dismiss()
        }
    }
}
