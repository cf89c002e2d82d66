package app.rider.api

import io.reactivex.rxjava3.functions.Consumer
import kr.co.talvatix.tada.model.server.UserDeleteFavoritePlaceResult

/**
 * Runs after the server deleted a favorite place: drops that place from the cached list in prefs,
 * so the lists that observe prefs update without another fetch.
 */
class FavoritePlaceRemover(
    private val apiController: RideContext,
    private val favoritePlaceId: String
) : Consumer<UserDeleteFavoritePlaceResult> {
    override fun accept(result: UserDeleteFavoritePlaceResult) {
        val places = apiController.prefs.favoritePlaces
        places.value = places.value.filterNot { it.id == favoritePlaceId }
    }
}
