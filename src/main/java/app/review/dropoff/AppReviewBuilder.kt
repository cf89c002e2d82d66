/*
 * Builds the app-review screen's view by inflating its layout, and declares what the screen needs
 * from its parent. Chief among those needs is the listener that the interactor reports the user's
 * choice to.
 */
package app.review.dropoff

import android.view.LayoutInflater
import android.view.ViewGroup
import app.rib.actionable.ActionableRouter
import app.map.overlay.MapLifecycleBinder
import f.a.a.a.a.map.MapViewDependencies
import com.uber.rib.core.ViewBuilder
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.rider.root.main.ride.dropped_off.app_review.AppReviewRouter
import kr.co.talvatix.tada.rider.root.main.ride.dropped_off.app_review.AppReviewView

class AppReviewBuilder(dependency: ParentComponent) :
    ViewBuilder<AppReviewView, AppReviewRouter, AppReviewBuilder.ParentComponent>(dependency) {

    /**
     * Inflates with attachToRoot false, so the caller decides when to add the view to
     * parentViewGroup. The cast fails at runtime if the layout's root is not an AppReviewView.
     */
    override fun inflateView(inflater: LayoutInflater, parentViewGroup: ViewGroup?): AppReviewView =
        inflater.inflate(R.layout.app_review_view, parentViewGroup, false) as AppReviewView

    object Module

    /** The module object this screen's component (AppReviewComponentImpl) is built with. */
    object InstanceHolder

    interface ParentComponent: MapViewDependencies {
        fun getAppReviewListener(): AppReviewInteractor.AppReviewListener
    }

    interface AppReviewScope: ActionableRouter {
        fun getRouteSource(): MapLifecycleBinder
    }
}
