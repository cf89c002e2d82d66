package app.favoriteplace.list.di

import io.reactivex.rxjava3.functions.Function
import kr.co.talvatix.tada.model.FavoritePlaceDTO

class FavoritePlaceListMapper<T, R>(
    val params: ManagementParams
) : Function<T, R> {
    override fun apply(t: T): R {
        // t must be a List<FavoritePlaceDTO>; any other value throws ClassCastException here.
        return with(t as List<FavoritePlaceDTO>) {
            // Places whose type is not HOME, WORK or CUSTOM fall into none of the lists and
            // are dropped.
            val home = filter { it.type == FavoritePlaceDTO.Type.HOME }
            val workplace = filter { it.type == FavoritePlaceDTO.Type.WORK }
            val others = filter { it.type == FavoritePlaceDTO.Type.CUSTOM }

            // Both styles order items home, workplace, custom. Input [CUSTOM, HOME] gives HOME,
            // empty WORK, CUSTOM in MANAGEMENT, but only HOME, CUSTOM in DELETER.
            val result: List<FavoritePlaceItem> = when (params.initParams.style) {
                FavoritePlaceListInteractor.Style.MANAGEMENT -> {
                    // Home and workplace always get an entry, an empty one when none is saved
                    val homeItems = when {
                        home.isNotEmpty() -> home.map(::FavoritePlaceItem)
                        else -> listOf(FavoritePlaceItem(FavoritePlaceDTO.Type.HOME, null))
                    }
                    val workplaceItems = when {
                        workplace.isNotEmpty() -> workplace.map(::FavoritePlaceItem)
                        else -> listOf(FavoritePlaceItem(FavoritePlaceDTO.Type.WORK, null))
                    }
                    val otherItems = others.map(::FavoritePlaceItem)

                    homeItems + workplaceItems + otherItems
                }
                FavoritePlaceListInteractor.Style.DELETER -> {
                    (home + workplace + others).map(::FavoritePlaceItem)
                }
            }
            result as R
        }
    }
}
