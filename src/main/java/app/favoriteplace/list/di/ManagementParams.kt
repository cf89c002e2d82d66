package app.favoriteplace.list.di

class ManagementParams(
    val presenting: FavoritePlaceListInteractor.PresentingState
) {
    /**
     * Must be assigned before the mapper runs, or reading style throws.
     */
    lateinit var initParams: FavoritePlaceListBuilder.InitParams
}
