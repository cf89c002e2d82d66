/*
 * Adapts a Kotlin function into an RxJava Consumer that forwards every value.
 */
package app.ridehistory.di

import io.reactivex.rxjava3.functions.Consumer

internal class ActionConsumer(
        private val action: (Any) -> Unit
) : Consumer<Any> {
    override fun accept(t: Any) = action(t)
}
