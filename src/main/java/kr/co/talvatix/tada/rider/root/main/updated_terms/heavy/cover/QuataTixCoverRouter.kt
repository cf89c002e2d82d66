/*
 * Binds the cover view, its interactor and the cover dependency component into one view router,
 * passing false as the base router's fourth constructor argument.
 */
package kr.co.talvatix.tada.rider.root.main.updated_terms.heavy.cover

import app.terms.cover.QuataTixCoverBuilder
import app.terms.cover.QuataTixCoverInteractor

import kr.co.talvatix.libs.android.rib.VCNCViewRouter

class QuataTixCoverRouter(
		view: QuataTixCoverView,
		interactor: QuataTixCoverInteractor,
		component: QuataTixCoverBuilder.CoverDependencies
) : VCNCViewRouter<QuataTixCoverView, QuataTixCoverInteractor, QuataTixCoverBuilder.CoverDependencies>(view, interactor, component, false)
