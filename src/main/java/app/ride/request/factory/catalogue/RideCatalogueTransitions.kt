/*
 * Supplies the enter and exit screen transitions for the catalogue, with one offset shared between
 * them. Each transition animates only a RideCatalogueView and completes at once for any other
 * view. The animations are wrapped in Completables that start when subscribed.
 */
package app.ride.request.factory.catalogue

import android.view.View
import android.view.ViewGroup
import app.screen.transition.anim.ScreenTransition
import app.screen.transition.anim.TransitionPair
import io.reactivex.rxjava3.core.Completable
import kr.co.talvatix.tada.rider.root.main.cab.request.confirm.ride_catalogue.RideCatalogueView

class RideCatalogueTransitions(
    private val offset: Int
) : TransitionPair {
    /**
     * Both transitions are created once and returned on every call.
     */
    private val showTransition = ShowTransition()
    private val hideTransition = HideTransition()

    override fun getEnterTransition(): ScreenTransition {
        return showTransition
    }

    override fun getExitTransition(): ScreenTransition {
        return hideTransition
    }

    inner class ShowTransition : ScreenTransition() {
        override fun createAnimation(parentView: ViewGroup, view: View): Completable {
            return when {
                view is RideCatalogueView -> {
                    // The parent height is read when createAnimation is called, not when the
                    // Completable is subscribed.
                    val parentHeight = parentView.height
                    kotlin.run {
                        Completable.create(
                            RideCatalogueShowAnimation(
                                view,
                                parentHeight,
                                offset
                            )
                        )
                    }
                }
                else -> {
                    // A view that is not the catalogue gets no animation, so the transition
                    // completes immediately.
                    Completable.complete()
                }
            }
        }
    }

    inner class HideTransition : ScreenTransition() {
        override fun createAnimation(parentView: ViewGroup, view: View): Completable {
            return when {
                view is RideCatalogueView -> {
                    val parentHeight = parentView.height
                    kotlin.run {
                        // Each subscription runs the hide animation's subscribe, using the parent
                        // height read above.
                        Completable.create(
                            RideCatalogueAnimation(
                                view,
                                parentHeight,
                                offset
                            )
                        )
                    }
                }
                else -> {
                    Completable.complete()
                }
            }
        }
    }
}
