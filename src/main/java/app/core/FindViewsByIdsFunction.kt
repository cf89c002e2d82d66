package app.core

import app.util.viewNotFound
import android.view.View

class FindViewsByIdsFunction(
    private val viewIds: IntArray,
    private val finder: (Any?, Int) -> View?
) : (Any?) -> List<View?> {
    override fun invoke(obj: Any?): List<View?> {
        return mutableListOf<View>().apply {
            // Views are added in id order, and a missing id goes to viewNotFound instead.
            viewIds.forEach { id ->
                finder.invoke(obj, id)?.let(::add) ?: viewNotFound(id)
            }
        }
    }
}
