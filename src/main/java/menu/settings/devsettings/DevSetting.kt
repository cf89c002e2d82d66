package menu.settings.devsettings

/**
 * As a data class, two settings with the same name compare equal.
 */
data class DevSetting(
        val name: String
)
