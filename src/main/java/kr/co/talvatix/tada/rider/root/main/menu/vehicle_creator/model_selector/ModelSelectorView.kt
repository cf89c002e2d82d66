/*
 * A list screen for picking a model: a RecyclerView fed by ModelSelectorAdapter shows the models
 * the presenter emits, and selections from the adapter go to ModelSelectedHandler. Setup is split
 * in two. onFinishInflate does the registry call and the status-bar padding, and detach wires the
 * list, the toolbar button and the streams. Both return early in the layout editor preview.
 * presenter and interactableDelegate are lateinit and must be set before detach runs, or Kotlin
 * throws UninitializedPropertyAccessException.
 */
package kr.co.talvatix.tada.rider.root.main.menu.vehicle_creator.model_selector

import app.util.observeOnMain
import app.util.untilDetach
import app.util.viewPropertyFromFactory
import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.client.android.common.rx.extensions.subscribeScoped
import app.core.ListenerRegistry
import app.rib.actionable.Detachable
import f.a.a.a.a.a.a.g2.r.modelselector.ModelSelectedHandler
import f.a.a.a.a.a.a.g2.r.modelselector.ModelSelectorAdapter
import f.a.a.a.a.a.a.g2.r.modelselector.ModelSelectorClickListener
import f.a.a.a.a.a.a.g2.r.modelselector.ModelSelectorInteractable
import f.a.a.a.a.a.a.g2.r.modelselector.ModelSelectorPresenting
import f.a.a.a.a.a.a.g2.r.modelselector.ModelsLoadedHandler
import app.util.addPaddingForStatusBar
import io.reactivex.rxjava3.kotlin.subscribeBy
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.widget.TadaLinearLayout
import kr.co.talvatix.tada.widget.TadaToolbar

class ModelSelectorView(context: Context, attrs: AttributeSet?) : TadaLinearLayout(context, attrs), Detachable {
    lateinit var presenter: ModelSelectorPresenting

    lateinit var interactableDelegate: () -> ModelSelectorInteractable

    /**
     * Calls the delegate on every read, so it gives whatever the delegate returns at that moment
     * rather than a cached value.
     */
    val interactable: ModelSelectorInteractable get() = interactableDelegate()

    // child views looked up by id
    private val toolbar: TadaToolbar by viewPropertyFromFactory(R.id.toolbar)
    private val recyclerView: RecyclerView by viewPropertyFromFactory(R.id.recycler_view)

    /**
     * Created with the view, so it already exists when detach attaches it to the RecyclerView and
     * subscribes to its selectEventRelay.
     */
    val adapter = ModelSelectorAdapter()

    override fun onFinishInflate() {
        super.onFinishInflate()

        if (isInEditMode) {
            return
        }

        ListenerRegistry.initializeIfListenerExists(this)

        addPaddingForStatusBar()
    }

    override fun detach() {
        if (isInEditMode) {
            return
        }

        // Each stream below is cut off by untilDetach(this). distinctUntilChanged stops a model
        // list that equals the previous one from reaching ModelsLoadedHandler again.
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter

        // models are observed on the main thread
        presenter.presenting.models.distinctUntilChanged().observeOnMain().untilDetach(this)
            .subscribeScoped(onNext = ModelsLoadedHandler(this))

        toolbar.navigateUpButton
            ?.setOnClickListener(ModelSelectorClickListener(this))

        // hide() exposes the relay only as an Observable, so code subscribing here cannot push
        // events into it.
        adapter.selectEventRelay.hide()
            .untilDetach(this)
            .subscribeBy(onNext = ModelSelectedHandler(this))
    }
}
