package app.profile

import android.view.LayoutInflater
import android.view.ViewGroup
import app.billinghistory.di.BillingHistoryViewBuilder
import f.a.a.a.a.map.MapViewDependencies
import f.a.a.a.a.map.MapViewGetters
import app.profile.editor.ProfileEditorViewBuilder
import app.rib.actionable.ActionableRouter
import f.a.a.a.a.a.a.g2.vehiclemanagement.VehicleManagementBuilder
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.rider.RiderApplication
import kr.co.talvatix.tada.rider.root.main.menu.profile.ProfileRouter
import kr.co.talvatix.tada.rider.root.main.menu.profile.ProfileView
import com.uber.rib.core.ViewBuilder

class ProfileViewBuilder(dependency: ParentComponent) : ViewBuilder<ProfileView, ProfileRouter, ProfileViewBuilder.ParentComponent>(dependency) {

    /**
     * attachToRoot is false, so the inflated root is returned unattached; the cast throws if the
     * layout root is not a ProfileView.
     */
    override fun inflateView(inflater: LayoutInflater, viewGroup: ViewGroup?): ProfileView =
        inflater.inflate(R.layout.profile_view, viewGroup, false) as ProfileView

    /**
     * Builds the profile screen: the view inflated with [parentViewGroup]'s context, a new interactor
     * and the router over both; the caller attaches the router.
     */
    fun build(parentViewGroup: ViewGroup): ProfileRouter {
        val view = createView(parentViewGroup)
        val interactor = ProfileInteractor()
        // The view model reads the interactor's presenting subjects, so both sides share them.
        val viewModel = ProfileViewModel(interactor.presenting)
        view.presenter = viewModel
        view.interactableDelegate = GetIfActiveReference(interactor)
        return ProfileComponentImpl(RiderApplication.appComponent(), dependency, interactor, viewModel, view)
            .routerProvider.get()
    }

    interface ParentComponent : MapViewGetters

    /**
     * Joins the parent components needed by the editor, billing history and vehicle management
     * children.
     */
    interface ProfileDependencies :
        ActionableRouter,
        ProfileEditorViewBuilder.ParentComponent,
        BillingHistoryViewBuilder.ParentComponent,
        VehicleManagementBuilder.VehicleManagementParent
}
