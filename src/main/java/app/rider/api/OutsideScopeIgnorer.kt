package app.rider.api

import autodispose2.OutsideScopeException
import io.reactivex.rxjava3.functions.Consumer

/**
 * Accepts OutsideScopeException without logging or rethrowing it.
 */
object OutsideScopeIgnorer : Consumer<OutsideScopeException> {
    override fun accept(value: OutsideScopeException) {
        // Subscriptions ending outside their scope are ignored.
    }
}
