/*
 * Runs the screen for editing one slot of a multi-stop route. It picks which slot is being edited.
 * Typed text becomes place-search requests, and an empty keyword lists recent and favorite places
 * instead. All view-facing state lives in the PresentingState subjects: the view methods push
 * values into them, and the Rx chains built in onDidBecomeActive read from them. Inserting or
 * removing a slot rewrites the shared route list in routeStream and works out the selected slot
 * again. Only one item-list source feeds the view at a time, through locationSubscription, which
 * is replaced on each new list and disposed when the interactor resigns.
 */
package app.locationeditor.di

import android.app.PendingIntent
import android.content.Context
import android.net.Uri
import com.uber.rib.core.Bundle
import app.rib.interactor.RibInteractor
import app.util.untilInactive
import app.rider.api.PreferencesStore
import app.rider.api.RiderRepository
import app.rider.placesearch.PlaceSearchInteractor
import rider.routeeditor.locationtype.RouteLocationType
import app.rx.actions.RxSubscriptions
import app.rx.holders.DataHolder
import app.rx.holders.DataSink
import app.rx.holders.value
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import app.codeform.input.LoadingController
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.Observables
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.math.max
import kotlin.math.min
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.model.server.UserRequestRideParams
import kr.co.talvatix.tada.rider.root.main.RouteLocation
import kr.co.talvatix.tada.rider.root.main.route_editor.location_editor.LocationEditorRouter

class LocationEditorPresenter : RibInteractor<ShadowParent, LocationEditorRouter>(), LocationEditorViewApi {

  @Inject lateinit var context: Context
  @Inject lateinit var initParams: LocationEditorInitParams
  @Inject lateinit var routeStream: DataHolder<List<RouteLocation?>>
  @Inject lateinit var prefs: PreferencesStore
  @Inject lateinit var apiController: RiderRepository
  @Inject lateinit var placeSearchRequestUpdater: DataSink<PlaceSearchInteractor.Request>
  @Inject lateinit var listener: LocationEditorListener

  /**
   * Current item-list subscription. subscribeLocationItems disposes it before replacing it, so an
   * older recent/favorite stream stops writing into locationItems once search results or an empty
   * list take over.
   */
  private var locationSubscription: Disposable? = null

  /** The view's state holder; the component sets it. */
  lateinit var placeSearchState: PlaceSearchState

  /** Shows the loading indicator; the component sets it. */
  lateinit var loadingController: LoadingController

  override fun handleBackPress(): Boolean = onBackPressed()

  /** Feeds [source] into [target] while this interactor is active. */
  private fun <T : Any> bind(source: Observable<T>, target: Observer<T>) {
    // untilInactive ends the feed when this interactor resigns, so the target receives nothing
    // after deactivation.
    RxSubscriptions.subscribe(source.untilInactive(this), onNext = { target.onNext(it) })
  }

  val presenting: PresentingState by lazy { PresentingState() }

  interface LocationEditorListener {
    fun onBackPressed()

    fun onLocationSelected(location: RouteLocation?, routeIndex: Int)
  }

  override fun onDidBecomeActive(savedInstanceState: Bundle?) {
    super.onDidBecomeActive(savedInstanceState)

    // Non-root editors keep the rider repository stream subscribed while active, and the empty
    // error handler swallows its failures.
    if (!initParams.isRoot) {
      RxSubscriptions.subscribe(apiController.observe().untilInactive(this), onError = {})
    }

    router().run {
      // The guard keeps a repeated activation from attaching a second place-search child;
      // onWillResignActive detaches it again.
      if (!placeSearchAttachInfo.isAttached()) {
        placeSearchAttachInfo = attachChild(placeSearchBuilder.build(parentViewGroup))
      }
    }

    // The starting slot is the explicit selectedIndex if given, else the first empty slot, else
    // the last slot. For example, [A, null, null] gives 1 and [A, B] gives 1, while an empty route
    // gives lastIndex, which is -1.
    initParams
        .selectedIndex
        .let { explicitSelection ->
          if (explicitSelection != null) {
            explicitSelection
          } else {
            val firstEmpty =
                routeStream.value.indexOfFirst { it == null }.takeIf { it >= 0 }
            firstEmpty ?: routeStream.value.lastIndex
          }
        }
        .let { presenting.updatingIndex.onNext(it) }

    // Each distinct keyword first resets the search. An empty keyword switches the list to recents
    // plus favorites, and a non-empty one clears the list until results arrive.
    val searchRequests =
        presenting
            .textChanges
            .distinctUntilChanged()
            .doOnNext { keyword ->
              placeSearchRequestUpdater.set(PlaceSearchInteractor.Request.Reset)
              if (keyword.isEmpty()) {
                // Without a keyword, recent and favorite places are listed instead of search results
                val recentItems =
                    presenting
                        .updatingIndex
                        .hide()
                        .distinctUntilChanged()
                        .flatMap(RecentPlacesLoader(this))
                        .map(RecentItemsMapper)
                val favoriteItems =
                    if (initParams.isRoot) {
                      Observable.just(
                          Pair(emptyList<PlaceListItem>(), emptyList<PlaceListItem>()))
                    } else {
                      prefs.favoritePlaces.asObservable().map(FavoriteItemsMapper)
                    }
                subscribeLocationItems(
                    Observables.combineLatest(recentItems, favoriteItems)
                        .map(LocationItemsMerger))
              } else {
                publishLocationItems(emptyList())
              }
            }
            .switchMap { keyword ->
              if (keyword.isEmpty()) {
                presenting.isLoading.onNext(false)
                Observable.just(keyword)
              } else {
                Observable.just(keyword)
                    .debounce(500L, TimeUnit.MILLISECONDS)
                    .doOnNext { presenting.isLoading.onNext(true) }
                    .debounce(500L, TimeUnit.MILLISECONDS)
              }
            }
            .filter { it.isNotEmpty() }
            .map { keyword ->
              val index = presenting.updatingIndex.value
              return@map when {
                index == 0 -> RouteLocationType.ORIGIN
                index == routeStream.value.lastIndex -> RouteLocationType.DESTINATION
                else -> RouteLocationType.WAYPOINT
              } to keyword
            }

    RxSubscriptions.subscribe(
        searchRequests.untilInactive(this),
        onNext = { (type, keyword) ->
          placeSearchRequestUpdater.set(PlaceSearchInteractor.Request.Search(type, keyword))
        })

    // Mirrors the shared route list into routeLocations, which setSelectedIndex and
    // setLocationIndex read as their base list.
    bind(routeStream.observe(), presenting.routeLocations)
  }

  override fun onWillResignActive() {
    super.onWillResignActive()
    // The item-list subscription is not tied to untilInactive, so it is disposed here. The
    // place-search child is then detached so the next activation attaches a fresh one.
    locationSubscription?.dispose()
    router().run {
      placeSearchAttachInfo.router?.let { detachChild(it) }
    }
  }

  /**
   * A favorite item without a place has no location. For a FAVORITE source, it opens the favorites
   * management screen through a deeplink built from the scheme and authority resources.
   */
  override fun showLocation(item: PlaceListItem) {
    // FavoriteItems can be "missing" the actual location of the favorite
    when (item) {
      is PlaceListItem.SearchedItem -> item.place.location
      is PlaceListItem.RecentItem -> item.place.location
      is PlaceListItem.FavoriteItem -> item.place?.location
    }.let { location ->
      if (location != null) {
        // The chosen location is reported for the slot currently being edited.
        listener.onLocationSelected(
            RouteLocation(location, item.requestType),
            presenting.updatingIndex.value,
        )
      } else {
        // Deeplink to favorites page
        if (item.requestType == UserRequestRideParams.LocationSource.FAVORITE) {
          val uri =
              Uri.Builder()
                  .authority(context.getString(R.string.deeplink_authority_favorite_management))
                  .scheme(context.getString(R.string.scheme))
                  .build()

          val launchIntent =
              context
                  .packageManager
                  .getLaunchIntentForPackage(context.packageName)
                  ?.also { i -> i.data = uri }
          // If the pending intent is canceled, the same launch intent is started directly.
          try {
            PendingIntent.getActivity(context, 0, launchIntent, 0).send()
          } catch (e: PendingIntent.CanceledException) {
            context.startActivity(launchIntent)
          }
        }
      }
    }
  }

  override fun dismiss() {
    listener.onBackPressed()
  }

  /**
   * Back is always consumed. The listener hears of it only when the base interactor did not handle
   * it.
   */
  override fun onBackPressed(): Boolean {
    if (!super.onBackPressed()) {
      listener.onBackPressed()
    }
    return true
  }

  /**
   * The message becomes the current text, so it flows through the same keyword pipeline as typed
   * input.
   */
  override fun showError(message: String) {
    presenting.textChanges.onNext(message)
  }

  private fun publishLocationItems(items: List<PlaceListItem>) {
    subscribeLocationItems(Observable.just(items))
  }

  @Suppress("ObservableSubscribeWithoutDispose")
  private fun subscribeLocationItems(itemList: Observable<List<PlaceListItem>>) {
    locationSubscription?.dispose()
    locationSubscription =
        itemList.subscribeBy(
            onError = {},
            onNext = { list -> presenting.locationItems.onNext(list) },
        )
  }

  override fun setEditTextValue(text: String) {
    presenting.textChanges.onNext(text)
  }

  override fun setMaxWaypoints(newMax: Int) {
    // Writes newMax as the selected slot. When it differs from the current one, the text is
    // cleared first, which brings back the recent and favorite lists.
    if (presenting.updatingIndex.value != newMax) {
      presenting.textChanges.onNext("")
    }
    presenting.updatingIndex.onNext(newMax)
  }

  /**
   * Inserts an empty slot at index, which must lie within 0..size for add to succeed. A selection
   * at or after index moves up one, capped at the last index. For example, [A, B] with 1 selected
   * and an insert at 1 gives [A, null, B] with 2 selected.
   */
  override fun setSelectedIndex(index: Int) {
    val list = presenting.routeLocations.value ?: return
    val updatedList = list.toMutableList().apply { add(index, null) }
    routeStream.set(updatedList)

    // Update selection
    var currentlySelected = presenting.updatingIndex.value
    if (currentlySelected >= index) {
      currentlySelected = min(currentlySelected + 1, updatedList.lastIndex)
    }

    val selection =
        updatedList.indexOfFirst { it == null }.takeIf { it >= 0 }
            ?: routeStream.value.lastIndex
    presenting.updatingIndex.onNext(
        if (presenting.textChanges.value.isNotEmpty()) {
          currentlySelected
        } else {
          selection
        })
  }

  /**
   * Removes the slot at index. A selection after it moves down one, with a floor of 0. For
   * example, [A, null, B] with 2 selected and a removal at 1 gives [A, B] with 1 selected. With
   * empty text and no null left, the last index is chosen.
   */
  override fun setLocationIndex(index: Int) {
    val list = presenting.routeLocations.value ?: return
    val updatedList = list.toMutableList().apply { removeAt(index) }
    routeStream.set(updatedList)

    // Update selection
    var currentlySelected = presenting.updatingIndex.value
    if (currentlySelected > index) {
      currentlySelected = max(currentlySelected - 1, 0)
    }

    val selection =
        updatedList.indexOfFirst { it == null }.takeIf { it >= 0 }
            ?: routeStream.value.lastIndex
    presenting.updatingIndex.onNext(
        if (presenting.textChanges.value.isNotEmpty()) {
          currentlySelected
        } else {
          selection
        })
  }

  /**
   * Reports a null location for the current slot.
   */
  override fun showKeyboard() {
    val selectedIndex = presenting.updatingIndex.value
    listener.onLocationSelected(null, selectedIndex)
  }

  class PresentingState {
    val routeLocations = BehaviorSubject.createDefault<List<RouteLocation?>>(emptyList())
    /**
     * Has no default; onDidBecomeActive pushes the starting slot before the search pipeline reads
     * it.
     */
    val updatingIndex = ValueSubject.create<Int>()
    val textChanges = ValueSubject.createDefault("")
    val locationItems = BehaviorSubject.createDefault<List<PlaceListItem>>(emptyList())
    val isLoading = BehaviorSubject.createDefault(false)
    /**
     * Set only by successful results, so a failure leaves the previous value.
     */
    val isEmpty = BehaviorSubject.createDefault(false)
    /** True once the user has typed in a row. */
    val textEdited = BehaviorSubject.createDefault(false)
  }

  /** Publishes place search results as location items. */
  inner class PlaceSearchResultListener : PlaceSearchInteractor.ResultListener {
    /**
     * Every result clears the loading flag and replaces the list, and a failure shows an empty
     * list.
     */
    override fun onResult(result: PlaceSearchInteractor.Result) {
      presenting.isLoading.onNext(false)
      when (result) {
        is PlaceSearchInteractor.Result.Success -> {
          presenting.isEmpty.onNext(result.places.size == 0)
          publishLocationItems(result.places.map { PlaceListItem.SearchedItem(it) })
        }

        is PlaceSearchInteractor.Result.Failure -> {
          publishLocationItems(emptyList())
        }
      }
    }
  }
}
