/*
 * Binds the light terms view, its interactor and the light dependency component into one view
 * router, passing false as the base router's fourth argument.
 */
package kr.co.talvatix.tada.rider.root.main.updated_terms.light

import app.terms.light.QuataTixLightBuilder
import app.terms.light.QuataTixLightInteractor

import kr.co.talvatix.libs.android.rib.VCNCViewRouter

class QuataTixLightRouter(
		view: QuataTixLightView,
		interactor: QuataTixLightInteractor,
		component: QuataTixLightBuilder.LightDependencies
) : VCNCViewRouter<QuataTixLightView, QuataTixLightInteractor, QuataTixLightBuilder.LightDependencies>(view, interactor, component, false)
