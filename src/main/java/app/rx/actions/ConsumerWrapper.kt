/*
 * Adapts a Kotlin one-argument lambda to RxJava's Consumer, passing each accepted value straight
 * to it.
 */
package app.rx.actions

import io.reactivex.rxjava3.functions.Consumer

class ConsumerWrapper<T : Any>(
    private val callback: (T) -> Unit
) : Consumer<T> {

    override fun accept(value: T) {
        callback.invoke(value)
    }
}
