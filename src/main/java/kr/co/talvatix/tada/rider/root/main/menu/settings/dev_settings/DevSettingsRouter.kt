package kr.co.talvatix.tada.rider.root.main.menu.settings.dev_settings

import com.uber.rib.core.Interactor
import kr.co.talvatix.libs.android.rib.VCNCScreenRouter

/**
 * Passes the view and interactor, a null parent and false to the base router.
 */
class DevSettingsRouter(view: DevSettingsView, interactor: Interactor<*, *>) : VCNCScreenRouter<DevSettingsView, Interactor<*, *>, Any?>(
    view,
    interactor,
    null,
    false
)
