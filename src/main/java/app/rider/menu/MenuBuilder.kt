/*
 * Assembles the menu unit: createView, from the RIBs ViewBuilder, inflates menu_view through
 * inflateView, a new MenuInteractor becomes the view's presenter, and the component receives the
 * app component, the parent dependency, the interactor, its presenting state and the view, then
 * hands out the router. ParentComponent is what the parent must supply, and MenuDependencies
 * gathers the parent interfaces of the child builders into one type.
 */
package app.rider.menu

import android.view.LayoutInflater
import android.view.ViewGroup
import app.coupon.management.CouponManagementBuilder
import app.invitation.InvitationBuilder
import f.a.a.a.a.map.MapViewDependencies
import f.a.a.a.a.a.a.a.payment.management.di.PaymentManagementViewBuilder
import app.profile.ProfileViewBuilder
import app.rib.actionable.ActionableRouter
import app.ridehistory.di.RideHistoryViewInflater
import app.rider.main.MainInteractor
import app.settings.SettingsViewBuilder
import com.uber.rib.core.ViewBuilder
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.rider.RiderApplication
import kr.co.talvatix.tada.rider.root.main.menu.MenuRouter
import kr.co.talvatix.tada.rider.root.main.menu.MenuView

class MenuBuilder(component: ParentComponent) : ViewBuilder<MenuView, MenuRouter, MenuBuilder.ParentComponent>(component) {

    override fun inflateView(inflater: LayoutInflater, container: ViewGroup?): MenuView {
        // With attachToRoot false, the container only supplies layout params, and the cast throws
        // ClassCastException if the layout's root is not a MenuView.
        return inflater.inflate(R.layout.menu_view, container, false) as MenuView
    }

    /** Builds the menu: its view, interactor and component, and returns the router. */
    fun build(parentViewGroup: ViewGroup): MenuRouter {
        val view = createView(parentViewGroup)
        val interactor = MenuInteractor()
        view.presenter = interactor
        view.interactableDelegate = GetIfActiveFunction(interactor)
        // PresentingState wraps the same presenting object the interactor holds, so the component
        // and the interactor share one state.
        val component = MenuComponent.Builder().build(
            RiderApplication.appComponent(),
            dependency,
            interactor,
            PresentingState(interactor.presenting),
            view
        )
        return component.routerProvider.get()
    }

    interface ParentComponent : MapViewDependencies {
        fun getLocationEditor(): MainInteractor.DrawerController
    }

    interface MenuDependencies : ActionableRouter,
            ProfileViewBuilder.ParentComponent,
            RideHistoryViewInflater.ViewComponent,
            SettingsViewBuilder.ParentComponent,
            CouponManagementBuilder.ParentComponent,
            PaymentManagementViewBuilder.ParentComponent,
            InvitationBuilder.ParentComponent
}
