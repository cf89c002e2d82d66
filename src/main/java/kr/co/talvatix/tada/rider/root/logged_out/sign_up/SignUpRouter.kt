/*
 * Hosts the sign-up steps' view routers inside container and animates a slide between the view
 * being attached and the one being detached. animateTransition waits for both views to pass
 * through ViewReadyMapper, then runs a 200 ms SlideTransition whose end hands the outgoing view to
 * DetachedViewAction. The running transition is kept in transitionSubscription so that
 * disposeTransition can cancel it. attachedRouter holds the child view router that onDetach
 * detaches and removes from its parent.
 */
package kr.co.talvatix.tada.rider.root.logged_out.sign_up

import android.view.View
import android.view.ViewGroup

import emailform.EmailFormBuilder
import app.nameform.di.NameFormBuilder
import app.passwordform.di.PasswordFormBuilder
import app.rx.actions.subscribeDefault
import app.rx.actions.subscriber
import app.signup.DetachedViewAction
import app.signup.SignUpBuilder
import app.signup.ViewReadyMapper
import app.signup.agreement.AgreementRouter
import app.ui.transition.SlideDirection
import app.ui.transition.SlideTransition
import app.util.removeFromParent
import app.util.untilInactiveCompletable
import app.util.untilInactiveSingle

import io.reactivex.rxjava3.core.Maybe

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import kr.co.talvatix.libs.android.rib.VCNCRouter
import kr.co.talvatix.libs.android.rib.VCNCViewRouter

import org.slf4j.LoggerFactory

import io.reactivex.rxjava3.subjects.BehaviorSubject

class SignUpRouter(
    interactor: SignUpInteractor,
    component: SignUpBuilder.SignUpComponent,
    val container: ViewGroup
) : VCNCRouter<SignUpInteractor, SignUpBuilder.SignUpComponent>(interactor, component, false) {

    /**
     * Cleared in onDetach, so a later detach does not act on the same child again.
     */
    var attachedRouter: VCNCViewRouter<*, *, *>? = null

    /**
     * Assigned only after both views are ready, and null again after disposeTransition.
     */
    var transitionSubscription: Disposable? = null

    override fun onDetach() {
        super.onDetach()
        attachedRouter?.let {
            detachChild(it)
            it.view.removeFromParent()
        }
        attachedRouter = null
    }

    val emailFormBuilder = EmailFormBuilder(component)
    val passwordFormBuilder = PasswordFormBuilder(component)
    val nameFormBuilder = NameFormBuilder(component)
    val agreementBuilder = AgreementRouter(component)

    val attachedViewSubject: BehaviorSubject<View> = BehaviorSubject.create()

    fun animateTransition(
        attaching: VCNCViewRouter<*, *, *>,
        detaching: VCNCViewRouter<*, *, *>,
        forward: Boolean
    ) {
        val v1: Single<View> = Single.just(attaching.view)
            .flatMap(ViewReadyMapper)
        val v2: Single<View> = Single.just(detaching.view)
            .flatMap(ViewReadyMapper)
        // Pairs the two ready views as (attached, detached); untilInactiveSingle ties the result
        // to the interactor's activity and turns it into a Maybe.
        val attachedViewSingle: Maybe<Pair<View, View>> = Single.zip(v1, v2, ::Pair)
            .untilInactiveSingle(interactor)

        attachedViewSingle.subscriber({
            LoggerFactory.getLogger(javaClass).error(it.message, it)
        }) { (attachedView, detachedView) ->
            val direction = if (forward) SlideDirection.RIGHT else SlideDirection.LEFT
            // doFinally runs DetachedViewAction whether the slide completes, fails or is disposed,
            // so the outgoing view is handled in each case.
            transitionSubscription = Completable
                .create(SlideTransition(direction, attachedView, detachedView, 200L))
                .doFinally(DetachedViewAction(this, detaching, detachedView))
                .untilInactiveCompletable(interactor)
                .subscribeDefault()
        }
    }

    fun disposeTransition() {
        // Disposes only a live subscription and then clears the field, so calling this twice or
        // before any transition does nothing.
        transitionSubscription
            .takeIf { it !== null && !it.isDisposed }
            ?.dispose()
        transitionSubscription = null
    }
}
