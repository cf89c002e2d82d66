/*
 * Routes the heavy updated-terms flow. It keeps builders for the cover and agreement children,
 * both created from this router's component. It also keeps a holder for a cover router, which
 * starts empty.
 */
package kr.co.talvatix.tada.rider.root.main.updated_terms.heavy

import android.view.ViewGroup

import app.quatatix.heavy.QuataTixHeavyBuilder
import app.quatatix.heavy.QuataTixHeavyInteractor
import app.quatatix.heavy.agreement.QuataTixAgreementBuilder
import app.terms.cover.QuataTixCoverBuilder

import kr.co.talvatix.libs.android.rib.VCNCRouter
import kr.co.talvatix.tada.model.server.UserGetQuataTixPopupContentResult
import kr.co.talvatix.tada.rider.root.main.updated_terms.heavy.cover.QuataTixCoverRouter

import lib.ribs.router.holder.RouterHolder

class QuataTixHeavyRouter(
    interactor: QuataTixHeavyInteractor,
    component: QuataTixHeavyBuilder.Component,
    val parentViewGroup: ViewGroup
) : VCNCRouter<QuataTixHeavyInteractor, QuataTixHeavyBuilder.Component>(interactor, component, false) {

    val coverBuilder = QuataTixCoverBuilder(component)
    private val agreementBuilder = QuataTixAgreementBuilder(component)

    /**
     * Holds null until a cover router is stored in it.
     */
    var coverRouter = RouterHolder<QuataTixCoverRouter>(null)

    // Builds the agreement screen for the given content and attaches it to the parent view group.
    fun attachAgreement(content: UserGetQuataTixPopupContentResult?) {
        // The agreement view is built with parentViewGroup as its parent and attached to that same
        // group. Content may be null and goes into InitParams unchecked.
        attachChild(
            agreementBuilder.build(parentViewGroup, QuataTixAgreementBuilder.InitParams(content)),
            parentViewGroup
        )
    }

}
