/*
 * Closes the loading request opened by MaybeLoadingSupplier, run through doFinally after the Maybe
 * succeeds, completes empty, fails or is disposed.
 */
package app.rib.interactor

import app.codeform.input.KeyboardAnimator
import app.util.hideLoading
import io.reactivex.rxjava3.functions.Action

internal class MaybeFinallyAction(val owner : MaybeLoadingSupplier<*>, val request : KeyboardAnimator) : Action {
	override fun run() {
		owner.ribInteractor.hideLoading(request)
	}
}
