/*
 * Gathers the six constructor arguments of PendingComponent through chained setters and wraps the
 * built component, which then serves the router provider and member injection of a
 * PendingPresenterHolder. build() must run before either is used, since only the built wrapper
 * exposes them.
 */
package app.ride.pending

import app.rider.api.AppComponent
import javax.inject.Provider
import kr.co.talvatix.tada.rider.root.main.ride.pending.PendingRouter
import kr.co.talvatix.tada.rider.root.main.ride.pending.PendingView
import ride.pending.PendingComponent
import ride.pending.PendingPresenter
import ride.pending.PendingPresenterHolder
import ride.pending.PendingViewBuilder

/**
 * Builds the pending screen RIB's component (PendingComponent) in the builder form the ride interactor
 * uses: each setter takes one constructor argument, and build() checks that all were given.
 */
class DaggerPendingViewBuilder_Component private constructor(val component: PendingComponent) {

    /** Provides the child's router. */
    val routerProvider: Provider<PendingRouter> get() = component.routerProvider

    /** Injects [instance] through the component after it was built. */
    fun inject(instance: PendingPresenterHolder) = component.inject(instance)

    /**
     * Slot names and types differ: the interactor slot takes a PendingPresenter and the presenter
     * slot a PendingPresenterHolder. Each is passed to the component in the position its setter's
     * name gives.
     */
    class Builder {
        private var appComponent: AppComponent? = null
        private var parentComponent: PendingViewBuilder.Dependency? = null
        private var initParams: PendingViewBuilder.InitParams? = null
        private var interactor: PendingPresenter? = null
        private var presenter: PendingPresenterHolder? = null
        private var view: PendingView? = null

        fun appComponent(appComponent: AppComponent) = apply { this.appComponent = appComponent }
        fun parentComponent(parentComponent: PendingViewBuilder.Dependency) = apply { this.parentComponent = parentComponent }
        fun initParams(initParams: PendingViewBuilder.InitParams) = apply { this.initParams = initParams }
        fun interactor(interactor: PendingPresenter) = apply { this.interactor = interactor }
        fun presenter(presenter: PendingPresenterHolder) = apply { this.presenter = presenter }
        fun view(view: PendingView) = apply { this.view = view }

        // Arguments are checked in constructor order, with initParams third. If only appComponent
        // and parentComponent were set, the IllegalStateException names initParams, and the later
        // missing ones go unreported.
        fun build() = DaggerPendingViewBuilder_Component(
            PendingComponent(
                checkNotNull(appComponent) { "appComponent must be set" },
                checkNotNull(parentComponent) { "parentComponent must be set" },
                checkNotNull(initParams) { "initParams must be set" },
                checkNotNull(interactor) { "interactor must be set" },
                checkNotNull(presenter) { "presenter must be set" },
                checkNotNull(view) { "view must be set" }
            )
        )
    }

    /**
     * Being static for Java, builder() returns a fresh Builder on each call, so no arguments carry
     * over between builds.
     */
    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}
