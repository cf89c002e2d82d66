/*
 * Turns an estimations payload into the confirm view's ride-type list and returns the stream that
 * keeps row selection in sync. apply first builds a flat item list, adding a header before each
 * run of one request timing when more than one timing is present. It rebuilds the view's rows only
 * when the item kinds changed, then binds each existing child view by position. The returned
 * observable runs SelectedEstimationConsumer on each distinct selection, so the caller must
 * subscribe to it before any highlighting happens.
 */
package app.cab.confirm.di

import app.ride.model.RideTiming
import app.cab.confirm.di.ConfirmViewPresenter as ConfirmPresenter2
import app.util.observeOnMain2
import io.reactivex.rxjava3.core.Observable
import kr.co.talvatix.libs.kotlin.Optional
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.rider.root.main.cab.request.confirm.ConfirmView

class EstimationListBinder(
    val view: ConfirmView
) : io.reactivex.rxjava3.functions.Function<ConfirmPresenter2.EstimationsInfo, Observable<Optional<Int>>> {
    override fun apply(estimationsInfo: ConfirmPresenter2.EstimationsInfo): Observable<Optional<Int>> =
        estimationsInfo.let { (estimations, isCouponChanged) ->
            val requestTypes = estimations.mapNotNull { estimation -> estimation.rideRequestType }
            // Headers appear only when the estimations span at least two distinct timings. Null
            // timings are dropped first, so NOW mixed with nulls yields no headers.
            val showTypeHeaders = requestTypes.toSet().size > 1

            val items = mutableListOf<ConfirmView.RideTypeItem>()
            // Holds the timing of the last header added, and a new header is added only when the
            // timing differs. So NOW, NOW, SCHEDULE, NOW gives headers before estimations 0, 2 and
            // 3, while null timings neither add a header nor reset this value.
            var lastRequestType = null as RideTiming?
            estimations.forEachIndexed { index, estimation ->
                val rideRequestType = estimation.rideRequestType
                if (showTypeHeaders && lastRequestType != rideRequestType && rideRequestType != null) {
                    items += ConfirmView.RideTypeItem.Header(rideRequestType)
                    lastRequestType = rideRequestType
                }

                // The estimation index is the position in the input list, not in items, so headers
                // do not shift it; the click and info actions pass this index on.
                items += ConfirmView.RideTypeItem.Estimation(estimation, index)
            }

            // Rows are recreated only when the sequence of item kinds differs from what the view
            // reports. Repeated payloads with the same layout reuse the existing rows and are
            // simply rebound below.
            if (view.rideTypeIds != items.map { item -> item.kind }) {
                view.updateRideTypeItems(
                    rideTypeItems = items
                )
            }

            // Children are looked up with the item's index, which relies on the container holding
            // one child per item in the same order. A child of an unexpected type is skipped by
            // the safe cast.
            items.forEachIndexed { index, item ->
                when (item) {
                    is ConfirmView.RideTypeItem.Header -> {
                        (
                            view.rideTypeItemsContainerOf.getChildAt(
                                index
                            ) as? ConfirmRideTypeHeaderView
                            )?.let {
                            // The first item gets no top divider.
                            it.isTopDividerVisible = index != 0
                            // As an expression, this when must be exhaustive, so a new RideTiming
                            // value needs its own header string here.
                            it.text = when (item.requestType) {
                                RideTiming.NOW -> view.context.getString(R.string.confirm_ride_type_header_now)
                                RideTiming.SCHEDULE -> view.context.getString(R.string.confirm_ride_type_header_schedule)
                            }
                        }
                    }
                    is ConfirmView.RideTypeItem.Estimation -> {
                        item.estimation.let { estimation ->
                            (
                                view.rideTypeItemsContainerOf.getChildAt(
                                    index
                                ) as? RideTypeItemView
                                )?.let {
                                it.bindEstimation(
                                    estimation,
                                    isCouponChanged
                                )
                                // Both listeners are replaced on every bind, so each row reports
                                // the estimation index of its current item.
                                it.setInfoClickListener(InfoClickAction(item, this, isCouponChanged))
                                it.setOnClickListener(EstimationClickListener(item, this, isCouponChanged))
                            }
                        }
                    }
                }
            }

            // Repeated selection values are dropped before SelectedEstimationConsumer updates the
            // rows.
            view.presenter.presenting.selectedEstimationIndex.distinctUntilChanged().observeOnMain2()
                .doOnNext(SelectedEstimationConsumer(this))
        }
}

/** The kinds of the items the confirm view shows. */
private val ConfirmView.rideTypeIds: List<Int> get() = rideTypeIdsOf
