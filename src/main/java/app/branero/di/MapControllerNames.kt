package app.branero.di

import app.map.base.MapController
import io.reactivex.rxjava3.core.Observable
import kr.co.talvatix.tada.model.Location

// The map's streams under the getter names the map picker calls them by.

/** The camera's centre, or null when the map has none yet. */
fun MapController<*, *>.getCenterLocation(): Location? = centerLocation

fun MapController<*, *>.getMapTaps(): Observable<Unit> = mapTaps

/** Where the camera came to rest. */
fun MapController<*, *>.getIdleLocations(): Observable<Location> = idleLocations

/** Where the camera is while it moves. */
fun MapController<*, *>.getMoveLocations(): Observable<Location> = moveLocations
