/*
 * Creates the cover screen. It inflates the layout, builds the interactor and a presenting object
 * around the interactor's presentation, and hands both to the view. A component built from the app
 * component and this builder's dependency then supplies the router. The view reaches the
 * interactor only through an active-only reference.
 */
package app.terms.cover

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.rib.actionable.ActionableRouter
import f.a.a.a.a.map.MapViewDependencies
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.rider.root.main.updated_terms.heavy.cover.QuataTixCoverRouter
import kr.co.talvatix.tada.rider.root.main.updated_terms.heavy.cover.QuataTixCoverView
import com.uber.rib.core.ViewBuilder
import kr.co.talvatix.tada.rider.RiderApplication

class QuataTixCoverBuilder(c1: CoverComponent) : ViewBuilder<View, QuataTixCoverRouter, QuataTixCoverBuilder.CoverComponent>(c1) {

    override fun inflateView(inflater: LayoutInflater, container: ViewGroup?): View {
        // The layout's root must be the cover view class, or this cast throws ClassCastException.
        return inflater.inflate(R.layout.updated_terms_cover_view, container, false) as QuataTixCoverView
    }

    /** Builds the cover: its view, interactor and presenting; the caller attaches the router. */
    fun build(parentViewGroup: ViewGroup, params: EmptyParams): QuataTixCoverRouter {
        val view = createView(parentViewGroup) as QuataTixCoverView
        val interactor = QuataTixCoverInteractor()
        val presenting = QuataTixCoverPresenting(interactor.presentation)
        view.presenter = presenting
        view.interactableDelegate = CoverIfActiveReference(interactor)
        return QuataTixCoverComponent(RiderApplication.appComponent(), dependency, interactor, presenting, view, params)
            .routerProvider.get()
    }

    /**
     * Carries no data, since building the cover needs no input.
     */
    object EmptyParams

    interface CoverComponent : MapViewDependencies {
        fun getListener(): QuataTixCoverInteractor.CoverInteractorListener
    }

    interface CoverDependencies : ActionableRouter
}
