/*
 * Shows a list of areas in a RecyclerView and sends toolbar back presses and area picks to an
 * AreaSelectorView obtained through a delegate. Inflation connects the list to its adapter.
 * detach() then copies the presenter's areas into the adapter and subscribes to the adapter's
 * selection stream. Because both fields are lateinit, presenter and interactableDelegate must be
 * set before detach() runs.
 */
package kr.co.talvatix.tada.rider.root.main.menu.vehicle_creator.area_selector

import android.content.Context
import android.util.AttributeSet

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.util.addPaddingForStatusBar
import app.util.bindView
import app.util.untilDetachObservable

import app.core.ListenerRegistry
import app.rib.actionable.Detachable
import io.reactivex.rxjava3.kotlin.subscribeBy

import f.a.a.a.a.a.a.g2.vehiclecreator.areaselector.AreaSelectorAdapter
import f.a.a.a.a.a.a.g2.vehiclecreator.areaselector.AreaSelectorState
import f.a.a.a.a.a.a.g2.vehiclecreator.areaselector.AreaSelectorView
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.widget.TadaLinearLayout
import kr.co.talvatix.tada.widget.TadaToolbar

class VehicleAreaSelectorView(
    context: Context, attrs: AttributeSet?
) : TadaLinearLayout(context, attrs), Detachable {

    lateinit var presenter: AreaSelectorState

    /**
     * The delegate is called again on every event, so the target can change between events; a null
     * result quietly drops that event.
     */
    lateinit var interactableDelegate: () -> AreaSelectorView?

    val interactable: AreaSelectorView? get() = interactableDelegate()

    private val toolbar: TadaToolbar by bindView(R.id.toolbar)
    private val recyclerView: RecyclerView by bindView(R.id.recycler_view)

    val adapter = AreaSelectorAdapter()

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Returns early in a layout editor preview, so no listeners are notified and no adapter is
        // set there.
        if (isInEditMode) {
            return
        }
        ListenerRegistry.notifyListeners(this)
        addPaddingForStatusBar()

        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter
    }

    // Binds the presenter's areas to the list and forwards the view's events to the interactable.
    override fun detach() {
        if (isInEditMode) {
            return
        }
        // The areas are copied once per detach() call, and notifyDataSetChanged redraws the whole
        // list because no narrower change range is known.
        adapter.areas = presenter.presenting.areas
        adapter.notifyDataSetChanged()

        toolbar.navigateUpButton?.setOnClickListener {
            interactable?.onDismiss()
        }

        // hide() exposes the subject only as an Observable, and untilDetachObservable(this) ties
        // the subscription to this view.
        adapter.selectionSubject.hide()
            .untilDetachObservable(this)
            .subscribeBy { interactable?.onAreaSelected(it) }
    }
}
