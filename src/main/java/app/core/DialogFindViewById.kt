/*
 * Looks up a view by id, treating the object as a Dialog.
 */
package app.core

import android.app.Dialog
import android.view.View

object DialogFindViewById : (Any?, Int) -> View? {
    override fun invoke(obj: Any?, id: Int): View? {
        return (obj as Dialog).findViewById(id)
    }
}
