/*
 * Supplies a new FavoritePlaceAdapter on every call through one shared instance.
 */
package app.favoriteplace.list.di

class BuilderProvider : () -> FavoritePlaceAdapter {
    override fun invoke() = FavoritePlaceAdapter()

    companion object {
        val instance = BuilderProvider()
    }
}
