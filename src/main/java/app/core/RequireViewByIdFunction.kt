package app.core

import app.util.viewNotFound
import android.view.View

class RequireViewByIdFunction(
    private val finder: (Any?, Int) -> View?,
    private val viewId: Int
) : (Any?) -> View {
    override fun invoke(obj: Any?): View {
        // When the finder returns null, viewNotFound is called with the missing id.
        return finder.invoke(obj, viewId) ?: viewNotFound(viewId)
    }
}
