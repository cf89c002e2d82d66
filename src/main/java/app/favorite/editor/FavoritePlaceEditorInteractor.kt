/*
 * Drives the favorite-place editor flow. On activation it binds the map to the view's detach
 * lifecycle and attaches a location editor. Choosing a location swaps the location editor for a
 * map picker. Confirming on the picker stores the location, then either saves at once or first
 * opens a name form whose submission saves. Saving updates the existing place or creates a new
 * one, and closes the router on success. The callbacks share location and placeName. The lateinit
 * fields must be injected before activation.
 */
package app.favorite.editor

import android.content.Context
import app.locationeditor.di.LocationEditorBuilder
import app.locationeditor.di.LocationEditorPresenter
import app.branero.di.BraneRoBuilder
import app.branero.di.BraneRoInteractor
import app.map.overlay.MapLifecycleBinder
import app.rib.interactor.RibInteractor
import app.rider.api.ApiErrorHandler
import app.rider.api.RiderRepository
import app.rx.actions.subscribeWithHandler
import app.singleinput.di.SingleInputFormListener
import app.singleinput.di.SingleInputFormParams
import app.util.observeOnMainSingleUi
import app.util.subscribeOnIoSingle
import app.util.toStringValue
import app.util.untilInactiveSingle
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.model.AddressedLocation
import kr.co.talvatix.tada.model.FavoritePlaceDTO
import kr.co.talvatix.tada.model.server.UserCreateFavoritePlaceParams
import kr.co.talvatix.tada.model.server.UserUpdateFavoritePlaceParams
import kr.co.talvatix.tada.rider.map.RiderMapView
import kr.co.talvatix.tada.rider.root.main.RouteLocation
import kr.co.talvatix.tada.rider.root.main.favorite_place.editor.FavoritePlaceEditorRouter
import kr.co.talvatix.tada.rider.root.main.favorite_place.editor.FavoritePlaceEditorView
import com.uber.rib.core.Bundle

class FavoritePlaceEditorInteractor : RibInteractor<EditorPresenter, FavoritePlaceEditorRouter>(), EditorMarker {

    lateinit var mapViewManager: MapLifecycleBinder

    lateinit var context: Context

    /**
     * Lazy, so the router's view is read on first use, after the router exists. The cast requires
     * a FavoritePlaceEditorView.
     */
    val mapView: RiderMapView by lazy {
        val router = this.router
        (router.view as FavoritePlaceEditorView).mapView
    }

    lateinit var apiController: RiderRepository
    lateinit var apiOnError: ApiErrorHandler

    val presenting by lazy {
        Presenting()
    }

    lateinit var initParams: FavoritePlaceEditorBuilder.InitParams
    /**
     * Stays null unless the name form is submitted, so places saved straight from the picker send
     * no name.
     */
    var placeName: String? = null
    /**
     * Set only by onLocationConfirmed; saveFavoritePlace requires it to be non-null.
     */
    var location: AddressedLocation? = null

    override fun didBecomeActive(bundle: Bundle?) {
        super.didBecomeActive(bundle)
        // The map's lifecycle is tied to the view's detach subject, and hide() exposes it only as
        // an Observable.
        mapViewManager.bind(
            mapView,
            (router.view as FavoritePlaceEditorView).viewDetachLifecycleProvider.viewDetachLifecycleSubject.hide(),
            this
        )
        // These are the same params onDismiss uses to reopen the location editor, so both paths
        // start the flow identically.
        router.attachLocationEditor(LocationEditorBuilder.InitParams(0, null, isFavorite = true))
    }

    inner class MapPickerCallback : app.branero.di.MapPickerListener {
        override fun onLocationConfirmed(location: RouteLocation?) {
            // A null RouteLocation leaves this null, and a later saveFavoritePlace then fails its
            // checkNotNull.
            this@FavoritePlaceEditorInteractor.location = location?.location
            val placeItem = initParams.placeItem
            // Only custom places are asked for a name before saving
            if (placeItem != null && placeItem.type != FavoritePlaceDTO.Type.CUSTOM) {
                // For example, an existing place of a non-CUSTOM type is saved immediately, with
                // placeName still null.
                saveFavoritePlace()
            } else {
                val router = this@FavoritePlaceEditorInteractor.router
                // The name form opens in the overlay host, prefilled with the current place's
                // name. For a new place there is nothing to prefill. Submitting it reaches
                // NameInputListener.
                router.attachChildToHost(
                    router.sharedBuilder.build(
                        router.overlayHost.getView(),
                        SingleInputFormParams(
                            title = context.getString(R.string.favorite_place_name_form_title),
                            description = context.getString(R.string.favorite_place_name_form_description),
                            hint = context.getString(R.string.favorite_place_name_form_placeholder),
                            prefilledText = placeItem?.place?.name,
                            buttonText = context.getString(R.string.common_confirm)
                        )
                    ), router.overlayHost
                )
            }
        }

        /**
         * Going back from the picker detaches it if attached and reattaches a fresh location
         * editor, which returns the flow to its first step.
         */
        override fun onDismiss() {
            val router = this@FavoritePlaceEditorInteractor.router
            router.braneRoAttachInfo.router?.let { router.detachAndForget(it) }
            router.attachLocationEditor(LocationEditorBuilder.InitParams(0, null, isFavorite = true))
        }

    }

    inner class LocationEditorCallback : app.locationeditor.di.LocationEditorListener {
        override fun onLocationSelected(location: RouteLocation?, stopId: Int) {
            val router = this@FavoritePlaceEditorInteractor.router
            val params = BraneRoBuilder.InitParams(
                location,
                context.getString(R.string.common_ok),
                null
            )
            // The picker is attached only if it is not attached already, so a repeated selection
            // does not stack a second one. In that case params goes unused.
            if (!router.braneRoAttachInfo.isAttached()) {
                router.braneRoAttachInfo = router.attachChildView(
                    router.mapPickerBuilder.build(
                        router.view.getContainer(),
                        params
                    ), router.view.getContainer()
                )
            }
            val currentRouter = router
            // The location editor is detached after the picker is in place, leaving only the
            // picker on screen.
            currentRouter.locationEditorAttachInfo.router?.let { currentRouter.detachAndForget(it) }
        }

        override fun onBackPressed() {
            // Back from the location editor closes the whole editor without saving.
            router.close()
        }
    }

    inner class NameInputListener : SingleInputFormListener {
        override fun onTextSubmitted(text: String?) {
            // A null text passes through as a null name, since toStringValue is applied only to
            // non-null values.
            placeName = text
            saveFavoritePlace()
        }
    }

    fun saveFavoritePlace() {
        val placeItem = initParams.placeItem
        // Throws IllegalStateException if no location was confirmed on the picker.
        val location = checkNotNull(this.location)
        // An existing place is updated, otherwise a new one is created
        if (placeItem?.place != null) {
            // Updates by the existing place's id, sending the new name, if any, and the new
            // location.
            apiController.api.updateFavoritePlace(
                UserUpdateFavoritePlaceParams(
                    placeItem.place.id, placeName?.toStringValue(),
                    location
                )
            ).subscribeOnIoSingle()
                .observeOnMainSingleUi()
                .withProgress(true)
                .untilInactiveSingle(this)
                .subscribeWithHandler(apiOnError) {
                    val router = this.router
                    router.close()
                }
        } else {
            apiController.api.createFavoritePlace(
                UserCreateFavoritePlaceParams(
                    placeItem?.type ?: FavoritePlaceDTO.Type.CUSTOM, name = placeName?.toStringValue(),
                    location
                )
            ).subscribeOnIoSingle()
                .observeOnMainSingleUi()
                .withProgress(true)
                .untilInactiveSingle(this)
                .subscribeWithHandler(apiOnError) {
                    val router = this.router
                    router.close()
                }

        }
    }

    /**
     * Has no members; it exists so the presenter can be built from it.
     */
    class Presenting
}
