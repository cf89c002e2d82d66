/*
 * Produces a Completable that shows the app review sheet when the shouldShowAppReview preference
 * is set, and completes once that sheet's router detaches. If a review router is already attached,
 * it is reused. Otherwise the view, interactor, presenter and component are built by hand, and the
 * router is attached into the main router's appReviewContainer. Then the dim view and the
 * container fade in. When the preference is off, the Completable completes at once.
 */
package app.rider.main

import app.util.setVisible
import android.view.Gravity
import android.view.animation.AlphaAnimation
import android.widget.FrameLayout
import io.reactivex.rxjava3.core.Completable
import kr.co.talvatix.tada.rider.RiderApplication
import kr.co.talvatix.tada.rider.RiderComponent
import app.review.dropoff.AppReviewBuilder
import kr.co.talvatix.tada.rider.root.main.ride.dropped_off.app_review.AppReviewInteractableDelegate
import app.review.dropoff.AppReviewInteractor
import app.review.dropoff.AppReviewPresenter
import kr.co.talvatix.tada.rider.root.main.ride.dropped_off.app_review.AppReviewRouter
import kr.co.talvatix.tada.rider.root.main.ride.dropped_off.app_review.AppReviewView
import kr.co.talvatix.tada.rider.root.main.ride.dropped_off.app_review.DaggerAppReviewComponent

import dagger.internal.Preconditions
import app.review.dropoff.AppReviewPresentable
import kr.co.talvatix.tada.rider.getComponent
import kr.co.talvatix.tada.rider.root.main.ride.dropped_off.app_review.routerProvider

internal class AttachAppReviewAction(
    private val interactor: MainInteractor
) : () -> Completable {
    override fun invoke(): Completable {
        return attachAppReview()
    }

    private fun attachAppReview(): Completable {
        // The preference is read when invoke is called, not when the returned Completable is
        // subscribed.
        return if (interactor.prefs.shouldShowAppReview.get()) {
            val router = interactor.router
            // Reusing an attached router keeps a second review sheet from being attached; callers
            // then wait on the same detach.
            val appReviewRouter: kr.co.talvatix.libs.android.rib.VCNCRouter<*, *> = if (router.appReviewRouterHolder.isAttached()) {
                router.appReviewRouterHolder.router!!
            } else {
                val builder = router.appReviewBuilder
                val appReviewContainer = router.view.appReviewContainer
                val module = AppReviewBuilder.InstanceHolder
                val view = builder.createView(appReviewContainer) as AppReviewView
                val appReviewInteractor = AppReviewInteractor()
                val presenter = AppReviewPresentable(appReviewInteractor.presenting)
                view.setPresenter(appReviewInteractor)
                view.setInteractableDelegate(AppReviewInteractableDelegate(appReviewInteractor))
                val component = RiderApplication.getComponent()
                val dependency = builder.dependency
                // Each check throws if its value is null, naming the expected type, so a missing
                // requirement fails here before the component is constructed.
                Preconditions.checkBuilderRequirement(component, RiderComponent::class.java)
                Preconditions.checkBuilderRequirement(dependency, AppReviewBuilder.ParentComponent::class.java)
                Preconditions.checkBuilderRequirement(appReviewInteractor, AppReviewInteractor::class.java)
                Preconditions.checkBuilderRequirement(presenter, AppReviewPresentable::class.java)
                Preconditions.checkBuilderRequirement(view, AppReviewView::class.java)
                Preconditions.checkBuilderRequirement(module, AppReviewBuilder.InstanceHolder::class.java)
                val newRouter: AppReviewRouter = DaggerAppReviewComponent(
                    component, dependency, appReviewInteractor, presenter, view, module
                ).routerProvider.get()
                // The holder is stored before the sheet is shown, so a later call sees it attached
                // and takes the reuse branch.
                router.appReviewRouterHolder = router.attachChild(newRouter, router.view.appReviewContainer)
                // The review sheet sits at the bottom and fades in together with the dim view.
                val reviewView = newRouter.view
                // The cast assumes the review view carries FrameLayout params; other params would
                // throw ClassCastException.
                val params = reviewView.layoutParams as FrameLayout.LayoutParams
                params.gravity = Gravity.BOTTOM
                reviewView.layoutParams = params
                router.view.dimView.setVisible()
                router.view.appReviewContainer.setVisible()
                // A single 200 ms fade from fully transparent to opaque is started on both the dim
                // view and the container, so they appear together.
                val animation = AlphaAnimation(0.0f, 1.0f)
                animation.duration = 200L
                router.view.dimView.startAnimation(animation)
                router.view.appReviewContainer.startAnimation(animation)
                newRouter
            }
            // Both branches end here, so the result completes only when the review router
            // detaches, whether it was new or reused.
            appReviewRouter.waitForDetach()
        } else {
            Completable.complete()
        }
    }
}
