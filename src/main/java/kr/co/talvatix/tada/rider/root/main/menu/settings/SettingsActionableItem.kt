package kr.co.talvatix.tada.rider.root.main.menu.settings

/** The settings screen's actionable item: its interactor, reached through SettingsStreamProvider. */
typealias SettingsActionableItem = app.settings.SettingsStreamProvider
