package kr.co.talvatix.tada.rider.root.main.ride.dropped_off.app_review

import app.review.dropoff.AppReviewComponentImpl
import javax.inject.Provider

/** The app review screen's component, as the main screen builds it by hand. */
typealias DaggerAppReviewComponent = AppReviewComponentImpl

/** The component's router provider. */
val AppReviewComponentImpl.routerProvider: Provider<AppReviewRouter> get() = provideAppReviewRouterProvider
