package app.favoriteplace.list.di

import io.reactivex.rxjava3.core.Observable
import kr.co.talvatix.tada.model.FavoritePlaceDTO

class ManagementParams(
    val presenting: FavoritePlaceListInteractor.PresentingState
) {
    /**
     * Must be assigned before the mapper runs, or reading style throws.
     */
    lateinit var initParams: FavoritePlaceListBuilder.InitParams

    /** The saved places as list items, ordered and completed for the style by FavoritePlaceListMapper. */
    val favoritePlaceItems: Observable<List<FavoritePlaceItem>>
        get() = presenting.favoritePlaces.map(FavoritePlaceListMapper<List<FavoritePlaceDTO>, List<FavoritePlaceItem>>(this))
}
