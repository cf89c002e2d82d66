/*
 * Builds the home RIB. It inflates the home layout, creates the interactor and its time formatter,
 * and hands both, with the view, to a HomeComponent. The router then comes from that component.
 * The view reaches the interactor only through a lambda that calls getIfActive on each use.
 * Parent-supplied objects come through HomeDependencies, and InitParams carries the start location
 * and the first-attach flag.
 */
package app.home

import android.view.LayoutInflater
import android.view.ViewGroup
import app.di.BoolCombiner
import app.home.HomeInteractor.HomeListener
import f.a.a.a.a.map.MapViewDependencies
import app.map.overlay.MapPointerListener
import app.menu.button.MenuButtonBuilder
import app.mylocation.di.MyLocationButtonBuilder
import app.rib.actionable.ActionableRouter
import app.rib.actionable.getIfActive
import app.rider.main.MainInteractor.DrawerController
import app.rider.main.MainInteractor.InteractorTripHolder
import app.rider.main.MainInteractor.TripCountState
import com.uber.rib.core.ViewBuilder
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.rider.RiderApplication
import kr.co.talvatix.tada.model.AddressedLocation
import kr.co.talvatix.tada.rider.root.main.home.HomeRouter
import kr.co.talvatix.tada.rider.root.main.home.HomeView

class HomeViewBuilder(dependencies: HomeDependencies) : ViewBuilder<HomeView, HomeRouter, HomeViewBuilder.HomeDependencies>(dependencies) {

	override fun inflateView(inflater: LayoutInflater, container: ViewGroup?): HomeView {
		// attachToRoot is false, so the caller attaches the view; the cast throws if the layout's
		// root is not a HomeView.
		return inflater.inflate(R.layout.home_view, container, false) as HomeView
	}

	/**
	 * Builds the home RIB inside parentViewGroup; the component injects the interactor when the
	 * router is created.
	 */
	fun build(parentViewGroup: ViewGroup, initParams: InitParams): HomeRouter {
		val view = createView(parentViewGroup)
		val interactor = HomeInteractor()
		val presenter = TimeFormatter(interactor.presenting)
		view.presenter = presenter
		// Evaluated on every call, so the view sees the interactor's state at that moment rather
		// than a result captured at build time.
		view.interactableDelegate = { interactor.getIfActive() }

		val component = HomeComponent(RiderApplication.getAppComponent(), dependency, interactor, presenter, view, initParams)
		component.injectPresenter(presenter)
		view.resourceProvider = RiderApplication.getAppComponent().rideTypeIconMapper
		return component.routerProvider.get()
	}


	/**
	 * Objects the parent scope must supply beyond the map dependencies: trip count state, trip
	 * holder, ride request combiner, map pointer listener, drawer controller and home listener.
	 */
	interface HomeDependencies : MapViewDependencies {
		fun getTripCountState(): TripCountState
		fun getInteractorTripHolder(): InteractorTripHolder
		fun getRideRequestRouter(): BoolCombiner
		fun getMapPointerListener(): MapPointerListener
		fun getMenuController(): DrawerController
		fun getListener(): HomeListener
	}

	interface HomeBuilderComponent: ActionableRouter,
		MenuButtonBuilder.Dependencies,
		MyLocationButtonBuilder.MyLocationButtonComponent,
		MapViewDependencies

	data class InitParams(val myLocation: AddressedLocation?, val firstAttach: Boolean)

}
