/*
 * Predicate that passes only a true item and only when the mode is not HIDDEN; a non-Boolean item
 * fails the cast.
 */
package f.a.a.a.a.map

import app.map.base.MyLocationMode
import io.reactivex.rxjava3.functions.Predicate

internal class MyLocationVisibilityFilter<T>(
    private val visibility: MyLocationMode
) : Predicate<T> {
    override fun test(t: T): Boolean {
        return t as Boolean &&
                visibility != MyLocationMode.HIDDEN
    }
}
