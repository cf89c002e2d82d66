/*
 * Runs the deleter screen. On activation it builds a favorite-place list in DELETER style and
 * attaches it into the view's list container. It also watches the stored favorite places and
 * closes its router as soon as that list is empty. Children close the screen early through
 * dismiss. prefs is lateinit and must be injected before activation.
 */
package app.favorite.deleter

import app.favoriteplace.list.di.FavoritePlaceListBuilder
import app.favoriteplace.list.di.FavoritePlaceListInteractor
import app.rib.interactor.RibInteractor
import app.rider.api.RiderState
import io.reactivex.rxjava3.kotlin.subscribeBy
import app.util.observeOnMain2
import app.util.untilInactiveObservable
import kr.co.talvatix.tada.rider.root.main.favorite_place.deleter.FavoritePlaceDeleterRouter
import com.uber.rib.core.Bundle

class FavoritePlaceDeleterInteractor : RibInteractor<DeleterPresenter, FavoritePlaceDeleterRouter>(),
    DeleterDismisser {

    val presenting by lazy {
        Presenting()
    }

    lateinit var prefs: RiderState

    override fun didBecomeActive(bundle: Bundle?) {
        super.didBecomeActive(bundle)

        val router = this.router
        // The list's router is built for, and attached into, the same listContainer.
        router.attachChildView(
            router.listBuilder.buildRouter(
                router.view.listContainer,
                FavoritePlaceListBuilder.InitParams(FavoritePlaceListInteractor.Style.DELETER)
            ), router.view.listContainer
        )

        // Close the deleter once no favorite place is left
        prefs.favoritePlaces
            .observe()
            .filter {
                // Only empty lists pass, so removing the last place closes the deleter. The
                // subscription ends when this interactor becomes inactive.
                it.isEmpty()
            }
            .observeOnMain2()
            .untilInactiveObservable(this)
            .subscribeBy { places ->
                val router = this.router
                router.close()
            }
    }

    /**
     * Called by children through DeleterDismisser, and closes the router in the same way as the
     * empty-list path.
     */
    override fun dismiss() {
        val router = this.router
        router.close()
    }

    class Presenting {

    }
}
