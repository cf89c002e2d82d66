/*
 * Handles the cover's only action, dismiss, by calling listener.onDismiss(). listener must be
 * assigned before dismiss runs, or Kotlin throws UninitializedPropertyAccessException.
 * presentation is created once, on first access.
 */
package app.terms.cover

import app.rib.interactor.RibInteractor
import kr.co.talvatix.tada.rider.root.main.updated_terms.heavy.cover.QuataTixCoverRouter
import com.uber.rib.core.Bundle

class QuataTixCoverInteractor : RibInteractor<QuataTixCoverPresenting, QuataTixCoverRouter>(), CoverListener {
    lateinit var listener: CoverInteractorListener
    val presentation: Presentation by lazy { Presentation() }

    override fun dismiss() {
        listener.onDismiss()
    }

    interface CoverInteractorListener {
        fun onDismiss()
    }

    class Presentation

    override fun didBecomeActive(state: Bundle?) {
        super.didBecomeActive(state)
    }
}
