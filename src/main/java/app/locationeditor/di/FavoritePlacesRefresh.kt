package app.locationeditor.di

import app.rider.api.RideContext
import io.reactivex.rxjava3.core.Single
import kr.co.talvatix.tada.model.FavoritePlaceDTO

/**
 * Fetches the favorite places from the server; the editor subscribes to it so the favorites it
 * lists (read from the preferences) are fresh.
 */
fun RideContext.observe(): Single<List<FavoritePlaceDTO>> = listFavoritePlaces()
