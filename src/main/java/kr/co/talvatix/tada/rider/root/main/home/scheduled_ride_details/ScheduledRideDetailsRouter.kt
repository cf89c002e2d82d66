/*
 * Router for ScheduledRideDetailsView, passing null dependencies and false to its base.
 */
package kr.co.talvatix.tada.rider.root.main.home.scheduled_ride_details

import kr.co.talvatix.libs.android.rib.VCNCScreenRouter

class ScheduledRideDetailsRouter protected constructor()
	: VCNCScreenRouter<ScheduledRideDetailsView, Any, Any>(null, null, null, false)
