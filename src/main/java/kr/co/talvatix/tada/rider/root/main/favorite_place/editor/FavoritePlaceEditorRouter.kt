package kr.co.talvatix.tada.rider.root.main.favorite_place.editor

import app.favorite.editor.FavoritePlaceEditorBuilder.EditorParentComponent as EditorComponent
import app.favorite.editor.FavoritePlaceEditorInteractor
import app.locationeditor.di.LocationEditorBuilder
import app.branero.di.BraneRoBuilder
import app.singleinput.di.SingleInputFormBuilder
import kr.co.talvatix.libs.android.rib.VCNCScreenRouter
import kr.co.talvatix.tada.rider.root.main.route_editor.location_editor.LocationEditorRouter
import kr.co.talvatix.tada.rider.root.main.route_editor.location_map_picker.BraneRoRouter
import lib.ribs.router.holder.RouterHolder
import android.view.ViewGroup
import com.uber.rib.core.Router

/**
 * Screen router for the favorite-place editor, with interactorLifecycle passed as true to the base
 * router.
 */
class FavoritePlaceEditorRouter(
    view: FavoritePlaceEditorView,
    interactor: FavoritePlaceEditorInteractor,
    component: EditorComponent
    // Not keepAlive: the editor is pushed as a screen that covers management.
) : VCNCScreenRouter<FavoritePlaceEditorView, FavoritePlaceEditorInteractor, EditorComponent>(view, interactor, component, keepAlive = false) {

    /**
     * Child builders are created from this router's component.
     */
    private val locationEditorBuilder = LocationEditorBuilder(component)
    val mapPickerBuilder = BraneRoBuilder(component)

    val sharedBuilder = SingleInputFormBuilder(component)
    private var locationEditorRouter = RouterHolder<LocationEditorRouter>(null)
    private var braneRoRouter = RouterHolder<BraneRoRouter>(null)

    fun attachLocationEditor(initParams: LocationEditorBuilder.InitParams) {
        // Only one location editor is attached at a time.
        if (locationEditorRouter.isAttached()) return

        // The result is stored in the same field the guard above checks. The editor is built into
        // and attached under view.container.
        locationEditorRouter =
            attachScreen(locationEditorBuilder.createRouter(view.container, initParams), view.container)
    }


    /** The attached location editor and map picker, as the interactor names them. */
    var locationEditorAttachInfo: RouterHolder<LocationEditorRouter> by this::locationEditorRouter
    var braneRoAttachInfo: RouterHolder<BraneRoRouter> by this::braneRoRouter

    /** Where overlays (the name form) go: over the whole editor view. */
    inner class OverlayHost {
        fun getView(): ViewGroup = view
    }

    val overlayHost = OverlayHost()

    /** Attaches [child] with its view put into [container], the editor's own content area. */
    fun <R : Router<*, *>> attachScreen(child: R, container: ViewGroup): RouterHolder<R> =
        attachChild(child, container)

    /** Attaches [child] as an overlay over the editor. */
    fun <R : Router<*, *>> attachChildToHost(child: R, host: OverlayHost): RouterHolder<R> =
        attachChild(child, host.getView())

    /** Detaches [child] and forgets it, so the location editor or map picker can be attached again. */
    fun detachAndForget(child: Router<*, *>) {
        detachChild(child)
        if (locationEditorRouter.router === child) locationEditorRouter = RouterHolder(null)
        if (braneRoRouter.router === child) braneRoRouter = RouterHolder(null)
    }
}
