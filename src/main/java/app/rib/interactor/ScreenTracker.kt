/*
 * Logs a Firebase Analytics screen_view whenever the reported screen changes. It also records the
 * screen class as the Crashlytics custom key "current_screen", which then travels with later crash
 * reports.
 */
package app.rib.interactor

import android.app.Activity
import android.os.Bundle
import app.analytics.event.AbstractViewAnalytics
import app.screen.transition.ScreenInfo
import app.screen.transition.ScreenInfoListener
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics

class ScreenTracker(val analyticsProvider: AbstractViewAnalytics, val activity : Activity) :
    ScreenInfoListener {
    var currentScreen: ScreenInfo? = null

    override fun accept(screen: ScreenInfo) {
        // The comparison uses ScreenInfo's equals, so reporting the same screen again logs nothing
        // and leaves the key unchanged.
        if (currentScreen == screen) return

        currentScreen = screen

        val screenName = screen.ribName
        val screenClass = screen.ribClass
        analyticsProvider.analytics.logEvent(
            FirebaseAnalytics.Event.SCREEN_VIEW,
            Bundle().apply {
                putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName)
                putString(FirebaseAnalytics.Param.SCREEN_CLASS, screenClass)
            }
        )

        val firebaseClient: FirebaseCrashlytics = analyticsProvider.defaultClient
        // A null class is stored as an empty string.
        firebaseClient.setCustomKey("current_screen", screenClass.orEmpty())
    }
}
