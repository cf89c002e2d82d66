/*
 * Maybe.defer runs get on every subscription, opening a loading request then and pairing it with a
 * MaybeFinallyAction that hides it when that subscription ends.
 */
package app.rib.interactor

import app.util.showLoading
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.functions.Supplier

internal class MaybeLoadingSupplier<T>(val ribInteractor : RibInteractor<*, *>, val source : Maybe<T>,
																			val showLoading : Boolean, val timeoutMillis : Long, val tag : String?) : Supplier<Maybe<T>> {
	override fun get(): Maybe<T> {
		// One request per subscription, so two subscribers each show and hide their own.
		val request = ribInteractor.showLoading(showLoading, timeoutMillis, tag)
		val action = MaybeFinallyAction(this, request)
		return source.doFinally(action)
	}
}
