/*
 * Root view of the creator screen. Once inflated, and outside the layout editor, it announces
 * itself to ListenerRegistry, and it reads its interactable through a delegate that is assigned
 * later.
 */
package kr.co.talvatix.tada.rider.root.main.payment.profile.create

import android.content.Context
import android.util.AttributeSet
import app.core.ListenerRegistry
import app.payment.profile.creator.di.Presentable
import app.payment.profile.creator.di.Presenter
import app.rib.actionable.Detachable
import kr.co.talvatix.tada.widget.TadaFrameLayout

class BusinessPaymentProfileCreatorView(context: Context, attr: AttributeSet?) :
    TadaFrameLayout(context, attr), Detachable {


    lateinit var presenter: Presenter
    /**
     * Must be set before interactable is read. Each read calls the delegate again, so it gives the
     * current value.
     */
    lateinit var interactableDelegate: () -> Presentable?
    val interactable: Presentable?
        get() = interactableDelegate.invoke()

    override fun onFinishInflate() {
        super.onFinishInflate()
        if (isInEditMode) {
            return
        }
        ListenerRegistry.notifyListeners(this)
    }

    override fun detach() {

    }
}
