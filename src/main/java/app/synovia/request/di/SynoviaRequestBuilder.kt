/*
 * Builds the request flow's router by creating the generated component from the app component, the
 * parent's dependencies, a fresh SynoviaRequestInteractor, the parent view group and the start
 * parameters. Dependencies lists what the parent must supply. Component takes those same values
 * and serves them again to the child builders whose dependency interfaces it extends, under the
 * names each of those interfaces asks for.
 */
package app.synovia.request.di

import app.cab.confirmorigin.di.ConfirmOriginBuilder
import app.map.overlay.MapPointerListener
import app.rider.main.MainViewBuilder
import app.rib.actionable.ActionableRouter
import app.route.editor.RouteEditorBuilder
import android.view.ViewGroup
import app.di.BoolCombiner
import kr.co.talvatix.tada.rider.RiderApplication
import f.a.a.a.a.map.MapViewDependencies
import f.a.a.a.a.a.a.quatatix.QuataTixBuilder
import kr.co.talvatix.tada.rider.root.main.synovia.request.SynoviaRequestRouter
import rider.synovia.confirm.SynoviaConfirmViewBuilder

class SynoviaRequestBuilder(dependencies: Dependencies) :
    com.uber.rib.core.Builder<SynoviaRequestRouter, SynoviaRequestBuilder.Dependencies>(dependencies) {

    /**
     * Each call creates a new interactor and component before returning the router.
     */
    fun build(parentViewGroup: ViewGroup, initParams: InitParams): SynoviaRequestRouter =
        SynoviaRequestComponentImpl(RiderApplication.getAppComponent(), dependency, SynoviaRequestInteractor(), parentViewGroup, initParams)
            .routerProvider.get()

    interface Dependencies : MapViewDependencies {
        fun apiClient(): BoolCombiner
        fun rideStore(): MainViewBuilder.AddressedLocationStream
        fun resourceProvider(): MapPointerListener

        fun listener(): SynoviaRequestInteractor.Listener

        /** The listener under the name the generated component asks for it by. */
        fun synoviaRequestListener(): SynoviaRequestInteractor.Listener = listener()
    }

    interface Component : ActionableRouter,
        SynoviaConfirmViewBuilder.Dependencies,
        ConfirmOriginBuilder.OriginDependencies,
        RouteEditorBuilder.RouteEditorDependencies,
        QuataTixBuilder.AvailabilityDependencies
    {

        // The children ask for the values this component serves under its own names.
        fun apiClient(): BoolCombiner
        fun rideStore(): MainViewBuilder.AddressedLocationStream
        fun resourceProvider(): MapPointerListener

        // Several child-facing names resolve to the same three values; for example, boolCombiner()
        // and getRideRequestRouter() both return apiClient().
        override fun getCabRequestDependency(): MapPointerListener = resourceProvider()
        override fun getRideRequestRouter(): BoolCombiner = apiClient()
        override fun boolCombiner(): BoolCombiner = apiClient()
        override fun addressedLocationStream(): MainViewBuilder.AddressedLocationStream = rideStore()
        override fun mapPointerListener(): MapPointerListener = resourceProvider()
    }
}
