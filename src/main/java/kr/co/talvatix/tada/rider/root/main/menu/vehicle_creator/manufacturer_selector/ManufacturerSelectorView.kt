/*
 * Lists manufacturers in a RecyclerView that follows the presenter's manufacturers stream. Toolbar
 * back presses, manufacturer picks and custom selection events go to handler objects built around
 * this view. Inflation only registers the view and pads it for the status bar. detach() installs
 * the adapter and opens every subscription, each bounded by untilDetachObservable(this). presenter
 * is lateinit and must be set before detach() runs.
 */
package kr.co.talvatix.tada.rider.root.main.menu.vehicle_creator.manufacturer_selector

import android.content.Context
import android.util.AttributeSet

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.util.addPaddingForStatusBar
import app.util.bindView
import app.util.observeOnMain
import app.util.untilDetachObservable

import app.core.ListenerRegistry
import app.rib.actionable.Detachable
import f.a.a.a.a.a.a.g2.vehiclecreator.manufacturerselector.ManufacturerSelectorAdapter
import f.a.a.a.a.a.a.g2.vehiclecreator.manufacturerselector.ManufacturerSelectorInteractable
import f.a.a.a.a.a.a.g2.vehiclecreator.manufacturerselector.ManufacturerSelectorPresenting
import io.reactivex.rxjava3.kotlin.subscribeBy

import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.widget.TadaLinearLayout
import kr.co.talvatix.tada.widget.TadaToolbar

class ManufacturerSelectorView(
    context: Context,
    attrs: AttributeSet?
) : TadaLinearLayout(context, attrs), Detachable {

    lateinit var presenter: ManufacturerSelectorPresenting

    /**
     * The delegate is evaluated on each read of interactable, so a null result at event time means
     * there is no target.
     */
    lateinit var interactableDelegate: () -> ManufacturerSelectorInteractable?
    val interactable: ManufacturerSelectorInteractable? get() = interactableDelegate()

    private val toolbar: TadaToolbar by bindView(R.id.toolbar)
    private val recyclerView: RecyclerView by bindView(R.id.recycler_view)

    val adapter = ManufacturerSelectorAdapter()

    override fun onFinishInflate() {
        super.onFinishInflate()
        // In a layout editor preview the method returns early, so the registry is not notified and
        // no padding is added.
        if (isInEditMode) {
            return
        }
        ListenerRegistry.notifyListeners(this)
        addPaddingForStatusBar()
    }

    // Binds the presenter's manufacturers to the list and forwards the view's events.
    override fun detach() {
        if (isInEditMode) {
            return
        }

        // The layout manager and adapter are set here rather than at inflation, so each detach()
        // call replaces them with a fresh LinearLayoutManager.
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter

        presenter.manufacturers
            .observeOnMain()
            .untilDetachObservable(this)
            .subscribeBy(onNext = ManufacturerListObserver(this))

        // navigateUpButton may be null, in which case no back handler is installed.
        toolbar.navigateUpButton?.setOnClickListener(ManufacturerSelectorClickListener(this))

        // Both adapter relays are hidden behind plain Observables, and each subscription ends with
        // this view's detach lifetime.
        adapter.selectEventRelay.hide()
            .untilDetachObservable(this)
            .subscribeBy(onNext = ManufacturerTextChangeHandler(this))

        adapter.selectCustomEventRelay.hide()
            .untilDetachObservable(this)
            .subscribeBy(onNext = ManufacturerCustomFormHandler(this))
    }
}
