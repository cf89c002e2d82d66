package kr.co.talvatix.tada.rider

import app.rider.api.AppComponent

/** The app-wide component, as the hand-built child components of the main screen name it. */
typealias RiderComponent = AppComponent

/** The app-wide component. */
fun RiderApplication.Companion.getComponent(): AppComponent = appComponent()
