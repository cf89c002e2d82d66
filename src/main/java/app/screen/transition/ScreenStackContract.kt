/*
 * Pushes and pops screens inside a parent view, returns a Completable for each transition, and
 * handles back presses.
 */
package app.screen.transition

import android.view.ViewGroup
import io.reactivex.rxjava3.core.Completable

interface ScreenStackContract {
    val parentView: ViewGroup

    fun pushScreen(screen: Screen): Completable

    fun popTo(screen: Screen): List<Screen>

    fun popScreen(screen: Screen): Completable

    fun onBackPressed(): Boolean
}
