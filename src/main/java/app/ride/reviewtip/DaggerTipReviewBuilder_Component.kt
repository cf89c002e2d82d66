/*
 * Collects the five arguments of DroppedOffComponentImpl, including a parent ViewGroup, through
 * chained setters, then wraps the built component for its router provider. It takes no presenter,
 * view or view module.
 */
package app.ride.reviewtip

import android.view.ViewGroup
import app.rider.api.AppComponent
import javax.inject.Provider
import kr.co.talvatix.tada.rider.root.main.ride.dropped_off.DroppedOffRouter

/**
 * Builds the dropped-off review RIB's component (DroppedOffComponentImpl) in the builder form the ride interactor
 * uses: each setter takes one constructor argument, and build() checks that all were given.
 */
class DaggerTipReviewBuilder_Component private constructor(val component: DroppedOffComponentImpl) {

    /** Provides the child's router. */
    val routerProvider: Provider<DroppedOffRouter> get() = component.routerProvider

    /**
     * The builder keeps a reference to the parent view group until build() hands it to the
     * component, so a builder that is held on to also keeps that view reachable.
     */
    class Builder {
        private var appComponent: AppComponent? = null
        private var parentComponent: TipReviewBuilder.ParentComponent? = null
        private var interactor: RideReviewInteractor? = null
        private var parentViewGroup: ViewGroup? = null
        private var initParams: TipReviewBuilder.InitParams? = null

        fun appComponent(appComponent: AppComponent) = apply { this.appComponent = appComponent }
        fun parentComponent(parentComponent: TipReviewBuilder.ParentComponent) = apply { this.parentComponent = parentComponent }
        fun interactor(interactor: RideReviewInteractor) = apply { this.interactor = interactor }
        fun parentViewGroup(parentViewGroup: ViewGroup) = apply { this.parentViewGroup = parentViewGroup }
        fun initParams(initParams: TipReviewBuilder.InitParams) = apply { this.initParams = initParams }

        /**
         * The first null in constructor order fails with IllegalStateException. For example, a
         * missing parentViewGroup is reported before a missing initParams.
         */
        fun build() = DaggerTipReviewBuilder_Component(
            DroppedOffComponentImpl(
                checkNotNull(appComponent) { "appComponent must be set" },
                checkNotNull(parentComponent) { "parentComponent must be set" },
                checkNotNull(interactor) { "interactor must be set" },
                checkNotNull(parentViewGroup) { "parentViewGroup must be set" },
                checkNotNull(initParams) { "initParams must be set" }
            )
        )
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}
