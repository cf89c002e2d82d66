/*
 * Finder that treats the object as a RecyclerView ViewHolder and searches its itemView hierarchy
 * for the id.
 */
package app.core

import android.view.View
import androidx.recyclerview.widget.RecyclerView

object ViewHolderFindViewById : (Any?, Int) -> View? {
    override fun invoke(obj: Any?, id: Int): View? {
        return (obj as RecyclerView.ViewHolder).itemView.findViewById(id)
    }
}
