package app.synovia.di

import app.di.BoolCombiner
import app.synovia.request.di.SynoviaRequestInteractor
import app.synovia.request.di.SynoviaRequestBuilder
import f.a.a.a.a.map.MapViewDependencies
import app.map.overlay.MapPointerListener
import app.rib.actionable.ActionableRouter
import app.ride.cancel.RideCancelBuilder
import app.rider.main.MainInteractor.DrawerController
import app.rider.main.MainViewBuilder.AddressedLocationStream
import android.view.ViewGroup
import kr.co.talvatix.tada.rider.RiderApplication
import kr.co.talvatix.tada.rider.root.main.synovia.SynoviaRouter

/**
 * 콜대리
 */
class SynoviaBuilder(
  dependencies: Component
) : com.uber.rib.core.Builder<SynoviaRouter, SynoviaBuilder.Component>(dependencies) {

  fun build(parentViewGroup: ViewGroup): SynoviaRouter =
    SynoviaComponentImpl(RiderApplication.getAppComponent(), dependency, SynoviaInteractor(), parentViewGroup, SynoviaBuilderModule)
      .routerProvider.get()

  /**
   * Provides what the synovia screen needs on top of the map view dependencies. mapPointerListener
   * may be null, so users must handle its absence.
   */
  interface Component : MapViewDependencies {
    fun synoviaListener(): SynoviaInteractor.Listener
    fun boolCombiner(): BoolCombiner
    fun addressedLocationStream(): AddressedLocationStream
    fun mapPointerListener(): MapPointerListener?
    fun drawerController(): DrawerController

    // The names the generated component asks for these values by.
    fun analytics(): DrawerController = drawerController()
    fun rideStore(): AddressedLocationStream = addressedLocationStream()
    fun apiClient(): BoolCombiner = boolCombiner()
    fun resourceProvider(): MapPointerListener? = mapPointerListener()
  }

  /**
   * One contract covering the request and ride-cancel children.
   */
  interface Builder : ActionableRouter, SynoviaRequestBuilder.Dependencies,
    RideCancelBuilder.RideCancelDependency
  {

    /** The request child's listener, under the name the generated component serves it by. */
    override fun synoviaRequestListener(): SynoviaRequestInteractor.Listener

    override fun listener(): SynoviaRequestInteractor.Listener = synoviaRequestListener()
  }
}

/** The synovia component's (empty) module. */
object SynoviaBuilderModule
