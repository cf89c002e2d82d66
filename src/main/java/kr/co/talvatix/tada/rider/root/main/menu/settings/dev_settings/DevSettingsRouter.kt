package kr.co.talvatix.tada.rider.root.main.menu.settings.dev_settings

import kr.co.talvatix.libs.android.rib.VCNCScreenRouter

/**
 * Passes a null view, interactor and parent, with false, to the base router.
 */
class DevSettingsRouter protected constructor() : VCNCScreenRouter<DevSettingsView, Any?, Any?>(
    null,
    null,
    null,
    false
)
