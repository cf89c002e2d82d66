package app.settings.notification.di

/**
 * Holds the view-facing streams of NotificationSettingsPresenter.
 */
internal class PresentingState(val presenting: NotificationSettingsPresenter.PresenterState)
