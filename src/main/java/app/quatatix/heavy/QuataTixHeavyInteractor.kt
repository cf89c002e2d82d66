/*
 * Runs the heavy terms flow in order. On activation it attaches the agreement or the cover. When
 * the cover reports dismissal, it detaches the cover and attaches the agreement with the same
 * content. The agreement's accepted and dismissed callbacks pass straight to the outer Listener.
 * listener and initParams are lateinit and must be set before activation, or reading them throws.
 */
package app.quatatix.heavy

import app.rib.interactor.RibInteractor
import app.quatatix.heavy.agreement.AgreementInteractor
import app.terms.cover.QuataTixCoverBuilder
import app.terms.cover.QuataTixCoverInteractor
import kr.co.talvatix.tada.rider.root.main.updated_terms.heavy.QuataTixHeavyRouter
import com.uber.rib.core.Bundle
import com.uber.rib.core.EmptyPresenter

class QuataTixHeavyInteractor :
  RibInteractor<EmptyPresenter, QuataTixHeavyRouter>()
{

  lateinit var listener: Listener
  lateinit var initParams: QuataTixHeavyBuilder.InitParams

  override fun didBecomeActive(savedInstanceState: Bundle?) {
    super.onDidBecomeActive(savedInstanceState)
    // The cover is shown first unless it is skipped; the agreement follows it.
    if (initParams.skipCover) {
      router.attachAgreement(initParams.content)
    } else if (!router.coverRouter.isAttached()) {
      // The returned router is stored so that CoverListener.onDismiss can detach the same instance
      // later.
      router.coverRouter = router.attachChild(
        router.coverBuilder.build(router.parentViewGroup, QuataTixCoverBuilder.EmptyParams),
        router.parentViewGroup,
      )
    }
  }

  inner class CoverListener : QuataTixCoverInteractor.CoverInteractorListener {
    override fun onDismiss() {
      // If value is null, nothing is detached, but the agreement is still attached.
      router.coverRouter.value?.let { router.detachChild(it) }
      router.attachAgreement(initParams.content)
    }
  }

  /**
   * Forwards the agreement's two outcomes unchanged to the outer listener.
   */
  inner class AgreementListener : AgreementInteractor.Listener {
    override fun onTermsAccepted() {
      listener.onTermsAccepted()
    }

    override fun onDismiss() {
      listener.onDismiss()
    }
  }

  interface Listener {
    fun onTermsAccepted()
    fun onDismiss()
  }
}
