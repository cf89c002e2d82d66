/*
 * Declares the callbacks that open, close and delete favorite places.
 */
package app.favoriteplace.list.di

interface PlaceListListener {

    fun selectPlace(place: FavoritePlaceItem)

    fun close()

    fun confirmDelete(id: String)

}
