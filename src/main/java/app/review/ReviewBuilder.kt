package app.review

import android.view.LayoutInflater
import android.view.ViewGroup
import app.payment.option.selector.PaymentOptionSelectorBuilder
import app.rib.actionable.ActionableRouter
import app.rib.actionable.getIfActive
import app.rider.api.AppComponent
import f.a.a.a.a.map.MapViewDependencies
import dialogform.DialogFormBuilder
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.model.TipPolicy
import kr.co.talvatix.tada.rider.RiderApplication
import kr.co.talvatix.tada.rider.root.main.review.ReviewRouter
import kr.co.talvatix.tada.rider.root.main.review.ReviewView

import dagger.internal.Preconditions
import io.reactivex.rxjava3.subjects.SingleSubject

/**
 * A RIB ViewBuilder for the review screen. buildRouter first inflates the view, then creates the
 * tip interactor and a presenter that shares the interactor's presentation state. It checks that
 * every input is present and builds the generated component from them. It injects the view and
 * presenter, and then takes the router from the component.
 */
class ReviewBuilder(dependency: ReviewBuilder.ReviewDependency) : com.uber.rib.core.ViewBuilder<ReviewView, ReviewRouter, ReviewBuilder.ReviewDependency>(dependency) {
    override fun inflateView(
        inflater: LayoutInflater,
        parentViewGroup: ViewGroup?
    ): ReviewView {
        // The view is inflated without being attached to the parent. The root of the layout must
        // be a ReviewView for the cast to succeed.
        return inflater.inflate(R.layout.review_view, parentViewGroup, false) as ReviewView
    }

    /**
     * The initParams and subjectHolder types are nullable, but the builder checks below reject
     * null, so callers must pass both.
     */
    fun buildRouter(
        parentViewGroup: ViewGroup,
        initParams: ReviewInitParams?,
        subjectHolder: ReviewSubjectHolder?
    ): ReviewRouter {
        val view = createView(parentViewGroup)
        val interactor = ReviewTipInteractor()
        // The presenter receives the interactor's presenting object, so both work on the same
        // presentation state.
        val presenter = ReviewPresenter(
            interactor.presenting
        )
        view.presenter = presenter
        // A bound reference, so the view's delegate always calls getIfActive on this particular
        // interactor.
        view.interactableDelegate = interactor::getIfActive
        val appComponent = RiderApplication.ComponentAccessor.getAppComponent()
        val dependency = this.dependency
        // Dagger's checkBuilderRequirement throws IllegalStateException on a null value. This
        // fails the build before any component exists.
        Preconditions.checkBuilderRequirement(appComponent, AppComponent::class.java)
        Preconditions.checkBuilderRequirement(dependency, ReviewDependency::class.java)
        Preconditions.checkBuilderRequirement(interactor, ReviewTipInteractor::class.java)
        Preconditions.checkBuilderRequirement(presenter, ReviewPresenter::class.java)
        Preconditions.checkBuilderRequirement(view, ReviewView::class.java)
        Preconditions.checkBuilderRequirement(initParams, ReviewInitParams::class.java)
        Preconditions.checkBuilderRequirement(subjectHolder, ReviewSubjectHolder::class.java)
        // The fully qualified name is needed here, because inside this class the simple name
        // ReviewComponent resolves to the nested interface below.
        val component =
            app.review.ReviewComponent(
                appComponent,
                dependency,
                interactor,
                presenter,
                view,
                initParams,
                subjectHolder
            )
        // The view and presenter are injected before the router is requested from the component.
        component.injectView(view)
        component.injectPresenter(presenter)
        return component.routerProvider.get()
    }

    /**
     * Declares no members of its own. It only joins the router, payment option selector and dialog
     * form dependencies into one type.
     */
    interface ReviewComponent :
        ActionableRouter,
        PaymentOptionSelectorBuilder.PaymentOptionSelectorDependency,
        DialogFormBuilder.DialogFormComponent

    class ReviewSubjectHolder {

        /**
         * A SingleSubject carries at most one tip policy or one error, and it replays that result
         * to subscribers that arrive late.
         */
        val tipPolicySubject = SingleSubject.create<TipPolicy>()
    }

    interface ReviewDependency : MapViewDependencies {
        /**
         * Adds a tip interactor listener on top of the map view dependencies.
         */
        fun getPresenter(): ReviewTipInteractor.Listener
    }
}
