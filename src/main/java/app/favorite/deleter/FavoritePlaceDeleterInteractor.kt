package app.favorite.deleter

import app.favoriteplace.list.di.FavoritePlaceListBuilder
import app.favoriteplace.list.di.FavoritePlaceListInteractor
import app.rib.interactor.RibInteractor
import app.rider.api.RiderState
import app.rx.actions.subscribeBy
import app.util.observeOnMain2
import app.util.untilInactiveObservable
import kr.co.talvatix.tada.rider.root.main.favorite_place.deleter.FavoritePlaceDeleterRouter
import z0.k.a.a.e

class FavoritePlaceDeleterInteractor : RibInteractor<DeleterPresenter, FavoritePlaceDeleterRouter>(),
    DeleterDismisser {

    val presenting by lazy {
        Presenting()
    }

    lateinit var prefs: RiderState

    override fun Z2(bundle: e?) {
        super.Z2(bundle)

        // The favorite list is built in DELETER style and attached into the view's listContainer.
        val router = c3()
        router.attachChildView(
            router.component.buildRouter(
                router.view.listContainer,
                FavoritePlaceListBuilder.InitParams(FavoritePlaceListInteractor.Style.DELETER)
            ), router.view.listContainer
        )

        // Close the deleter once no favorite place is left
        prefs.favoritePlaces
            .asObservable()
            .filter {
                // Only empty lists pass, so the router closes each time the list becomes empty.
                it.isEmpty()
            }
            .observeOnMain2()
            .untilInactiveObservable(this)
            .subscribeBy { places ->
                val router = c3()
                router.close()
            }
    }

    /**
     * Same close as when the list empties, for callers that only hold a DeleterDismisser.
     */
    override fun dismiss() {
        val router = c3()
        router.close()
    }

    class Presenting {

    }
}
