/*
 * Binds one fixed view id to a finder, so only the target object is supplied; null results pass
 * through.
 */
package app.core

import android.view.View

class FindViewByIdFunction(
    private val finder: (Any?, Int) -> View?,
    private val viewId: Int
) : (Any?) -> View? {
    override fun invoke(obj: Any?): View? {
        return finder.invoke(obj, viewId)
    }
}
