/*
 * Chooses which stored recent-places stream feeds the place list: recent origins or recent
 * destinations.
 */
package app.locationeditor.di

import app.rx.holders.value
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import kr.co.talvatix.tada.model.server.UserSearchPlacesResult

class PlaceSearchSource(private val presenter: LocationEditorPresenter) : Function<Int?, Observable<List<UserSearchPlacesResult.Place>>> {

    override fun apply(requestType: Int?): Observable<List<UserSearchPlacesResult.Place>> =
            if (presenter.routeStream.value.size > 1 && requestType == 0) {
                presenter.prefs.recentOrigins.observe()
            } else {
                presenter.prefs.recentDestinations.observe()
            }
}
