/*
 * Builds the dev settings view by inflating dev_settings_view unattached and casting it to
 * DevSettingsView. Unlike the other settings screens here, its Component extends
 * MapViewDependencies, and it declares no Parent interface.
 */
package menu.settings.devsettings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import f.a.a.a.a.map.MapViewDependencies
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.rider.root.main.menu.settings.dev_settings.DevSettingsView
import com.uber.rib.core.ViewBuilder

class DevSettingsScreen(
        component: Component
) : ViewBuilder<View, com.uber.rib.core.Router<*, *>, DevSettingsScreen.Component>(component) {

    interface Component : MapViewDependencies

    override fun inflateView(inflater: LayoutInflater, container: ViewGroup?): View =
            inflater.inflate(R.layout.dev_settings_view, container, false) as DevSettingsView
}
