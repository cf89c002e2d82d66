package kr.co.talvatix.tada.rider.root.main.favorite_place.editor

import app.favorite.editor.FavoritePlaceEditorBuilder.EditorComponent
import app.favorite.editor.FavoritePlaceEditorInteractor
import app.locationeditor.di.LocationEditorBuilder
import app.branero.di.BraneRoBuilder
import app.singleinput.di.SingleInputFormBuilder
import kr.co.talvatix.libs.android.rib.VCNCScreenRouter
import kr.co.talvatix.tada.rider.root.main.route_editor.location_editor.LocationEditorRouter
import kr.co.talvatix.tada.rider.root.main.route_editor.location_map_picker.BraneRoRouter
import lib.ribs.router.holder.RouterHolder

/**
 * Screen router for the favorite-place editor, with interactorLifecycle passed as true to the base
 * router.
 */
internal class FavoritePlaceEditorRouter(
    view: FavoritePlaceEditorView,
    interactor: FavoritePlaceEditorInteractor,
    component: EditorComponent
) : VCNCScreenRouter<FavoritePlaceEditorView, FavoritePlaceEditorInteractor, EditorComponent>(view, interactor, component, interactorLifecycle = true) {

    /**
     * Child builders are created from this router's component.
     */
    private val locationEditorBuilder = LocationEditorBuilder(component)
    private val mapPickerBuilder = BraneRoBuilder(component)

    private val sharedBuilder = SingleInputFormBuilder(component)
    private var locationEditorRouter = RouterHolder<LocationEditorRouter>(null)
    private var braneRoRouter = RouterHolder<BraneRoRouter>(null)

    fun attachLocationEditor(initParams: LocationEditorBuilder.InitParams) {
        // Only one location editor is attached at a time.
        if (locationEditorRouter.a()) return

        // The result is stored in the same field the guard above checks. The editor is built into
        // and attached under view.container.
        locationEditorRouter =
            attachScreen(locationEditorBuilder.createRouter(view.container, initParams), view.container)
    }

}
