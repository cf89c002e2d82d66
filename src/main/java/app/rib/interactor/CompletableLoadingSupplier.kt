/*
 * Completable.defer calls get once per subscription, so each subscriber opens its own loading
 * request and closes it through CompletableFinallyAction.
 */
package app.rib.interactor

import app.util.showLoading
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.functions.Supplier

internal class CompletableLoadingSupplier(
	val ribInteractor : RibInteractor<*, *>,
	val source : Completable,
	val showLoading : Boolean,
	val timeoutMillis : Long,
	val tag : String?) : Supplier<Completable> {
	override fun get(): Completable {
		// Opened when a subscriber arrives, not when bindLoading builds the chain.
		val request = ribInteractor.showLoading(showLoading, timeoutMillis, tag)
		return source.doFinally(CompletableFinallyAction(this, request))
	}
}
