/*
 * Wraps a BizReasonUpdaterComponent built from four values and exposes its provider. Builder
 * setters store their values without checks beyond Kotlin's non-null parameters, and build()
 * verifies that all four were set before constructing the component. routerProvider reads the
 * component's interactorProvider again on each access.
 */
package app.ride.bizreason

import app.rider.api.AppComponent
import javax.inject.Provider
import kr.co.talvatix.tada.rider.root.main.ride.biz_reason_updater.RideBizReasonUpdaterRouter

/**
 * Builds the business reason updater RIB's component (BizReasonUpdaterComponent) in the builder form the ride interactor
 * uses: each setter takes one constructor argument, and build() checks that all were given.
 */
class DaggerBizReasonUpdaterBuilder_Component private constructor(val component: BizReasonUpdaterComponent) {

    /** Provides the child's router. */
    val routerProvider: Provider<RideBizReasonUpdaterRouter> get() = component.interactorProvider

    class Builder {
        /**
         * null here means the setter has not been called; the setters take only non-null values,
         * so a missing value first shows up in build().
         */
        private var appComponent: AppComponent? = null
        private var parentComponent: BizReasonUpdaterBuilder.ParentComponent? = null
        private var interactor: BizReasonUpdaterPresenter? = null
        private var initParams: BizReasonInitParams? = null

        fun appComponent(appComponent: AppComponent) = apply { this.appComponent = appComponent }
        fun parentComponent(parentComponent: BizReasonUpdaterBuilder.ParentComponent) = apply { this.parentComponent = parentComponent }
        fun interactor(interactor: BizReasonUpdaterPresenter) = apply { this.interactor = interactor }
        fun initParams(initParams: BizReasonInitParams) = apply { this.initParams = initParams }

        /**
         * checkNotNull with a message throws IllegalStateException; the values are checked in
         * argument order, so the first unset one names the error, for example "appComponent must
         * be set".
         */
        fun build() = DaggerBizReasonUpdaterBuilder_Component(
            BizReasonUpdaterComponent(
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
