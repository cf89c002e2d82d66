/*
 * Wraps a Kotlin function as an RxJava Consumer, passing each value to it.
 */
package app.rider.root

import io.reactivex.rxjava3.functions.Consumer

class ConsumerAdapter<T>(private val action: (T) -> Unit) : Consumer<T> {
    override fun accept(t: T) = action(t)
}
