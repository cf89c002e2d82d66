/*
 * Collects the four constructor arguments of RideCouponUpdaterComponentImpl through chained
 * setters and wraps the built component, whose router provider is then read through
 * routerProvider. It takes init params and no presenter, view or view module.
 */
package app.ride.couponupdater

import app.rider.api.AppComponent
import javax.inject.Provider
import kr.co.talvatix.tada.rider.root.main.ride.coupon_updater.RideCouponUpdaterRouter
import ride.couponupdater.RideCouponUpdaterBuilder
import ride.couponupdater.RideCouponUpdaterComponentImpl
import ride.couponupdater.RideCouponUpdaterInitParams
import ride.couponupdater.RideCouponUpdaterInteractor

/**
 * Builds the coupon updater RIB's component (RideCouponUpdaterComponentImpl) in the builder form the ride interactor
 * uses: each setter takes one constructor argument, and build() checks that all were given.
 */
class DaggerRideCouponUpdaterBuilder_Component private constructor(val component: RideCouponUpdaterComponentImpl) {

    /** Provides the child's router. */
    val routerProvider: Provider<RideCouponUpdaterRouter> get() = component.RideCouponUpdaterRouterProvider

    /**
     * Each field stays null until its setter runs. Calling a setter twice keeps the last value,
     * and one builder can build more than once, each time making a new component from the same
     * arguments.
     */
    class Builder {
        private var appComponent: AppComponent? = null
        private var parentComponent: RideCouponUpdaterBuilder.Dependency? = null
        private var interactor: RideCouponUpdaterInteractor? = null
        private var initParams: RideCouponUpdaterInitParams? = null

        fun appComponent(appComponent: AppComponent) = apply { this.appComponent = appComponent }
        fun parentComponent(parentComponent: RideCouponUpdaterBuilder.Dependency) = apply { this.parentComponent = parentComponent }
        fun interactor(interactor: RideCouponUpdaterInteractor) = apply { this.interactor = interactor }
        fun initParams(initParams: RideCouponUpdaterInitParams) = apply { this.initParams = initParams }

        /**
         * The checks run in constructor order, so with only appComponent set, build() throws
         * IllegalStateException naming parentComponent, the first one missing.
         */
        fun build() = DaggerRideCouponUpdaterBuilder_Component(
            RideCouponUpdaterComponentImpl(
                checkNotNull(appComponent) { "appComponent must be set" },
                checkNotNull(parentComponent) { "parentComponent must be set" },
                checkNotNull(interactor) { "interactor must be set" },
                checkNotNull(initParams) { "initParams must be set" }
            )
        )
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}
