package menu.settings.devsettings

/**
 * As a data class, two settings with the same name and url compare equal.
 */
data class DevSetting(
        val name: String,
        val url: String? = null
)
