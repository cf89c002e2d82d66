/*
 * Hides the loading request opened by CompletableLoadingSupplier once that Completable terminates
 * or is disposed, via doFinally.
 */
package app.rib.interactor

import app.codeform.input.KeyboardAnimator
import app.util.hideLoading
import io.reactivex.rxjava3.functions.Action

internal class CompletableFinallyAction(val owner : CompletableLoadingSupplier, val request : KeyboardAnimator) : Action {
	override fun run() {
		owner.ribInteractor.hideLoading(request)
	}
}
