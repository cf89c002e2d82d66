package app.analytics.event

import android.app.Application
import app.codeform.input.MessageHandler
import com.google.firebase.analytics.FirebaseAnalytics
import java.util.concurrent.atomic.AtomicBoolean
import z0.f.c.g.b.a
import z0.f.c.j.d
import z0.j.a.y

/**
 * This class includes common handling about view analytics.
 */
abstract class AbstractViewAnalytics(
        val application: Application,
        val client: y
) : MessageHandler {
    /**
     * The custom getter calls h1.b.c.b(javaClass) again on every access. Nothing is stored in a
     * field.
     */
    val logger: h1.b.b
        get() = h1.b.c.b(javaClass)
    val initialized = AtomicBoolean()
    /**
     * Lazy, so the FirebaseAnalytics instance is fetched on first use rather than during
     * construction.
     */
    val analytics by lazy { FirebaseAnalytics.getInstance(application) }
    val defaultClient by lazy { d.a() }

    /**
     * [[view_name]] must not be included to block,
     * this property will be handled in [register].
     */
    override fun register(viewName: String, block: (a.() -> Unit)?) {
        // The caller's block fills params first, so addViewName can see and reject a view_name the
        // block set.
        val params = a()
        if (block != null)
            params.block()
        addViewName(params, viewName)
        // Every call logs under the single event name "view_click". The view name only travels as
        // a parameter.
        analytics.a.zza("view_click", params.a)
    }

    /**
     * Open so that subclasses can reserve and add more keys. Throws IllegalArgumentException when
     * view_name is already present.
     */
    open fun addViewName(params: a, viewName: String) {
        if (params.a.containsKey("view_name")) {
            throw IllegalArgumentException("view_name must not be included.")
        }
        params.a("view_name", viewName)
    }
}

fun AbstractViewAnalytics.registerClick(
        name: Enum<*>, block: (a.() -> Unit)? = null
) {
    // The view name is the enum constant's name, so renaming a constant changes the logged value.
    register(name.name, block)
}
