/*
 * Carries the ride whose payment option the updater starts from.
 */
package ride.payment.updater

import kr.co.talvatix.tada.model.RideDTO

data class RidePaymentUpdaterInitParams(val ride: RideDTO)
