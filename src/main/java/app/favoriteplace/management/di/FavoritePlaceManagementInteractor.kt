/*
 * Drives the favorite place management screen. When it becomes active, it attaches the list child
 * in MANAGEMENT style, keeps showsEditButton tied to whether any favorite places are stored, and
 * asks the API for favorite places each time the screen turns visible. The builder reads
 * presentingLazy before attaching the interactor, so the view and interactor share one
 * PresentingState. prefs, apiController and apiOnError must be injected before didBecomeActive
 * runs. The ManagementCallbacks methods close the router or attach the deleter into editLayout.
 */
package app.favoriteplace.management.di

import app.favoriteplace.list.di.FavoritePlaceListBuilder
import app.favoriteplace.list.di.FavoritePlaceListInteractor
import app.rider.api.RiderRepository
import app.rider.api.RiderState
import app.rider.api.ThrowableCallback
import app.rib.interactor.RibInteractor
import app.rx.actions.subscribeSafely
import app.screen.transition.ScreenLifecycle
import app.screen.transition.Visibility
import app.util.observeOnMain
import app.util.untilInactiveObservable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate
import io.reactivex.rxjava3.subjects.BehaviorSubject
import javax.inject.Inject
import kr.co.talvatix.tada.model.FavoritePlaceDTO
import kr.co.talvatix.tada.rider.root.main.favorite_place.management.FavoritePlaceManagementRouter
import com.uber.rib.core.Bundle

class FavoritePlaceManagementInteractor :
    RibInteractor<PresentingHolder, FavoritePlaceManagementRouter>(),
    ManagementCallbacks {

    /**
     * Created on first read and kept afterwards; the builder's read and later reads get the same
     * state.
     */
    val presentingLazy = lazy(PresentingFactory.instance)

    class PresentingState {
        // Starts false, so the edit button stays hidden until a non-empty stored list arrives.
        val showsEditButton = BehaviorSubject.createDefault<Boolean>(false)
    }

    @Inject lateinit var prefs: RiderState
    @Inject lateinit var apiController: RiderRepository
    @Inject lateinit var apiOnError: ThrowableCallback

    override fun didBecomeActive(event: Bundle?) {
        super.onDidBecomeActive(event)

        // MANAGEMENT style lists home and workplace entries even when none is saved.
        with(router) {
            attachChild(
                childBuilder.buildRouter(
                    parentViewGroup = view.listContainer,
                    params = FavoritePlaceListBuilder.InitParams(FavoritePlaceListInteractor.Style.MANAGEMENT)
                ),
                view.listContainer
            )
        }

        // Each stored-list emission becomes true when at least one place exists; an empty list
        // gives false.
        prefs.favoritePlaces
            .observe()
            .map(IsNotEmptyMapper.instance)
            .sync(presentingLazy.value.showsEditButton)

        // distinctUntilChanged followed by the true filter fetches only when the screen changes
        // from hidden to visible; VISIBLE then RESUMED both map to true, so only one request goes
        // out.
        router
            .screenLifecycleProvider
            .observe()
            .map(IsVisibleMapper.instance)
            .distinctUntilChanged()
            .filter(IsTruePredicate.instance)
            .flatMapMaybe {
                // A failed fetch is passed to apiOnError and then replaced by an empty Maybe, so
                // the outer stream stays alive for the next visibility change.
                apiController
                    .listFavoritePlaces()
                    .doOnError(FunctionConsumer(apiOnError))
                    .toMaybe()
                    .onErrorResumeWith(Maybe.empty())
            }
            .observeOnMain()
            .untilInactiveObservable(this)
            .subscribeSafely()
    }

    override fun dismiss() = router.close()

    override fun showDeleter() {
        with(router) {
            // The deleter is built into editLayout's view group and attached under editLayout.
            attachChild(
                deleterBuilder.buildRouter(editLayout.viewGroup()),
                editLayout
            )
        }
    }

    class IsNotEmptyMapper : Function<List<FavoritePlaceDTO>, Boolean> {
        override fun apply(t: List<FavoritePlaceDTO>): Boolean {
            return t.isNotEmpty()
        }

        companion object {
            val instance = IsNotEmptyMapper()
        }
    }

    class IsVisibleMapper : Function<ScreenLifecycle, Boolean> {
        /**
         * Only VISIBLE and RESUMED count as visible; every other visibility maps to false.
         */
        override fun apply(t: ScreenLifecycle): Boolean = when (t.toVisibility()) {
            Visibility.VISIBLE, Visibility.RESUMED -> true
            else -> false
        }

        companion object {
            val instance = IsVisibleMapper()
        }
    }

    class IsTruePredicate : Predicate<Boolean> {
        override fun test(t: Boolean): Boolean {
            return t
        }

        companion object {
            val instance = IsTruePredicate()
        }
    }

    class PresentingFactory : () -> PresentingState {
        override fun invoke() = PresentingState()

        companion object {
            val instance = PresentingFactory()
        }
    }
}
