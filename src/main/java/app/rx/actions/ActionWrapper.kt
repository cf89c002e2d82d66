/*
 * Adapts a Kotlin no-argument lambda to RxJava's Action, invoking it on each run.
 */
package app.rx.actions

import io.reactivex.rxjava3.functions.Action

class ActionWrapper(
    private val callback: () -> Unit
) : Action {

    override fun run() {
        callback.invoke()
    }
}
