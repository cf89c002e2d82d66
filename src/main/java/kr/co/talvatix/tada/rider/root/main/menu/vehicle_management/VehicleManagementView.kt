/*
 * A vehicle list screen: VehicleListAdapter shows the vehicles the presenter emits through
 * VehicleItemsBinder. Its vehicle clicks go to DeleteConfirmHandler and its add clicks go to
 * CreatorOpenHandler. onFinishInflate does the registry call, the padding and the RecyclerView
 * setup, while detach subscribes the streams and sets the toolbar listener. Both skip everything
 * in the layout editor preview. presenter and interactableDelegate are lateinit and must be
 * assigned before detach, which reads presenter.
 */
package kr.co.talvatix.tada.rider.root.main.menu.vehicle_management

import app.util.observeOnMain
import app.util.untilDetach
import app.util.viewPropertyFromFactory
import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.rxjava3.kotlin.subscribeBy
import app.core.ListenerRegistry
import app.rib.actionable.Detachable
import f.a.a.a.a.a.a.g2.vehiclemanagement.AddClickListener
import f.a.a.a.a.a.a.g2.vehiclemanagement.CreatorOpenHandler
import f.a.a.a.a.a.a.g2.vehiclemanagement.DeleteConfirmHandler
import f.a.a.a.a.a.a.g2.vehiclemanagement.VehicleItemsBinder
import f.a.a.a.a.a.a.g2.vehiclemanagement.VehicleListAdapter
import f.a.a.a.a.a.a.g2.vehiclemanagement.VehicleListHolder
import f.a.a.a.a.a.a.g2.vehiclemanagement.VehicleManagementActions
import app.util.addPaddingForStatusBar
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.widget.TadaLinearLayout
import kr.co.talvatix.tada.widget.TadaToolbar

class VehicleManagementView(
    context: Context,
    attrs: AttributeSet?
) : TadaLinearLayout(context, attrs), Detachable {
    lateinit var presenter: VehicleListHolder

    lateinit var interactableDelegate: () -> VehicleManagementActions

    /**
     * Evaluates the delegate again on each access instead of caching its result.
     */
    val interactable: VehicleManagementActions get() = interactableDelegate()

    // child views looked up by id
    private val toolbar: TadaToolbar by viewPropertyFromFactory(R.id.toolbar)
    private val recyclerView: RecyclerView by viewPropertyFromFactory(R.id.recycler_view)
    val adapter = VehicleListAdapter()

    override fun onFinishInflate() {
        super.onFinishInflate()

        if (isInEditMode) {
            return
        }

        ListenerRegistry.notifyListeners(this)

        addPaddingForStatusBar()

        // The RecyclerView is configured once at inflation, so the adapter is in place before
        // detach starts feeding it vehicles.
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter
    }

    override fun detach() {
        // Every subscription below is bounded by untilDetach(this). Each stream is taken through
        // hide(), so the presenter's and adapter's sources are only observed here, never pushed
        // to.
        if (isInEditMode) {
            return
        }

        // vehicles are observed on the main thread
        presenter.presenting.vehicles.hide().observeOnMain().untilDetach(this)
            .subscribeBy(onNext = VehicleItemsBinder(this))

        toolbar.navigateUpButton?.setOnClickListener(AddClickListener(this))

        adapter.vehicleClicks.hide().untilDetach(this)
            .subscribeBy(onNext = DeleteConfirmHandler(this))

        // Add clicks come from the same adapter as vehicle clicks but go to a separate handler,
        // CreatorOpenHandler.
        adapter.addClicks.hide().untilDetach(this)
            .subscribeBy(onNext = CreatorOpenHandler(this))
    }
}
