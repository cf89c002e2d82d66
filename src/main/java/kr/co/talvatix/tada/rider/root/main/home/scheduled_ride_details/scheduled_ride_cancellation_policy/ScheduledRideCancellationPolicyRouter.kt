/*
 * Declares the router for the cancellation policy view, passing null to three constructor
 * arguments and false to the last.
 */
package kr.co.talvatix.tada.rider.root.main.home.scheduled_ride_details.scheduled_ride_cancellation_policy

import kr.co.talvatix.libs.android.rib.VCNCViewRouter

class ScheduledRideCancellationPolicyRouter protected constructor() :
    VCNCViewRouter<ScheduledRideCancellationPolicyView, Any, Any>(null, null, null, false)
