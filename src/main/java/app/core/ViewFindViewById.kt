/*
 * Finder that treats the object as a View and searches its hierarchy.
 */
package app.core

import android.view.View

object ViewFindViewById : (Any?, Int) -> View? {
    override fun invoke(obj: Any?, id: Int): View? {
        return (obj as View).findViewById(id)
    }
}
