package app.locationeditor.di

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.Observables
import kr.co.talvatix.tada.rider.root.main.RouteLocation

class PlaceSearchState(val presenting: LocationEditorPresenter.PresentingState) {

    /**
     * Must be assigned before any mapper reads it, or access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var initParams: LocationEditorBuilder.InitParams

    /** Each route slot with its row type and end button. */
    val viewTypes: Observable<List<Pair<RouteLocation?, Pair<LocationInputView.LocationType, LocationInputView.EndButtonType>>>> =
            presenting.routeLocations.map(RouteItemsMapper(this))

    /** The slot being edited, with the keyword to put in it (null: keep its text). */
    val updatingIndex: Observable<Pair<Int, String?>> = presenting.updatingIndex.map(SearchQueryCombiner(this))

    val locationItems: Observable<List<PlaceListItem>> = presenting.locationItems.hide()

    /** True when a finished search for a keyword found nothing. */
    val isItemsEmpty: Observable<Boolean> =
            Observables.combineLatest(
                    presenting.isLoading,
                    presenting.textChanges.map { it.isEmpty() },
                    presenting.isEmpty
            ).map { (loading, noKeyword, empty) -> NoResultsChecker.apply(Triple(loading, noKeyword, empty)) }

    val isSearching: Observable<Boolean> = presenting.isLoading.hide()
}
