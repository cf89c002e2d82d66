/*
 * Shows the rider's past rides as a paged list and forwards back and ride clicks to a presenter.
 * All wiring happens in detach(), which sets up the RecyclerView, turns the Paging flow into an Rx
 * Observable, adds date separators, and submits each page set to one shared adapter until the view
 * detaches. The presenter is looked up through interactableDelegate on every click. formatRideDate
 * supplies the localized date text for the separators.
 */
package kr.co.talvatix.tada.rider.root.main.menu.ride_history

import android.content.Context
import android.util.AttributeSet
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.insertSeparators
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.ListenerRegistry
import app.client.core.common.android.lifecycle.toLifecycleOwner
import app.rib.actionable.Detachable
import io.reactivex.rxjava3.kotlin.subscribeBy
import app.rider.api.RiderSettings
import app.ridehistory.di.RideHistoryAdapter
import app.ridehistory.di.LocationChangeCollector
import app.ridehistory.di.RideHistoryDataSourceFactory
import app.ridehistory.di.RideHistoryPresenter
import app.ridehistory.di.RideHistoryPresentingHolder
import app.util.addPaddingForStatusBar
import app.util.formatTimeMillis
import app.util.observeOnMain
import app.util.toSharedFlow
import app.util.untilDetachObservable
import app.util.viewLazy
import autodispose2.android.ViewScopeProvider
import io.reactivex.rxjava3.core.Observable
import kotlinx.coroutines.reactive.asPublisher
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.model.UserCompactRideDTO
import kr.co.talvatix.tada.widget.TadaConstraintLayout
import kr.co.talvatix.tada.widget.TadaToolbar
import org.threeten.bp.format.DateTimeFormatter

class RideHistoryView(context: Context, attrs: AttributeSet?) : TadaConstraintLayout(context, attrs), Detachable {

    private val toolbar by viewLazy<TadaToolbar>(R.id.toolbar)
    private val historyList by viewLazy<RecyclerView>(R.id.history_list)

    lateinit var presenter: RideHistoryPresentingHolder
    /**
     * Called on every read of interactable, and a null result makes back and ride clicks do
     * nothing. Reading it before it is assigned throws, so set it before the user can click.
     */
    lateinit var interactableDelegate: () -> RideHistoryPresenter?
    lateinit var rideHistoryPagingSource: RideHistoryDataSourceFactory

    val interactable: RideHistoryPresenter? get() = interactableDelegate()
    /**
     * Created once on first access, so the list, the page submissions and the click stream all use
     * the same adapter.
     */
    private val historyAdapter by lazy { RideHistoryAdapter() }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // In the layout editor preview, skip notifying listeners.
        if (isInEditMode) {
            return
        }
        ListenerRegistry.notifyListeners(this)
    }

    override fun detach() {
        addPaddingForStatusBar()
        historyList.layoutManager = LinearLayoutManager(context)
        historyList.adapter = historyAdapter

        // Page size is 10, and the factory lambda returns rideHistoryPagingSource, so that field
        // must be assigned before the flow is collected. The flow is shared and turned into a
        // Publisher so RxJava can consume it.
        Observable.fromPublisher(
            Pager(PagingConfig(10)) {
                rideHistoryPagingSource
            }.flow.toSharedFlow().asPublisher()
        )
            .map { data ->
                // Puts the formatted date in front of each ride whose date differs from the previous one
                data.insertSeparators { before: RideHistoryAdapter.RideHistoryItem?, after: RideHistoryAdapter.RideHistoryItem? ->
                    LocationChangeCollector(BindViewCallback(this@RideHistoryView))(before, after)
                }
            }
            .observeOnMain().untilDetachObservable(this)
            .subscribeBy(onNext = {
                historyAdapter.pager.submitData(ViewScopeProvider.from(this).toLifecycleOwner().lifecycle, it)
            })

        toolbar.navigateUpButton?.setOnClickListener { interactable?.onBackClicked() }

        historyAdapter.rideClicksSubject.hide()
            .untilDetachObservable(this)
            .subscribeBy(onNext = { interactable?.onRideClicked(it) })
    }

    /**
     * Builds a new formatter on each call from the ride_history_date_format pattern, localized to
     * RiderSettings.translationLocale, and passes the millisecond value to formatTimeMillis.
     */
    fun formatRideDate(date: Long): String {
        return DateTimeFormatter.ofPattern(context.resources.getString(R.string.ride_history_date_format))
            .withLocale(RiderSettings.translationLocale)
            .formatTimeMillis(date)
    }

    /**
     * Gives the date header logic access to this view's date format.
     */
    class BindViewCallback(val view: RideHistoryView)
}
