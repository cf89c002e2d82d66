/*
 * Builds the favorite-place deleter screen. Inflating gives a FavoritePlaceDeleterView.
 * buildRouter creates the interactor and a presenter from the interactor's Presenting object, and
 * hands both to the view. It then assembles a DeleterComponent from the app component, this
 * builder's dependency and these parts, and takes the router from its routerProvider. The view
 * reaches the interactor only through an InteractorFunction, not through a direct reference.
 */
package app.favorite.deleter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.di.BoolCombiner
import app.favoriteplace.list.di.FavoritePlaceListBuilder
import app.rider.main.MainViewBuilder.AddressedLocationStream
import f.a.a.a.a.map.MapViewDependencies
import app.rib.actionable.ActionableRouter
import kr.co.talvatix.tada.rider.RiderApplication
import kr.co.talvatix.tada.rider.root.main.favorite_place.deleter.FavoritePlaceDeleterRouter
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.rider.root.main.favorite_place.deleter.FavoritePlaceDeleterView
import com.uber.rib.core.ViewBuilder

class FavoritePlaceDeleterBuilder(component: DeleterComponent) : ViewBuilder<View, com.uber.rib.core.Router<*, *>, FavoritePlaceDeleterBuilder.DeleterComponent>(component) {

    override fun inflateView(inflater: LayoutInflater, parentViewGroup: ViewGroup?): View {
        // The cast fails as soon as the view is inflated if the layout's root is not a
        // FavoritePlaceDeleterView.
        return inflater.inflate(
            R.layout.favorite_place_deleter_view,
            parentViewGroup, false
        ) as FavoritePlaceDeleterView
    }

    /** The view gets its presenter and delegate before the component is built; the router injects the interactor. */
    fun buildRouter(parentViewGroup: ViewGroup): FavoritePlaceDeleterRouter {
        // createView calls inflateView above, so this cast holds whenever inflation succeeded.
        val view = createView(parentViewGroup) as FavoritePlaceDeleterView
        val interactor = FavoritePlaceDeleterInteractor()
        val presenter = DeleterPresenter(interactor.presenting)
        view.presenter = presenter
        // Each time the view invokes this delegate, it gets the interactor through getIfActive
        // rather than holding it.
        view.interactableDelegate = InteractorFunction(interactor)
        // The interactor fills two constructor slots. The presenter and view must already be
        // linked here, because the component only produces the router.
        return DeleterComponent(RiderApplication.appComponent(), dependency, interactor, presenter, view, interactor, DeleterHolder)
            .routerProvider.get()
    }

    interface ParentComponent : ActionableRouter, FavoritePlaceListBuilder.Component

    interface DeleterComponent : MapViewDependencies {
        fun getRouter(): BoolCombiner
        fun getListener(): AddressedLocationStream
    }

    object DeleterHolder
}
