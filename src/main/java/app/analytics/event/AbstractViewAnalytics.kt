package app.analytics.event

import android.app.Application
import app.codeform.input.MessageHandler
import com.google.firebase.analytics.FirebaseAnalytics
import java.util.concurrent.atomic.AtomicBoolean
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.analytics.ktx.ParametersBuilder
import com.squareup.moshi.Moshi
import org.slf4j.LoggerFactory
import org.slf4j.Logger

/**
 * This class includes common handling about view analytics.
 */
abstract class AbstractViewAnalytics(
        val application: Application,
        val client: Moshi
) : MessageHandler {
    /**
     * The custom getter calls LoggerFactory.getLogger(javaClass) again on every access. Nothing is stored in a
     * field.
     */
    val logger: Logger
        get() = LoggerFactory.getLogger(javaClass)
    val initialized = AtomicBoolean()
    /**
     * Lazy, so the FirebaseAnalytics instance is fetched on first use rather than during
     * construction.
     */
    val analytics by lazy { FirebaseAnalytics.getInstance(application) }
    val defaultClient by lazy { FirebaseCrashlytics.getInstance() }

    /**
     * [[view_name]] must not be included to block,
     * this property will be handled in [register].
     */
    override fun register(viewName: String, block: ParametersBuilder.() -> Unit) {
        // The caller's block fills params first, so addViewName can see and reject a view_name the
        // block set.
        val params = ParametersBuilder()
        params.block()
        addViewName(params, viewName)
        // Every call logs under the single event name "view_click". The view name only travels as
        // a parameter.
        analytics.logEvent("view_click", params.bundle)
    }

    /**
     * Open so that subclasses can reserve and add more keys. Throws IllegalArgumentException when
     * view_name is already present.
     */
    open fun addViewName(params: ParametersBuilder, viewName: String) {
        if (params.bundle.containsKey("view_name")) {
            throw IllegalArgumentException("view_name must not be included.")
        }
        params.param("view_name", viewName)
    }
}

fun AbstractViewAnalytics.registerClick(
        name: Enum<*>, block: (ParametersBuilder.() -> Unit)? = null
) {
    // The view name is the enum constant's name, so renaming a constant changes the logged value.
    register(name.name, block ?: {})
}
