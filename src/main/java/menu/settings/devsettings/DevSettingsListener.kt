/*
 * Dev settings callbacks: set a named flag, close, or open a URL.
 */
package menu.settings.devsettings

interface DevSettingsListener {
    fun updateSetting(name: String, value: Boolean)
    fun close()
    fun openUrl(url: String, withAccessToken: Boolean)
}
