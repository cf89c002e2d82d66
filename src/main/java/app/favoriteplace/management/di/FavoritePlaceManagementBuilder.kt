/*
 * Inflates the favorite place management screen and wires it to a new interactor, a presenter
 * holder and a generated component that yields the router. build creates the view under the
 * parent, wraps the interactor's lazily created presenting state in a PresentingHolder for the
 * view, hands the view a reference to the interactor, then builds the component from the app
 * component, the parent dependencies, the interactor, presenter, view, Holder and this builder.
 * Parents must supply named map view dependencies, a BoolCombiner and an addressed location
 * stream.
 */
package app.favoriteplace.management.di

import android.view.LayoutInflater
import android.view.ViewGroup
import app.di.BoolCombiner
import app.favorite.deleter.FavoritePlaceDeleterBuilder
import app.favoriteplace.list.di.FavoritePlaceListBuilder
import app.rib.actionable.ActionableRouter
import app.rider.main.MainViewBuilder
import f.a.a.a.a.map.MapViewDependencies
import f.a.a.a.a.map.NamedMapViewDependencies
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.rider.RiderApplication
import kr.co.talvatix.tada.rider.root.main.favorite_place.management.FavoritePlaceManagementRouter
import kr.co.talvatix.tada.rider.root.main.favorite_place.management.FavoritePlaceManagementView
import com.uber.rib.core.ViewBuilder

class FavoritePlaceManagementBuilder(
    dependency: FavoritePlaceManagementBuilder.ParentDependencies
) : ViewBuilder<FavoritePlaceManagementView, com.uber.rib.core.Router<*, *>, FavoritePlaceManagementBuilder.ParentDependencies>(dependency) {

    /**
     * Inflated with attachToRoot false, so the caller adds the view itself; the layout root must
     * be a FavoritePlaceManagementView or the cast throws.
     */
    override fun inflateView(inflater: LayoutInflater, container: ViewGroup?): FavoritePlaceManagementView =
        inflater.inflate(R.layout.favorite_place_management_view, container, false)
            as FavoritePlaceManagementView

    /** The view gets its presenter and delegate before the component is built; the router injects the interactor. */
    fun build(parentViewGroup: ViewGroup): FavoritePlaceManagementRouter {
        val view = createView(parentViewGroup)
        val interactor = FavoritePlaceManagementInteractor()
        val presenter = PresentingHolder(interactor.presentingLazy.value)
        view.presenter = presenter
        // The view reaches the interactor only through this reference, which goes through
        // getIfActive on each call.
        view.interactableDelegate = IfActiveReference(interactor)
        return FavoritePlaceManagementComponentImpl(
            RiderApplication.appComponent(), dependency, interactor, presenter, view, Holder, this
        ).routerProvider.get()
    }

    interface ParentDependencies : NamedMapViewDependencies {
        fun getPresenterDependency(): BoolCombiner
        fun getFlowDependency(): MainViewBuilder.AddressedLocationStream
    }

    /**
     * One component type serves as the actionable router and as the component for both the list
     * and deleter child builders.
     */
    interface ManagementComponent :
        ActionableRouter,
        FavoritePlaceListBuilder.Component,
        FavoritePlaceDeleterBuilder.DeleterComponent

    object Holder
}
