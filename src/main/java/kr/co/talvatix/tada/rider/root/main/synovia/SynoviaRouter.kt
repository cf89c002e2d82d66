package kr.co.talvatix.tada.rider.root.main.synovia

import android.view.ViewGroup
import kr.co.talvatix.libs.android.rib.VCNCRouter
import app.synovia.request.di.SynoviaRequestBuilder
import app.synovia.di.SynoviaBuilder
import app.synovia.di.SynoviaInteractor
import kr.co.talvatix.tada.rider.root.main.synovia.request.SynoviaRequestRouter
import app.synovia.request.di.InitParams
import app.ride.cancel.RideCancelBuilder
import kr.co.talvatix.tada.rider.root.main.ride.RideRouter
import lib.ribs.router.holder.RouterHolder as AttachInfo
import kr.co.talvatix.tada.model.RideDTO

class SynoviaRouter(
    interactor: SynoviaInteractor,
    builder: SynoviaBuilder.Builder,
    val parentViewGroup: ViewGroup?
) : VCNCRouter<SynoviaInteractor, SynoviaBuilder.Builder>(interactor, builder, false) {

    private val synoviaBuilder = SynoviaRequestBuilder(builder)

    val synoviaComponent = RideCancelBuilder(builder)

    private var synoviaRequestAttachInfo: AttachInfo<SynoviaRequestRouter> = AttachInfo(null)
    private var rideAttachInfo: AttachInfo<RideRouter> = AttachInfo(null)

    fun attachSynoviaRequest(initParams: InitParams) {
        // Ride 이 이미 붙어있을경우, SynoviaRequest 를 붙이기 전에 Ride 를 제거합니다.
        val rideRouter = rideAttachInfo.router
        // Ride is removed before the attached check, so a call made while SynoviaRequest is already
        // attached still detaches any Ride.
        if (rideRouter != null) {
            detachChild(rideRouter)
        }

        if (synoviaRequestAttachInfo.isAttached()) {
            return
        }
        // Throws if this router was built with a null parentViewGroup. The stored AttachInfo makes
        // later calls return early.
        synoviaRequestAttachInfo = attachChild(synoviaBuilder.build(parentViewGroup!!, initParams))

    }

    fun routeToSynoviaRequest(initParams: InitParams) = attachSynoviaRequest(initParams)

    fun detachRequest() {
        synoviaRequestAttachInfo.router?.takeIf { it.parent === this }?.let { detachChild(it) }
        synoviaRequestAttachInfo = AttachInfo(null)
    }

    /** Shows the ride; any request screen is removed first. */
    fun routeToRide(ride: RideDTO) {
        detachRequest()
        // attachSynoviaRequest detaches the ride without clearing its holder, so only a ride that
        // is still this router's child counts as shown.
        if (rideAttachInfo.router?.parent === this) {
            return
        }
        rideAttachInfo = attachChild(synoviaComponent.build(parentViewGroup!!, RideCancelBuilder.InitParams(ride)))
    }

    fun detachRide() {
        rideAttachInfo.router?.takeIf { it.parent === this }?.let { detachChild(it) }
        rideAttachInfo = AttachInfo(null)
    }
}
