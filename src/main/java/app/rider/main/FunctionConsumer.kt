/*
 * Adapts a Kotlin function into an Rx Consumer, calling it on each item and discarding its result.
 */
package app.rider.main

import io.reactivex.rxjava3.functions.Consumer

class FunctionConsumer(val function: (Any) -> Any?) : Consumer<Any> {
	override fun accept(t: Any) {
		function(t)
	}
}
