package app.rider.main

import android.view.LayoutInflater
import android.view.ViewGroup
import io.reactivex.rxjava3.subjects.PublishSubject
import kr.co.talvatix.libs.android.rib.BaseComponent
import kr.co.talvatix.libs.rx.value.ValueHolder
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.model.AddressedLocation
import kr.co.talvatix.tada.rider.dependency.RiderDependency
import kr.co.talvatix.tada.rider.root.main.banner.BannerBuilder
import kr.co.talvatix.tada.rider.root.main.details.DetailsBuilder
import kr.co.talvatix.tada.rider.root.main.home.HomeBuilder
import kr.co.talvatix.tada.rider.root.main.map.MapBuilder
import kr.co.talvatix.tada.rider.root.main.notice.popup.PopupBuilder
import kr.co.talvatix.tada.rider.root.main.payment_failed.PaymentFailedBuilder
import kr.co.talvatix.tada.rider.root.main.request.panel.option.OptionBuilder
import kr.co.talvatix.tada.rider.root.main.reverify.ReverifyPhoneNumberBuilder
import app.review.dropoff.AppReviewBuilder
import kr.co.talvatix.tada.rider.root.main.search.SearchBuilder

class MainViewBuilder(dependency: MainParent) : com.uber.rib.core.ViewBuilder<MainView, com.uber.rib.core.Router<*, *>, MainParent>(dependency) {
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

    interface MainParent : RiderDependency

    /**
     * The main component must satisfy every child builder's parent component, so each child can be
     * built from it.
     */
    interface MainComponents : BaseComponent, HomeBuilder.ParentComponent,
        MapBuilder.ParentComponent, SearchBuilder.ParentComponent,
        DetailsBuilder.ParentComponent, PaymentFailedBuilder.ParentComponent,
        OptionBuilder.ParentComponent, ReverifyPhoneNumberBuilder.ParentComponent,
        BannerBuilder.ParentComponent, AppReviewBuilder.ParentComponent,
        PopupBuilder.ParentComponent

    override fun inflateView(
        inflater: LayoutInflater,
        parentViewGroup: ViewGroup?
    ): MainView {
        // Not attached to the parent here. The layout root must be a MainView or this cast throws.
        return inflater.inflate(R.layout.main_view, parentViewGroup, false) as MainView
    }

    object InstanceHolder
}
