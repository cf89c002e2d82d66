package app.home

import android.view.LayoutInflater
import android.view.ViewGroup
import app.di.BoolCombiner
import app.home.HomeListener
import f.a.a.a.a.map.MapViewDependencies
import app.map.overlay.MapPointerListener
import app.menu.button.MenuButtonBuilder
import app.mylocation.di.MyLocationButtonBuilder
import app.rib.actionable.ActionableRouter
import app.rider.main.MainInteractor.DrawerController
import app.rider.main.FlagState
import app.rider.main.MainInteractor.TripCountState
import com.uber.rib.core.ViewBuilder
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.model.AddressedLocation
import kr.co.talvatix.tada.rider.root.main.home.HomeView

class HomeViewBuilder(dependencies: HomeDependencies) : ViewBuilder<HomeView, HomeRouter, HomeViewBuilder.HomeDependencies>(dependencies) {

	override fun inflateView(inflater: LayoutInflater, container: ViewGroup?): HomeView {
		// Inflated without attaching to the container; the layout root must be a HomeView or the
		// cast throws.
		return inflater.inflate(R.layout.home_view, container, false) as HomeView
	}


	/**
	 * What the parent scope must supply for the home screen, on top of the map view dependencies.
	 */
	interface HomeDependencies : MapViewDependencies {
		fun getTripCountState(): TripCountState
		fun getFlagState(): FlagState
		fun getBoolCombiner(): BoolCombiner
		fun getMapPointerListener(): MapPointerListener
		fun getDrawerController(): DrawerController
		fun getHomeListener(): HomeListener
	}

	interface HomeBuilderComponent: ActionableRouter,
		MenuButtonBuilder.Parent,
		MyLocationButtonBuilder.MyLocationButtonComponent,
		MapViewDependencies

	/**
	 * myLocation may be null, so users of InitParams must handle a missing location.
	 */
	data class InitParams(val myLocation: AddressedLocation?, val firstAttach: Boolean)

}
