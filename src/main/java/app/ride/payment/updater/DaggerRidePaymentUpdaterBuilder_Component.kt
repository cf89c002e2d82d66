/*
 * Gathers the four arguments of PaymentUpdaterComponent through chained setters, then wraps the
 * built component so its router provider can be read. The setters may come in any order; only
 * build() enforces that each was given.
 */
package app.ride.payment.updater

import app.rider.api.AppComponent
import javax.inject.Provider
import kr.co.talvatix.tada.rider.root.main.ride.payment_updater.RidePaymentUpdaterRouter
import ride.payment.updater.PaymentUpdaterComponent
import ride.payment.updater.RidePaymentUpdaterBuilder
import ride.payment.updater.RidePaymentUpdaterInitParams
import ride.payment.updater.RidePaymentUpdaterInteractor

/**
 * Builds the payment updater RIB's component (PaymentUpdaterComponent) in the builder form the ride interactor
 * uses: each setter takes one constructor argument, and build() checks that all were given.
 */
class DaggerRidePaymentUpdaterBuilder_Component private constructor(val component: PaymentUpdaterComponent) {

    /** Provides the child's router. */
    val routerProvider: Provider<RidePaymentUpdaterRouter> get() = component.routerProvider

    /**
     * The fields hold the arguments between setter calls. None is validated before build(), and a
     * repeated setter call overwrites the earlier value.
     */
    class Builder {
        private var appComponent: AppComponent? = null
        private var parentComponent: RidePaymentUpdaterBuilder.Dependency? = null
        private var interactor: RidePaymentUpdaterInteractor? = null
        private var initParams: RidePaymentUpdaterInitParams? = null

        fun appComponent(appComponent: AppComponent) = apply { this.appComponent = appComponent }
        fun parentComponent(parentComponent: RidePaymentUpdaterBuilder.Dependency) = apply { this.parentComponent = parentComponent }
        fun interactor(interactor: RidePaymentUpdaterInteractor) = apply { this.interactor = interactor }
        fun initParams(initParams: RidePaymentUpdaterInitParams) = apply { this.initParams = initParams }

        /**
         * checkNotNull throws IllegalStateException at the first null in the listed order; with
         * interactor and initParams both missing, the message names interactor only. A builder
         * that has built once can build again, giving a separate component.
         */
        fun build() = DaggerRidePaymentUpdaterBuilder_Component(
            PaymentUpdaterComponent(
                checkNotNull(appComponent) { "appComponent must be set" },
                checkNotNull(parentComponent) { "parentComponent must be set" },
                checkNotNull(interactor) { "interactor must be set" },
                checkNotNull(initParams) { "initParams must be set" }
            )
        )
    }

    /**
     * The static form lets Java code call builder() directly on the class.
     */
    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}
