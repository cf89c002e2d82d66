package menu.settings.devsettings

// region Data Types ---------------------------------------------------------

data class DevSettingsModel(
        val setting: DevSetting
)

// endregion
