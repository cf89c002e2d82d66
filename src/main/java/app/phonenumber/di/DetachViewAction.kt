package app.phonenumber.di

import android.view.View
import app.util.removeFromParent
import kr.co.talvatix.tada.rider.root.info.phone_number.PhoneNumberEditorRouter
import io.reactivex.rxjava3.functions.Action

class DetachViewAction(
    private val owner : PhoneNumberEditorRouter,
    private val detachedView : View) : Action {

    /**
     * Detaches the form that slid out first, then removes its view and clears the pending
     * reference.
     */
    override fun run() {
        owner.pendingDetachedRouter?.let { owner.detachChild(it) }
        detachedView.removeFromParent()
        owner.pendingDetachedRouter = null
    }
}
