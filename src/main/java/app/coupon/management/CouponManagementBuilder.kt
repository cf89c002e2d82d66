/*
 * Assembles the coupon management screen: inflates its view, creates the interactor and presenter
 * objects, wires the view to both, builds the component and returns the router taken from it.
 * build needs an InitParams, which is a value holder whose equals and hashCode cover all three of
 * its fields. ParentComponent lists what the parent scope must supply.
 */
package app.coupon.management

import android.view.LayoutInflater
import android.view.ViewGroup
import f.a.a.a.a.map.MapViewDependencies
import f.a.a.a.a.map.MapViewGetters
import app.rib.actionable.ActionableRouter
import app.rib.actionable.getIfActive
import com.uber.rib.core.ViewBuilder
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.model.server.UserListCouponsParams
import kr.co.talvatix.tada.rider.RiderApplication
import kr.co.talvatix.tada.rider.root.main.menu.coupon_management.CouponManagementRouter
import kr.co.talvatix.tada.rider.root.main.menu.coupon_management.CouponManagementView

public class CouponManagementBuilder(dependency: ParentComponent) :
    ViewBuilder<CouponManagementView, CouponManagementRouter, CouponManagementBuilder.ParentComponent>(dependency) {

    /** Builds a new [CouponManagementRouter]. */
    public fun build(
        parentViewGroup: ViewGroup,
        params: InitParams
    ): CouponManagementRouter {

        // ViewBuilder.createView calls inflateView below.
        val view = createView(parentViewGroup)
        val interactor = CouponManagementPresenter()
        // The presenter takes interactor.presenting at construction, so the interactor must be
        // created first.
        val presenter = CouponManagementModel(presenting = interactor.presenting)
        // The view is wired to the presenter and interactor before the component exists, because
        // the component takes all three.
        view.presenter = presenter
        // The lambda is evaluated on each use rather than once, so the view always gets the
        // current getIfActive result.
        view.interactableDelegate = { interactor.getIfActive() }
        val component =
            CouponManagementComponentImpl(RiderApplication.appComponent(), dependency, interactor, presenter, view, params)

        // The presenter's injected members are set only here, after the component exists.
        component.inject(presenter)

        return component.routerProvider.get()
    }

    /**
     * Passing false for attachToRoot means the parent only supplies layout params. The cast throws
     * if the layout root is not a CouponManagementView.
     */
    public override fun inflateView(
        inflater: LayoutInflater,
        parentViewGroup: ViewGroup?
    ): CouponManagementView = inflater.inflate(R.layout.coupon_management_view, parentViewGroup, false) as CouponManagementView

    public class InitParams(
        public val params: UserListCouponsParams,
        public val isSelectable: Boolean,
        public val selectedCouponId: String?
    ) {

        public override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is InitParams) return false
            if (this.params != other.params || this.isSelectable != other.isSelectable || this.selectedCouponId != other.selectedCouponId)  {
                return false
            }
            return true
        }

        /**
         * Equal params with isSelectable true and a null id give (params.hashCode() * 31 + 1) * 31
         * + 0, which keeps the hash consistent with equals.
         */
        public override fun hashCode(): Int {
            var result = params.hashCode()
            result = 31 * result + (if (isSelectable) 1 else 0)
            result = 31 * result + (selectedCouponId?.hashCode() ?: 0)
            return result
        }

        public override fun toString(): String = "InitParams(" + "params=" + params +  ", " + "isSelectable=" + isSelectable +  ", " + "selectedCouponId=" + selectedCouponId + ")"
    }

    public interface ParentComponent : MapViewGetters {
        public val getInteractorBuilder: CouponManagementPresenter.CouponListener
    }

    public interface Listener : ActionableRouter {
    }
}
