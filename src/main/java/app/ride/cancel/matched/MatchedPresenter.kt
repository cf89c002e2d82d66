/*
 * Pairs a Context with the presenting streams. rideStream reads through to those streams on each
 * access and caches nothing.
 */
package app.ride.cancel.matched

import android.content.Context
import io.reactivex.rxjava3.core.Observable
import kr.co.talvatix.tada.model.RideDTO

/**
 * matched 뷰에 주행 스트림과 Context를 제공한다.
 */
class MatchedPresenter(val presenting: PickupPresenter.PresentingStreams, val context: Context) {

    val rideStream: Observable<RideDTO>
        get() = presenting.rideStream
}
