/*
 * Hosts the favorite-place editor as a frame layout that exposes its map and content container,
 * and registers itself with ListenerRegistry once inflated outside edit mode. presenter and
 * interactableDelegate are assigned from outside after construction, and interactable calls the
 * delegate on every read, so it fails if read before assignment. The view keeps one
 * DetachLifecycle instance and returns it as its detach lifecycle provider.
 */
package kr.co.talvatix.tada.rider.root.main.favorite_place.editor

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import app.core.ListenerRegistry
import app.favorite.editor.EditorMarker
import app.favorite.editor.EditorPresenter
import app.rib.actionable.Detachable
import app.rib.detach.DetachLifecycle
import app.rib.detach.DetachLifecycleOwner
import app.util.viewPropertyFromFactory
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.rider.map.RiderMapView
import kr.co.talvatix.tada.widget.TadaFrameLayout

class FavoritePlaceEditorView(context: Context, attrs: AttributeSet?) :
    TadaFrameLayout(context, attrs),
    Detachable,
    DetachLifecycleOwner {

    lateinit var presenter: EditorPresenter

    lateinit var interactableDelegate: () -> EditorMarker
    val interactable: EditorMarker
        get() = interactableDelegate()

    private val viewDetachLifecycle = DetachLifecycle()

    val mapView: RiderMapView by viewPropertyFromFactory(R.id.map)

    /**
     * JvmName renames this property's getter so that it does not clash on the JVM with the
     * explicit getContainer() function below.
     */
    @get:JvmName("containerView")
    val container: ViewGroup by viewPropertyFromFactory(R.id.container)

    /** The content area, in the getter form the editor's interactor calls. */
    fun getContainer(): ViewGroup = container

    override fun onFinishInflate() {
        super.onFinishInflate()
        if (isInEditMode) return
        ListenerRegistry.notify(this)
    }

    override fun detach() {
    }

    override val viewDetachLifecycleProvider: DetachLifecycle get() {
        return viewDetachLifecycle
    }
}
