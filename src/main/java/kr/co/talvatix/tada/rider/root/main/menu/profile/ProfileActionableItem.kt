package kr.co.talvatix.tada.rider.root.main.menu.profile

/** The profile screen's actionable item: its interactor, reached through ProfileStepProvider. */
typealias ProfileActionableItem = app.profile.ProfileStepProvider
