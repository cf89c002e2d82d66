package app.phonenumber.di

import android.view.View
import app.util.removeFromParent
import io.reactivex.rxjava3.functions.Action

class DetachViewAction(
    private val owner : PhoneNumberEditorBuilder,
    private val detachedView : View) : Action {

    /**
     * Detaches the verification store first, then removes the view and clears the pending
     * reference.
     */
    override fun run() {
        owner.detach(owner.verificationResultStore)
        detachedView.removeFromParent()
        owner.pendingDetachedView = null
    }
}
