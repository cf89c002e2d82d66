/*
 * Single.defer calls get per subscription: it opens a loading request then and attaches
 * HideLoadingAction, so the request closes whichever way that subscription ends.
 */
package app.rib.interactor

import app.util.showLoading
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Supplier

internal class SingleLoadingSupplier<T>(val ribInteractor : RibInteractor<*, *>, val source : Single<T>,
																			 val showLoading : Boolean, val timeoutMillis : Long, val tag : String?) : Supplier<Single<T>> {
	override fun get(): Single<T> {
		// The flag, timeout and tag pass to showLoading unchanged.
		val request = ribInteractor.showLoading(showLoading, timeoutMillis, tag)
		return source.doFinally(HideLoadingAction(this, request))
	}
}
