/*
 * Routes the updated-terms screen by passing its view, interactor and dependencies to the screen
 * router base class, and builds heavy and light child builders from that same component.
 */
package kr.co.talvatix.tada.rider.root.main.updated_terms

import f.a.a.a.a.a.a.quatatix.QuataTixBuilder
import f.a.a.a.a.a.a.quatatix.QuataTixInteractor
import app.quatatix.heavy.QuataTixHeavyBuilder
import app.terms.light.QuataTixLightBuilder
import kr.co.talvatix.libs.android.rib.VCNCScreenRouter

class QuataTixRouter(
    view: QuataTixView,
    interactor: QuataTixInteractor,
    component: QuataTixBuilder.Dependencies
): VCNCScreenRouter<QuataTixView, QuataTixInteractor, QuataTixBuilder.Dependencies>(
    view, interactor, component, true) {

    val heavyBuilder = QuataTixHeavyBuilder(component)
    val lightBuilder = QuataTixLightBuilder(component)
}
