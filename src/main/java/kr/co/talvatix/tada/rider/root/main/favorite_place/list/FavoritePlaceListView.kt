/*
 * Shows favorite places in a RecyclerView and forwards adapter events to the place list listener.
 * All wiring happens in detach(): it sets the layout manager and adapter, then subscribes to the
 * presenter's item stream and to the adapter's tap, add and delete streams, each ended by
 * untilDetach(this). presenter and interactableDelegate must be assigned before detach() runs, and
 * interactable is read through the delegate on each event and may be null.
 */
package kr.co.talvatix.tada.rider.root.main.favorite_place.list

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.ListenerRegistry
import app.favoriteplace.list.di.FavoritePlaceAdapter
import app.favoriteplace.list.di.FavoritePlaceListInteractor
import app.favoriteplace.list.di.ManagementParams
import app.favoriteplace.list.di.PlaceListListener
import app.rib.actionable.Detachable
import io.reactivex.rxjava3.kotlin.subscribeBy
import app.util.mapNotNull
import app.util.observeOnMain
import app.util.untilDetach
import app.util.viewPropertyFromFactory
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.widget.TadaFrameLayout

class FavoritePlaceListView(context: Context, attrs: AttributeSet?) :
    TadaFrameLayout(context, attrs), Detachable {

    lateinit var presenter: ManagementParams

    lateinit var interactableDelegate: () -> PlaceListListener?
    val interactable: PlaceListListener?
        get() = interactableDelegate()

    private val placeListView: RecyclerView by viewPropertyFromFactory(R.id.place_list_view)
    private val placeAdapter by lazy { FavoritePlaceAdapter() }

    override fun onFinishInflate() {
        super.onFinishInflate()
        if (isInEditMode) return
        ListenerRegistry.notify(this)
    }

    override fun detach() {
        placeListView.layoutManager = LinearLayoutManager(context)
        placeListView.adapter = placeAdapter

        presenter.favoritePlaceItems
            .observeOnMain()
            .untilDetach(this)
            .subscribeBy {
                // The add-place entry is appended only in management style.
                val showsAddItem = when (presenter.initParams.style) {
                    FavoritePlaceListInteractor.Style.MANAGEMENT -> true
                    FavoritePlaceListInteractor.Style.DELETER -> false
                }
                // Scrappable is the inverse flag: DELETER marks every place scrappable, and
                // MANAGEMENT marks none.
                val isScrappable = when (presenter.initParams.style) {
                    FavoritePlaceListInteractor.Style.MANAGEMENT -> false
                    FavoritePlaceListInteractor.Style.DELETER -> true
                }
                // Example: three places in MANAGEMENT give four items, three Place entries
                // followed by AddItem, while in DELETER they give three scrappable Place entries.
                // An empty list in MANAGEMENT leaves only AddItem.
                placeAdapter.items = it.map { placeItem ->
                    FavoritePlaceAdapter.Item.Place(placeItem, isScrappable)
                } + if (showsAddItem) listOf(FavoritePlaceAdapter.Item.AddItem) else emptyList()
                // The whole item list is replaced on each emission, so the adapter is told that
                // everything changed.
                placeAdapter.notifyDataSetChanged()
            }

        placeAdapter.itemTaps
            .untilDetach(this)
            .subscribeBy {
                // Taps select a place only in MANAGEMENT and are ignored in DELETER.
                if (presenter.initParams.style == FavoritePlaceListInteractor.Style.MANAGEMENT) {
                    interactable?.selectPlace(it)
                }
            }
        placeAdapter.addEvents
            .untilDetach(this)
            .subscribeBy {
                interactable?.close()
            }
        placeAdapter.deleteEvents
            .mapNotNull {
                it.place
            }
            .untilDetach(this)
            .subscribeBy { placeItem ->
                interactable?.confirmDelete(placeItem.id)
            }
    }
}
