package app.core

import android.view.View

class RequireViewByIdFunction(
    private val finder: (Any?, Int) -> View?,
    private val viewId: Int
) : (Any?) -> View {
    override fun invoke(obj: Any?): View {
        // When the finder returns null, d1.s.l.d is called with the missing id.
        return finder.invoke(obj, viewId) ?: d1.s.l.d(viewId)
    }
}
