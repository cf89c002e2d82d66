/*
 * Display operations for the home screen: ride time in minutes and seconds, ride options, loading
 * and error states, and banners.
 */
package app.home

import kr.co.talvatix.tada.model.server.UserGetUserStatusResult

interface HomeViewListener {
	fun showRideTime(minutes: Int, seconds: Int)
	fun showRideOptions()
	fun hideRideOptions()
	fun showLoading()
	fun hideLoading()
	fun showError()
	fun showBanner(banner: UserGetUserStatusResult.HomeBanner)
	fun hideBanner()
}
