package kr.co.talvatix.tada.rider.root.main.favorite_place.list

import app.favorite.editor.FavoritePlaceEditorBuilder
import app.favoriteplace.list.di.FavoritePlaceItem
import app.favoriteplace.list.di.FavoritePlaceListBuilder.ListDependencies
import app.favoriteplace.list.di.FavoritePlaceListInteractor
import app.screen.transition.anim.RightSlideTransitions
import kr.co.talvatix.libs.android.rib.VCNCViewRouter

class FavoritePlaceListRouter(
    view: FavoritePlaceListView,
    interactor: FavoritePlaceListInteractor,
    dependencies: ListDependencies
) : VCNCViewRouter<FavoritePlaceListView, FavoritePlaceListInteractor, ListDependencies>(
    view,
    interactor,
    dependencies,
    false
) {
    /**
     * The editor builder takes the list's dependencies.
     */
    private val editorViewBuilder = FavoritePlaceEditorBuilder(dependencies)

    fun attachEditor(
        item: FavoritePlaceItem?
    ) {
        // Each call builds and attaches another editor, inside parentView rather than this list's
        // own view. It is pushed as a screen over management.
        attachChild(
            editorViewBuilder.createRouter(
                viewGroupHolder.viewGroup,
                FavoritePlaceEditorBuilder.InitParams(item)
            ), viewGroupHolder, RightSlideTransitions()
        )
    }
}
