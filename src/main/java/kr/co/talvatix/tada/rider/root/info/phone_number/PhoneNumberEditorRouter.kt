/*
 * Router that keeps one of two phone-number forms on screen inside container and swaps them with a
 * slide. attachPhoneNumberForm and attachCodeForm each build a child router and pass it to
 * showForm, which attaches it, records it as the current form and publishes its view on
 * viewSubject. If a form was already shown, the old one becomes pendingDetachedRouter and
 * animateViewSwap slides the views once both are ready. A form still pending from an earlier,
 * unfinished swap is detached first. onDetach removes only the current form.
 */
package kr.co.talvatix.tada.rider.root.info.phone_number

import android.view.View
import android.view.ViewGroup
import app.phone.number.form.di.PhoneNumberCodeFormBuilder
import app.phone.number.form.di.PhoneNumberFormBuilder
import app.phonenumber.di.DetachViewAction
import app.phonenumber.di.PhoneNumberEditorBuilder
import app.phonenumber.di.PhoneNumberEditorInteractor
import app.phonenumber.di.ViewReadyMapper
import kr.co.talvatix.tada.rider.root.info.phone_number.form.PhoneNumberCodeFormRouter
import app.rx.actions.subscribeCompletable
import app.rx.actions.subscribeSingle
import app.ui.transition.SlideDirection
import app.ui.transition.SlideTransition
import app.util.removeFromParent
import app.util.untilInactiveCompletable
import app.util.untilInactiveSingle
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.Singles
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.subjects.BehaviorSubject
import kr.co.talvatix.libs.android.rib.VCNCRouter
import kr.co.talvatix.libs.android.rib.VCNCViewRouter
import org.slf4j.LoggerFactory

class PhoneNumberEditorRouter(
        interactor: PhoneNumberEditorInteractor,
        listener: PhoneNumberEditorBuilder.Listener,
        private val container: ViewGroup
) : VCNCRouter<PhoneNumberEditorInteractor, PhoneNumberEditorBuilder.Listener>(
        interactor, listener, false
) {
    /**
     * moveBuilder builds the phone number form and fadeBuilder builds the code form; both report
     * to this router's listener.
     */
    private val moveBuilder: PhoneNumberFormBuilder = PhoneNumberFormBuilder(listener)
    private val fadeBuilder: PhoneNumberCodeFormBuilder = PhoneNumberCodeFormBuilder(listener)
    /** The form shown last, kept for the parent's transition, which subscribes after the form is attached. */
    val viewSubject: BehaviorSubject<View> = BehaviorSubject.create<View>()
    private var moveDisposable: Disposable? = null
    /**
     * The form currently shown. It is null before the first attach and after onDetach, and that
     * null is how showForm tells a first show, which has no animation, from a swap.
     */
    private var attachedRouter: VCNCViewRouter<*, *, *>? = null

    /** The form whose view is sliding out; DetachViewAction detaches it once the slide is over. */
    var pendingDetachedRouter: VCNCViewRouter<*, *, *>? = null

    /** Shows the phone number form, sliding it in from the left over a shown code form. */
    fun attachPhoneNumberForm(params: PhoneNumberFormBuilder.InitParams) {
        showForm(moveBuilder.build(container, params), toRight = false)
    }

    /** Shows the code form, sliding it in from the right over the phone number form. */
    fun attachCodeForm(params: PhoneNumberCodeFormBuilder.InitParams) {
        // Repeated requests while the code form is current do nothing, so it is neither rebuilt
        // nor slid in over itself.
        if (attachedRouter is PhoneNumberCodeFormRouter) return
        showForm(fadeBuilder.build(container, params), toRight = true)
    }

    private fun showForm(router: VCNCViewRouter<*, *, *>, toRight: Boolean) {
        val previous = attachedRouter
        // The new form is attached and published before any animation, so viewSubject subscribers
        // receive it even on a first show.
        attachChild(router, container)
        attachedRouter = router
        viewSubject.onNext(router.view)
        if (previous != null) {
            // Only one form can wait for detach. For example, phone, then code, then phone again
            // in quick succession: the first phone form is detached here and the code form becomes
            // the pending one.
            pendingDetachedRouter?.let { detachChild(it) }
            pendingDetachedRouter = previous
            animateViewSwap(router, previous, toRight)
        }
    }

    override fun onDetach() {
        super.onDetach()
        attachedRouter?.let { r ->
            detachChild(r)
            r.view.removeFromParent()
        }
        attachedRouter = null
    }

    fun animateViewSwap(attachingRouter: VCNCViewRouter<*, *, *>,
                        detachingRouter: VCNCViewRouter<*, *,
                                *>, toRight: Boolean) {
        // Both views must pass ViewReadyMapper before the slide starts; the zip and the slide both
        // end when the interactor becomes inactive.
        Singles.zip(
                Single.just(attachingRouter.view).flatMap(ViewReadyMapper),
                Single.just(detachingRouter.view).flatMap(ViewReadyMapper)
        ).untilInactiveSingle(interactor)
                .subscribeSingle({
                    // A failure is only logged; no slide runs and the old form stays in
                    // pendingDetachedRouter.
                    LoggerFactory.getLogger(javaClass).error(it.message, it)
                }, onSuccess = { (attachedView, detachedView) ->
                    val slideDirection = if (toRight) {
                        SlideDirection.RIGHT
                    } else {
                        SlideDirection.LEFT
                    }
                    moveDisposable = Completable
                            .create(SlideTransition(slideDirection, attachedView, detachedView, 200))
                            .doOnComplete(DetachViewAction(this, detachedView))
                            .untilInactiveCompletable(interactor)
                            .subscribeCompletable()
                })
    }
}
