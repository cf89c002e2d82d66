/*
 * Assembles the favorite place list screen. It inflates the view, creates the interactor and a
 * presenter that shares the interactor's state, and connects both to the view. All of this goes
 * into a component that injects the presenter and supplies the router. The steps in `buildRouter`
 * run in order: the view and interactor must exist before the component is built from them.
 */
package app.favoriteplace.list.di

import android.view.LayoutInflater
import android.view.ViewGroup
import app.di.BoolCombiner
import app.favorite.editor.FavoritePlaceEditorBuilder
import app.rider.main.MainViewBuilder.AddressedLocationStream
import app.rib.actionable.ActionableRouter
import app.rib.actionable.getIfActive
import f.a.a.a.a.map.MapViewDependencies
import f.a.a.a.a.map.NamedMapViewDependencies
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.rider.RiderApplication
import kr.co.talvatix.tada.rider.root.main.favorite_place.list.FavoritePlaceListRouter
import kr.co.talvatix.tada.rider.root.main.favorite_place.list.FavoritePlaceListView
import com.uber.rib.core.ViewBuilder

class FavoritePlaceListBuilder(component: Component) : ViewBuilder<FavoritePlaceListView, FavoritePlaceListRouter, FavoritePlaceListBuilder.Component>(component) {

    override fun inflateView(inflater: LayoutInflater,
                            parent: ViewGroup?
    ): FavoritePlaceListView {
        return inflater.inflate(R.layout.favorite_place_list_view, parent, false) as FavoritePlaceListView
    }

    fun buildRouter(parentViewGroup: ViewGroup, params: InitParams?
    ): FavoritePlaceListRouter {
        val view = createView(parentViewGroup)
        val interactor = FavoritePlaceListInteractor()
        // Passing interactor.presenting forces its lazy creation, so the presenter and interactor
        // hold the same PresentingState and favoritePlaces subject.
        val presenter = ManagementParams(interactor.presenting)
        view.presenter = presenter
        // The view reaches the interactor only through getIfActive, never as a direct reference.
        view.interactableDelegate = interactor::getIfActive
        val listComponent = FavoritePlaceListComponentImpl(
                RiderApplication.ComponentAccessor.getAppComponent(), dependency, interactor, presenter, view,
                params, this)
        // The presenter is injected before the router is taken from the component.
        listComponent.inject(presenter)
        return listComponent
                .routerProvider
                .get()
    }

    /**
     * Carries the list style and may be null when passed to buildRouter.
     */
    data class InitParams
    constructor(val style: FavoritePlaceListInteractor.Style)

    interface Component : NamedMapViewDependencies {

        fun getRouter(): BoolCombiner

        fun getListener(): AddressedLocationStream

    }

    interface ListDependencies :
            ActionableRouter,
            FavoritePlaceEditorBuilder.EditorComponent

}
