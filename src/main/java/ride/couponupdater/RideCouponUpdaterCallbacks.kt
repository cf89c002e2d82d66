/*
 * Lets the coupon updater tell its owner to close; the interactor calls it once coupon management
 * detaches.
 */
package ride.couponupdater

interface RideCouponUpdaterCallbacks {
    fun close()
}
