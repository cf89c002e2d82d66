/*
 * Builds a list item by inflating its layout into itself and handing itself to
 * ListenerRegistry.notifyListeners, then sets its padding.
 */
package app.payment.profile

import android.content.Context
import android.view.LayoutInflater
import app.core.ListenerRegistry
import app.util.dpToIntPx
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.widget.TadaFrameLayout

class PaymentProfileNewItemView(context: Context) : TadaFrameLayout(context) {

  init {
    LayoutInflater.from(context).inflate(R.layout.payment_profile_new_item_view, this, true)

    ListenerRegistry.notifyListeners(this)

    // With clipping off, children may draw over the 5 dp vertical padding.
    clipChildren = false
    clipToPadding = false
    setPadding(0, context.dpToIntPx(5), 0, context.dpToIntPx(5))
  }
}
