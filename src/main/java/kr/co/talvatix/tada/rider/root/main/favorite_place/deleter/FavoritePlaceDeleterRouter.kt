/*
 * Routes the favorite-place deleter screen as a VCNCScreenRouter with its last flag set to true,
 * tying the deleter view, interactor and parent component together.
 */
package kr.co.talvatix.tada.rider.root.main.favorite_place.deleter

import app.favorite.deleter.FavoritePlaceDeleterBuilder
import app.favorite.deleter.FavoritePlaceDeleterInteractor
import app.favoriteplace.list.di.FavoritePlaceListBuilder
import kr.co.talvatix.libs.android.rib.VCNCScreenRouter

class FavoritePlaceDeleterRouter(
  view: FavoritePlaceDeleterView,
  interactor: FavoritePlaceDeleterInteractor,
  dependencies: FavoritePlaceDeleterBuilder.ParentComponent
) : VCNCScreenRouter<FavoritePlaceDeleterView, FavoritePlaceDeleterInteractor, FavoritePlaceDeleterBuilder.ParentComponent>(view, interactor, dependencies, true) {
    /**
     * The list builder shares this router's parent component, so the list child is built from the
     * same dependencies as the deleter.
     */
    val listBuilder: FavoritePlaceListBuilder = FavoritePlaceListBuilder(dependencies)
}
