/*
 * Builds the favorite-place editor screen. Inflating yields a FavoritePlaceEditorView.
 * createRouter makes the interactor and a presenter from its Presenting object, and gives the view
 * both. It then builds the editor component from the app component, a parent that forwards to this
 * builder's dependency, the init params and an initial data holder. The router comes from that
 * component's routerProvider. InitParams names the place being edited, or null for a new one.
 */
package app.favorite.editor

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.di.BoolCombiner
import app.favoriteplace.list.di.FavoritePlaceItem
import app.rider.main.MainViewBuilder.AddressedLocationStream
import app.locationeditor.di.LocationEditorBuilder
import app.branero.di.BraneRoBuilder
import f.a.a.a.a.map.MapViewDependencies
import app.rib.actionable.ActionableRouter
import app.singleinput.di.SingleInputFormBuilder
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.rider.root.main.favorite_place.editor.FavoritePlaceEditorView
import com.uber.rib.core.ViewBuilder
import app.rx.holders.InitialDataHolder
import kr.co.talvatix.tada.rider.RiderApplication
import kr.co.talvatix.tada.rider.root.main.RouteLocation
import kr.co.talvatix.tada.rider.root.main.favorite_place.editor.FavoritePlaceEditorRouter

class FavoritePlaceEditorBuilder(component: EditorComponent) : ViewBuilder<View, com.uber.rib.core.Router<*, *>, FavoritePlaceEditorBuilder.EditorComponent>(component) {

    override fun inflateView(inflater: LayoutInflater, parentViewGroup: ViewGroup?): View {
        return inflater.inflate(
            R.layout.favorite_place_editor_view,
            parentViewGroup, false
        ) as FavoritePlaceEditorView
    }

    /**
     * Builds the editor for [initParams]: its view, interactor, presenter and component; the
     * caller attaches the router. The location editor starts with one empty slot, the place to pick.
     */
    fun createRouter(parentViewGroup: ViewGroup, initParams: InitParams): FavoritePlaceEditorRouter {
        val view = createView(parentViewGroup) as FavoritePlaceEditorView
        val interactor = FavoritePlaceEditorInteractor()
        val presenter = EditorPresenter(interactor.presenting)
        view.presenter = presenter
        // Unlike the deleter, this lambda returns the interactor directly, with no getIfActive
        // check.
        view.interactableDelegate = { interactor }
        // Kotlin delegation forwards every EditorComponent member to dependency, while the object
        // also satisfies EditorBuilder.ParentComponent.
        val parent = object : EditorBuilder.ParentComponent, EditorComponent by dependency {}
        val component = app.favorite.editor.EditorComponent(
            RiderApplication.appComponent(), parent, interactor, presenter, view, initParams,
            InitialDataHolder(listOf<RouteLocation?>(null)), EditorModule()
        )
        return component.routerProvider.get()
    }

    interface EditorParentComponent : ActionableRouter, LocationEditorBuilder.ParentComponent,
        SingleInputFormBuilder.SingleInputFormComponent, BraneRoBuilder.Dependencies

    interface EditorComponent : MapViewDependencies {
        val router: BoolCombiner
        val listener: AddressedLocationStream
    }

    /**
     * A null placeItem makes the interactor create a new CUSTOM place. A placeItem with a place
     * updates that place by its id.
     */
    data class InitParams(val placeItem: FavoritePlaceItem?) : EditorBuilder.InteractorListener
}
