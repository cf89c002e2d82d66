package app.rider.menu

import app.di.session.RideAnalytics
import app.rider.api.PreferencesStore
import app.rider.screenstack.v2.ScreenStackInteractor
import com.google.firebase.analytics.FirebaseAnalytics
import com.uber.rib.core.Router
import kr.co.talvatix.libs.kotlin.Optional
import kr.co.talvatix.tada.model.server.UserGetUserStatusResult

// The names the menu reads these by.

/** The side menu banners stored from the user status (menuBanners). */
val PreferencesStore.sideMenuBanners get() = menuBanners

/** The banner's log key. */
val UserGetUserStatusResult.SideMenuBanner.logId get() = logKey

/** The page the banner links to. */
val UserGetUserStatusResult.SideMenuBanner.linkUrl get() = url

/** The analytics instance events are logged to. */
val RideAnalytics.firebaseAnalytics: FirebaseAnalytics get() = analytics

/** A child router's actionable item: its interactor. */
val <I : com.uber.rib.core.Interactor<*, *>> Router<I, *>.actionableItem: I get() = interactor

/** Whether the optional holds a value (isPresent). */
fun Optional<*>.isPresent(): Boolean = isPresent

/** Opens [url] in the web browser screen under [title]. */
fun ScreenStackInteractor.ScreenStackNavigator.openPage(url: String, title: String?) = openUrl(url, title)
