/*
 * Tracks the most recently attached child router in currentRouter and shows it inside the view's
 * container. attachLogin builds and attaches a login child, cancelling any slide still running.
 * When another child was already shown, transitionBetween waits until both children's views have a
 * size, then runs a slide between them. When the slide completes, it hands the outgoing router and
 * view to ViewDetachAction. The slide's subscription is kept in pendingTransition so a later
 * attach can cancel it, and onDetach drops whatever child is current.
 */
package kr.co.talvatix.tada.rider.root.logged_out

import android.view.View
import io.reactivex.rxjava3.kotlin.subscribeBy
import app.rx.actions.subscribeCompletable
import app.rib.actionable.ActivityStateSource
import app.ui.transition.SlideDirection
import app.ui.transition.SlideTransition
import app.phonenumber.di.PhoneNumberEditorBuilder
import app.rider.loggedout.LoggedOutBuilder
import app.rider.loggedout.LoggedOutInteractor
import app.rider.loggedout.ViewDetachAction
import app.rider.loggedout.ViewPreDrawSingle
import app.inactiveuser.InactiveUserBuilder
import app.intro.IntroBuilder
import f.a.a.a.a.a.v.login.LoginBuilder
import app.signup.SignUpBuilder
import app.util.setVisible
import app.util.removeFromParent
import app.util.untilInactiveCompletable
import app.util.untilInactiveSingle
import com.uber.rib.core.Router
import com.uber.rib.core.ViewRouter
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.kotlin.Singles
import kr.co.talvatix.libs.android.rib.VCNCViewRouter
import kr.co.talvatix.tada.rider.root.info.phone_number.PhoneNumberEditorRouter
import kr.co.talvatix.tada.rider.root.logged_out.login.LoginRouter
import kr.co.talvatix.tada.rider.root.logged_out.sign_up.SignUpRouter
import org.slf4j.LoggerFactory

class LoggedOutRouter(view: LoggedOutView, interactor: LoggedOutInteractor, component: LoggedOutBuilder.LoggedOutBuilderComponent) :
    VCNCViewRouter<LoggedOutView, LoggedOutInteractor, LoggedOutBuilder.LoggedOutBuilderComponent>(view, interactor, component, true) {
    override fun onDetach() {
        super.onDetach()
        detachCurrentRouter()
    }

    val introBuilder = IntroBuilder(component)
    val phoneNumberEditorBuilder = PhoneNumberEditorBuilder(component)
    val signUpBuilder = SignUpBuilder(component)
    val loginBuilder = LoginBuilder(component)
    val inactiveUserBuilder = InactiveUserBuilder(component)

    var currentRouter: Router<*, *>? = null
    var pendingTransition: Disposable? = null

    /**
     * Resolves a child's view for every supported router kind. Plain view routers give their view
     * at once, while the phone-number and sign-up routers emit theirs later through a subject, and
     * only the first emission is taken. Any other router type throws immediately.
     */
    fun attachedViewOf(router: Router<*, *>): Single<View> {
        val view = when (router) {
            is ViewRouter<*, *, *> -> Single.just(router.view)
            is PhoneNumberEditorRouter -> router.viewSubject.hide().firstOrError()
            is SignUpRouter -> router.attachedViewSubject.hide().firstOrError()
            else -> throw IllegalStateException("Cannot reach here.")
        }
        // Delays emission until the view has a non-zero width and height, so the slide gets real
        // sizes.
        return view.flatMap(ViewReadyMapper)
    }

    fun disposePendingTransition() {
        // The takeIf check skips disposing a subscription that is already finished.
        pendingTransition?.takeIf { !it.isDisposed }?.dispose()
        pendingTransition = null
    }

    fun attachLogin(params: LoginBuilder.InitParams, animate: Boolean): ActivityStateSource {
        // The login screen is already shown, so it is reused.
        val prevRouter = currentRouter
        // Returns the existing interactor without building a new router or starting a slide.
        if (prevRouter is LoginRouter) {
            return prevRouter.interactor
        }

        // Stops an unfinished slide before a new child is attached over it.
        disposePendingTransition()

        val router = loginBuilder.build(view.container, params)
        currentRouter = router
        attachChildView(router, view.container)

        view.toolbar.setVisible()

        // Only the first child appears without a slide; after that, animate picks the direction
        // (true gives RIGHT, false gives LEFT).
        if (prevRouter != null) {
            transitionBetween(router, prevRouter, animate)
        }

        return router.interactor
    }

    fun detachCurrentRouter() {
        currentRouter?.also { detachChild(it) }

        // Only ViewRouter children have their view removed here; other router kinds are just
        // detached.
        when (val router = currentRouter) {
            is ViewRouter<*, *, *> -> {
                val view = router.view
                view?.let { it.removeFromParent() }
            }
        }
        currentRouter = null
    }

    fun transitionBetween(attachedRouter: Router<*, *>, detachedRouter: Router<*, *>, toRight: Boolean) {
        // Zip emits only after both views are ready, and the untilInactive operator ties the wait
        // to the interactor's lifetime.
        Singles
            .zip(attachedViewOf(attachedRouter), attachedViewOf(detachedRouter))
            .untilInactiveSingle(interactor)
            .subscribeBy(onError = { LoggerFactory.getLogger(javaClass).error(it.message, it) }) { (attachedView, detachedView) ->
                val direction = if (toRight) {
                    SlideDirection.RIGHT
                } else {
                    SlideDirection.LEFT
                }

                // The 200L is passed to SlideTransition as its duration argument. Storing the
                // subscription lets disposePendingTransition cancel this slide before its detach
                // action runs.
                pendingTransition = Completable.create(SlideTransition(direction, attachedView, detachedView, 200L))
                    .doOnComplete(ViewDetachAction(this, detachedRouter, detachedView))
                    .untilInactiveCompletable(interactor)
                    .subscribeCompletable()
            }
    }

    // Emits the view once it has been laid out with a non-zero size.
    private object ViewReadyMapper : Function<View, Single<View>> {
        override fun apply(view: View): Single<View> {
            // A zero width or height means the view has not been laid out yet.
            return if (view.width > 0 && view.height > 0) {
                Single.just(view)
            } else {
                Single.create(ViewPreDrawSingle(view))
            }
        }
    }
}
