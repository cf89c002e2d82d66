/*
 * Pairs an edited slot index with the current keyword, turning an empty keyword into null.
 */
package app.locationeditor.di

import io.reactivex.rxjava3.functions.Function

class SearchQueryCombiner(private val state: PlaceSearchState) : Function<Int, Pair<Int, String?>> {

    override fun apply(requestType: Int): Pair<Int, String?> {
        return requestType to state.presenting.textChanges.value.let { query -> query.ifEmpty { null } }
    }

}
