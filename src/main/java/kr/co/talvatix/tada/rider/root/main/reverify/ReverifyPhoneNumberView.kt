/*
 * Lays out the phone reverification screen, exposing its skip button and container, and forwards
 * skip taps to the AlertManager returned by interactableDelegate. After inflation it passes itself
 * to ListenerRegistry. detach() then adds status-bar padding and subscribes to skip clicks until
 * the view detaches; each click calls showSkipAlert on the current interactable if it is non-null.
 */
package kr.co.talvatix.tada.rider.root.main.reverify

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import app.core.ListenerRegistry
import app.di.session.AnalyticsEvent
import app.rib.actionable.Detachable
import app.reverify.phone.ReverifyPhoneNumberActions as AlertManager
import app.reverify.phone.ReverifyPhoneNumberPresenter as ModelSelectorInteractor
import io.reactivex.rxjava3.kotlin.subscribeBy
import app.util.addPaddingForStatusBar
import app.util.clicks2
import app.util.untilDetachObservable
import app.util.viewPropertyFromFactory
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.widget.TadaConstraintLayout

class ReverifyPhoneNumberView(context: Context, attrs: AttributeSet?) : TadaConstraintLayout(context, attrs),
    Detachable {


    lateinit var presenter: ModelSelectorInteractor
    val skipButton by viewPropertyFromFactory<View>(R.id.skip)
    val container by viewPropertyFromFactory<ViewGroup>(R.id.container)


    /**
     * Must be assigned before interactable is read, or the lateinit access throws; interactable
     * calls it again on every read.
     */
    lateinit var interactableDelegate: () -> AlertManager?
    val interactable: AlertManager?
        get() = interactableDelegate()



    override fun onFinishInflate() {
        super.onFinishInflate()
        // Layout previews in the editor skip registration.
        if (isInEditMode) {
            return
        }
        ListenerRegistry.notifyListeners(this)
    }

    override fun detach() {
        addPaddingForStatusBar()
        skipButton.clicks2(AnalyticsEvent.REVERIFY_PHONE_NUMBER_SKIP).untilDetachObservable(this).subscribeBy(onNext = {
            interactable?.showSkipAlert()
        })
    }
}
