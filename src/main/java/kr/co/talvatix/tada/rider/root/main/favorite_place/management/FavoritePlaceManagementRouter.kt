package kr.co.talvatix.tada.rider.root.main.favorite_place.management

import app.favorite.deleter.FavoritePlaceDeleterBuilder
import app.favoriteplace.list.di.FavoritePlaceListBuilder
import app.favoriteplace.management.di.FavoritePlaceManagementBuilder
import app.favoriteplace.management.di.FavoritePlaceManagementInteractor
import app.screen.transition.ScreenLifecycle
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import kr.co.talvatix.libs.android.rib.VCNCScreenRouter
import kr.co.talvatix.libs.android.rib.ViewGroupHolder

/**
 * Both child builders receive this router's component, so the list and deleter children are built
 * from the same dependency graph.
 */
class FavoritePlaceManagementRouter(
    view: FavoritePlaceManagementView,
    interactor: FavoritePlaceManagementInteractor,
    component: FavoritePlaceManagementBuilder.ManagementComponent,
) : VCNCScreenRouter<FavoritePlaceManagementView, FavoritePlaceManagementInteractor, FavoritePlaceManagementBuilder.ManagementComponent>(view, interactor, component, true) {
    val childBuilder = FavoritePlaceListBuilder(component)
    val deleterBuilder = FavoritePlaceDeleterBuilder(component )

    /** The deleter screen goes where this screen's view is. */
    val editLayout: ViewGroupHolder get() = viewGroupHolder

    /**
     * The lifecycle of this router's screen. The screen is made when the router is pushed, after its
     * interactor became active, so it is read on the main thread once that is done.
     */
    val screenLifecycleProvider = ScreenLifecycleProvider()

    inner class ScreenLifecycleProvider {
        fun observe(): Observable<ScreenLifecycle> =
            Observable.defer { checkNotNull(screen).valueStream() }.subscribeOn(AndroidSchedulers.mainThread())
    }
}
