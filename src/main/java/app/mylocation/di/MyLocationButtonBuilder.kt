/*
 * Builds the my-location button. It inflates the view from a layout, creates the interactor and a
 * presenter from the interactor's key, and wires the view to both. It then passes them, with the
 * app component, the dependency and the parent key, to MyLocationButtonComponent and returns the
 * router from its router provider. The component interface lists what the parent must supply: a
 * LocationResultListener and a BoolCombiner.
 */
package app.mylocation.di

import android.view.LayoutInflater
import android.view.ViewGroup

import app.di.BoolCombiner
import f.a.a.a.a.map.MapViewDependencies
import f.a.a.a.a.map.NamedMapViewDependencies
import app.rib.actionable.ActionableRouter
import app.rib.actionable.getIfActive

import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.rider.RiderApplication
import kr.co.talvatix.tada.rider.root.my_location.MyLocationButtonRouter
import kr.co.talvatix.tada.rider.root.my_location.MyLocationButtonView

import com.uber.rib.core.ViewBuilder

class MyLocationButtonBuilder(
  dependency: MyLocationButtonComponent
) : ViewBuilder<MyLocationButtonView, MyLocationButtonRouter, MyLocationButtonBuilder.MyLocationButtonComponent>(dependency) {

  interface ParentDependencies : ActionableRouter

  interface MyLocationButtonComponent : NamedMapViewDependencies {
    val resultListener: LocationResultListener
    fun getRideRequestRouter(): BoolCombiner
  }

  object ParentKey

  override fun inflateView(
    inflater: LayoutInflater,
    group: ViewGroup?
  ): MyLocationButtonView {
    // Passing false returns the view unattached to the group; the cast throws ClassCastException
    // if the layout's root is not a MyLocationButtonView.
    return inflater.inflate(
      R.layout.my_location_button_view,
      group,
      false
    ) as MyLocationButtonView
  }

  fun build(
    parentViewGroup: ViewGroup,
    parentKey: ParentKey
  ): MyLocationButtonRouter {
    val view = createView(parentViewGroup)
    val interactor = MyLocationButtonInteractor()
    // Reading value creates the interactor's key on first access, so the presenter and interactor
    // share one key instance.
    val presenter = MyLocationButtonPresenter(interactor.presenterLazy.value)
    view.presenter = presenter
    view.interactableDelegate = interactor::getIfActive

    val appComponent = RiderApplication.getAppComponent()
    return MyLocationButtonComponent(appComponent, dependency, interactor, presenter, view, parentKey)
        .routerProvider.get()
  }
}
