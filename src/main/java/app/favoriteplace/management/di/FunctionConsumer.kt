/*
 * Adapts a Kotlin function to an Rx Consumer, discarding its result.
 */
package app.favoriteplace.management.di

import io.reactivex.rxjava3.functions.Consumer

class FunctionConsumer<T>(private val function: (T) -> Any?) : Consumer<T> {
    override fun accept(t: T) {
        function(t)
    }
}
