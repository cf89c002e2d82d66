/*
 * A small tag view that inflates its layout into itself and exposes a title and an optional text
 * color.
 */
package app.coupon.management

import android.content.Context
import android.widget.FrameLayout
import android.widget.TextView
import app.core.ListenerRegistry
import app.util.viewPropertyFromFactory
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.widget.TadaFrameLayout

class CouponTagView(context: Context) : TadaFrameLayout(context) {

    private val titleView: TextView by viewPropertyFromFactory(R.id.title)

    init {
        inflate(context, R.layout.coupon_tag, this)
        // The registry receives this view only after its layout has been inflated.
        ListenerRegistry.notifyListeners(this)
    }

    var title: String? = null
        set(value) {
            titleView.text = value
            field = value
        }

    var titleColor: Int? = null
        set(value) {
            // Null leaves the current text color unchanged but is still stored.
            value?.let { titleView.setTextColor(it) }
            field = value
        }
}
