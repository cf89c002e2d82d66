/*
 * Root frame layout for the rider screen, marked Detachable through a detach method that takes no
 * action.
 */
package kr.co.talvatix.tada.rider.root

import android.content.Context
import android.util.AttributeSet
import app.rib.actionable.Detachable
import kr.co.talvatix.tada.widget.TadaFrameLayout

class RootView(context: Context, attrs: AttributeSet?) : TadaFrameLayout(context, attrs), Detachable {
    override fun detach() {
    }
}
