/*
 * Base type turning a view and its parent into an animation Completable.
 */
package app.screen.transition.anim

import android.view.View
import android.view.ViewGroup
import io.reactivex.rxjava3.core.Completable

abstract class ScreenTransition {
    abstract fun createAnimation(parentView: ViewGroup, view: View): Completable
}
