package app.settings

import io.reactivex.rxjava3.core.Observable
import kr.co.talvatix.libs.kotlin.Optional

/**
 * What the settings view shows: the installed version, whether the dev settings row is visible,
 * whether a newer version is out and the signed-in user's email, read from the interactor's
 * subjects.
 */
class VersionCheckState(
    presenting: SettingsInteractor.Presenting,
    val appVersion: String,
    val canVisibleDevSettings: Boolean
) {
    val updateAvailable: Observable<Boolean> = presenting.updateAvailable.hide()
    val emails: Observable<Optional<String>> = presenting.emails.hide()
}
