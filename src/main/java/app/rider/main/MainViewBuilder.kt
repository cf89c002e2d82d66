package app.rider.main

import android.view.LayoutInflater
import android.view.ViewGroup
import io.reactivex.rxjava3.subjects.PublishSubject
import kr.co.talvatix.libs.android.rib.BaseComponent
import kr.co.talvatix.libs.rx.value.ValueHolder
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.model.AddressedLocation
import f.a.a.a.a.map.MapViewDependencies
import kr.co.talvatix.tada.rider.root.main.MainView
import app.rider.menu.MenuBuilder
import app.home.HomeViewBuilder
import app.rider.cab.flow.CabFlowRouter
import app.synovia.di.SynoviaBuilder
import f.a.a.a.a.a.a.payment.UnpaidBuilder
import app.payment.creator.PaymentMethodCreatorBuilder
import app.reverify.phone.ReverifyPhoneNumberBuilder
import f.a.a.a.a.a.a.quatatix.QuataTixBuilder
import app.review.dropoff.AppReviewBuilder
import app.favoriteplace.management.di.FavoritePlaceManagementBuilder
import app.rib.actionable.ActionableRouter

class MainViewBuilder(dependency: MainViewBuilder.MainParent) : com.uber.rib.core.ViewBuilder<MainView, com.uber.rib.core.Router<*, *>, MainViewBuilder.MainParent>(dependency) {
    /**
     * Holds the latest location and forwards a value to locationSubject only when it came from a
     * click.
     */
    class AddressedLocationStream : ValueHolder<AddressedLocation>() {
        @JvmField
        val locationSubject: PublishSubject<AddressedLocation> = PublishSubject.create<AddressedLocation>()

        /**
         * Plain set is blocked so that every write must state whether it came from a click.
         */
        override fun set(data: AddressedLocation) {
            throw UnsupportedOperationException("use update(data, fromClick) instead.")
        }

        fun update(data: AddressedLocation, fromClick: Boolean) {
            // Stored before the click check, so the holder gets the value even when nothing is
            // emitted.
            super.set(data)
            if (fromClick) {
                locationSubject.onNext(data)
            }
        }
    }

    interface MainParent : MapViewDependencies

    /**
     * The main component must satisfy the parent component of every child builder MainRouter
     * holds, so each child can be built from it.
     */
    interface MainComponents : BaseComponent, MenuBuilder.ParentComponent,
        HomeViewBuilder.HomeDependencies, CabFlowRouter.CabFlowComponent,
        SynoviaBuilder.Component, UnpaidBuilder.Component,
        PaymentMethodCreatorBuilder.Dependency, ReverifyPhoneNumberBuilder.Dependencies,
        QuataTixBuilder.AvailabilityDependencies, AppReviewBuilder.ParentComponent,
        FavoritePlaceManagementBuilder.ParentDependencies,
        // A router of the screen stack it holds: the screens Main opens (favourite place management, unpaid, terms)
        // are pushed on that stack, so they get their screen lifecycle (management refetches its places on it).
        ActionableRouter {

        // The names this screen's component (DaggerMainComponent) serves the main interactor's
        // listeners and states by.
        fun getRideFlow(): app.synovia.di.SynoviaInteractor.Listener
        fun getGpsStream(): app.di.BoolCombiner
        fun getStepper(): MainInteractor.FlagState
        fun getStepProvider(): app.home.HomeInteractor.HomeListener
        fun getProfile(): f.a.a.a.a.a.a.payment.UnpaidInteractor.UnpaidListener
        fun getReverifyListener(): app.reverify.phone.ReverifyInteractor.ReverifyListener
        fun getPaymentMethodCreatorListener(): app.payment.creator.PaymentMethodCreatorInteractor.Listener

        // The same values under the names the child builders ask for them by.
        override fun synoviaListener() = getRideFlow()
        override fun boolCombiner() = getGpsStream()
        override fun addressedLocationStream() = getFlowDependency()
        override fun mapPointerListener(): app.map.overlay.MapPointerListener? = getLocationRouter()
        override fun drawerController() = getLocationEditor()
        override fun getRideRequestRouter() = getGpsStream()
        override fun getMapPointerListener() = getLocationRouter()
        override fun getMenuController() = getLocationEditor()
        override fun listener() = getProfile()
        override val reverifyPhoneNumberListener: app.reverify.phone.ReverifyPhoneNumberInteractor.Listener
            get() = getReverifyListener()
    }

    override fun inflateView(
        inflater: LayoutInflater,
        parentViewGroup: ViewGroup?
    ): MainView {
        // Not attached to the parent here. The layout root must be a MainView or this cast throws.
        return inflater.inflate(R.layout.main_view, parentViewGroup, false) as MainView
    }

    object InstanceHolder
}
