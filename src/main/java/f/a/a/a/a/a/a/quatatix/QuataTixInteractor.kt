/*
 * Drives the terms popup. On activation it fetches the popup content once and attaches a heavy or
 * light child depending on the content type. Both children report back through the inner
 * listeners: acceptance closes the popup, and dismissal goes through the same back-press path.
 * That path asks for confirmation before skipping, and only when the content allows skipping. The
 * request status is kept in the shared Presenting stream for the presenter.
 */
package f.a.a.a.a.a.a.quatatix

import app.rib.interactor.RibInteractor
import app.rider.api.ThrowableCallback as ApiErrorHandler
import app.rider.api.RiderRepository
import app.rider.api.RiderState
import app.alert.AlertDialogFactory
import app.quatatix.heavy.QuataTixHeavyBuilder
import app.quatatix.heavy.QuataTixHeavyInteractor
import app.terms.light.QuataTixLightBuilder
import app.terms.light.QuataTixLightInteractor
import app.ui.state.ViewState
import app.util.noButton
import app.util.observeOnMain
import app.util.subscribeOnIo
import app.util.untilInactiveSingle
import app.util.yesButton
import com.uber.rib.core.Bundle
import app.lifecycle.ActiveState
import io.reactivex.rxjava3.core.Observable
import kr.co.talvatix.tada.rider.root.main.updated_terms.QuataTixActionableItem
import app.rx.actions.subscribeWithErrorHandler
import io.reactivex.rxjava3.subjects.BehaviorSubject
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.model.server.UserGetQuataTixPopupContentParams
import kr.co.talvatix.tada.model.server.UserGetQuataTixPopupContentResult
import kr.co.talvatix.tada.rider.root.main.updated_terms.QuataTixRouter

class QuataTixInteractor : RibInteractor<QuataTixPresenter, QuataTixRouter>(), ContentFetcher,
    QuataTixActionableItem {

    class Presenting {
        /**
         * Starts as Idle, so subscribers get a value before any request runs.
         */
        val apiStatus = BehaviorSubject.createDefault<ViewState>(ViewState.Idle)
    }

    lateinit var initParams: QuataTixBuilder.InitParams
    lateinit var apiController: RiderRepository
    lateinit var prefs: RiderState
    lateinit var apiOnError: ApiErrorHandler
    lateinit var alertManager: AlertDialogFactory
    /**
     * Caches the fetched result. fetchContent skips the request while this is set, and
     * handleBackPress reads it to decide on skipping.
     */
    var content: UserGetQuataTixPopupContentResult? = null
    /**
     * Created on first access. The builder reads it first, so the interactor and presenter share
     * one instance.
     */
    val presenting by lazy { Presenting() }

    override val valueStream: Observable<ActiveState>
        get() = valueStream()

    private fun dismissPopup() {
        // The acceptance path records false, while the confirmed skip in handleBackPress records
        // true.
        prefs.dismissedQuataTix.set(false)
        router.close()
    }

    override fun fetchContent() {
        if (content != null) {
            return
        }
        // The request is subscribed on the IO scheduler and observed on main, so the callback
        // below runs on the main thread. presenting.apiStatus is passed to trackSingle together
        // with the request.
        trackSingle(apiController
            .api
            .getQuataTixPopupContent(UserGetQuataTixPopupContentParams())
            .subscribeOnIo()
            .observeOnMain(), presenting.apiStatus)
            .untilInactiveSingle(this)
            .subscribeWithErrorHandler(apiOnError) { result ->
                content = result
                // The result is stored before a child is attached, so later back presses can see
                // isSkipAvailable.
                when (result.type) {
                    // a missing type is shown as the heavy popup
                    null, UserGetQuataTixPopupContentResult.TermsPopupType.HEAVY -> {
                        val router = router
                        router.attachChild(
                            router.heavyBuilder.build(
                                router.view,
                                QuataTixHeavyBuilder.InitParams(result, initParams.skipCover)
                            )
                        )
                    }

                    // The light popup is added as a child view into this router's own view. The
                    // heavy popup is built against that view and attached as a child.
                    UserGetQuataTixPopupContentResult.TermsPopupType.LIGHT -> {
                        val router = router
                        router.attachChildView(
                            router.lightBuilder.build(router.view, QuataTixLightBuilder.InitParams(result)),
                            router.view
                        )
                    }
                }
            }
    }

    override fun didBecomeActive(savedInstanceState: Bundle?) {
        super.didBecomeActive(savedInstanceState)
        fetchContent()
    }

    /**
     * Children attached through the router get the first chance to handle the press.
     */
    override fun handleBackPress(): Boolean {
        if (super.handleBackPress()) {
            return true
        }
        val content = content
        // If content has not loaded yet, or skipping is not allowed, nothing is shown.
        if (content?.isSkipAvailable == true) {
            alertManager.buildDialog {
                messageResId = R.string.updated_terms_skip_alert_msg
                yesButton {
                    prefs.dismissedQuataTix.set(true)
                    router.close()
                }
                noButton(NoOpAction)
            }.show()
        }
        // Always true, so a back press never leaves this screen without going through the dialog.
        return true
    }

    inner class HeavyTermsListener : QuataTixHeavyInteractor.Listener {
        override fun onTermsAccepted() {
            dismissPopup()
        }

        override fun onDismiss() {
            // The qualified call reaches the outer interactor's back-press logic, so dismissing
            // the child offers the same skip confirmation.
            this@QuataTixInteractor.handleBackPress()
        }
    }

    inner class LightTermsListener : QuataTixLightInteractor.LightInteractorListener {
        override fun onAccepted() {
            dismissPopup()
        }

        override fun onDismissed() {
            this@QuataTixInteractor.handleBackPress()
        }
    }
}
