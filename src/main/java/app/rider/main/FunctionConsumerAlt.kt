/*
 * Wraps a Kotlin function as an Rx Consumer. Each received item is passed to it, and whatever it
 * returns is dropped.
 */
package app.rider.main

import io.reactivex.rxjava3.functions.Consumer

class FunctionConsumerAlt(val function: (Any) -> Any?) : Consumer<Any> {
	override fun accept(t: Any) {
		function(t)
	}
}
