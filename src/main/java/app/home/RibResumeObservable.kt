package app.home

import android.view.View
import app.lifecycle.ActiveState
import io.reactivex.rxjava3.core.Observable
import kr.co.talvatix.libs.android.rib.VCNCRouter
import kr.co.talvatix.libs.android.rib.VCNCScreenRouter

/**
 * Whether the screen [view] is shown on is resumed while this interactor is active: the screen of
 * the closest screen router at or above this interactor's router. Without a screen, only the
 * interactor's active state counts.
 */
fun HomeInteractor.getRibResumeObservable(view: View): Observable<Boolean> {
    var router: VCNCRouter<*, *>? = this.router
    while (router != null && (router as? VCNCScreenRouter<*, *, *>)?.screen == null) router = router.parent
    val screen = (router as? VCNCScreenRouter<*, *, *>)?.screen
    return if (screen != null) observeActiveState(screen)
    else valueStream().map { it == ActiveState.ACTIVE }.distinctUntilChanged()
}
