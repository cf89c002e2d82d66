/*
 * Closes the loading request opened by SingleLoadingSupplier, run through doFinally after the
 * Single succeeds, fails or is disposed.
 */
package app.rib.interactor

import app.codeform.input.KeyboardAnimator
import app.util.hideLoading
import io.reactivex.rxjava3.functions.Action

internal class HideLoadingAction(val owner : SingleLoadingSupplier<*>, val request : KeyboardAnimator) : Action {
	override fun run() {
		owner.ribInteractor.hideLoading(request)
	}
}
