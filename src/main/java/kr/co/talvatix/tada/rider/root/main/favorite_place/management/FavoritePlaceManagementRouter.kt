package kr.co.talvatix.tada.rider.root.main.favorite_place.management

import app.favorite.deleter.FavoritePlaceDeleterBuilder
import app.favoriteplace.list.di.FavoritePlaceListBuilder
import app.favoriteplace.management.di.FavoritePlaceManagementBuilder
import app.favoriteplace.management.di.FavoritePlaceManagementInteractor
import kr.co.talvatix.libs.android.rib.VCNCScreenRouter

/**
 * Both child builders receive this router's component, so the list and deleter children are built
 * from the same dependency graph.
 */
class FavoritePlaceManagementRouter(
    view: FavoritePlaceManagementView,
    interactor: FavoritePlaceManagementInteractor,
    component: FavoritePlaceManagementBuilder.ManagementComponent,
) : VCNCScreenRouter<FavoritePlaceManagementView, FavoritePlaceManagementInteractor, FavoritePlaceManagementBuilder.ManagementComponent>(view, interactor, component, true) {
    private val childBuilder = FavoritePlaceListBuilder(component)
    private val editorBuilder = FavoritePlaceDeleterBuilder(component )
}
