/*
 * A frame layout that inflates the new-payment-method item into itself and notifies
 * ListenerRegistry of the new view. It adds 5dp of top and bottom padding without clipping its
 * children.
 */
package app.payment.method.list.presenter

import android.content.Context
import android.view.LayoutInflater
import app.core.ListenerRegistry
import app.util.dpToIntPx
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.widget.TadaFrameLayout

class PaymentMethodNewItemView(context: Context) : TadaFrameLayout(context) {

  init {
    LayoutInflater.from(getContext()).inflate(R.layout.payment_method_new_item_view, this, true)
    ListenerRegistry.notifyListeners(this)

    setClipChildren(false)
    setClipToPadding(false)
    setPadding(0, getContext().dpToIntPx(5), 0, getContext().dpToIntPx(5))
  }
}
