/*
 * Rx filter that passes only false values. Every item must be a Boolean because it is cast.
 */
package app.rider.main

import io.reactivex.rxjava3.functions.Predicate

object FalseFilter : Predicate<Any> {
	override fun test(t: Any): Boolean {
		return !(t as Boolean)
	}
}
