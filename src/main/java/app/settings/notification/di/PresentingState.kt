/*
 * Wraps the presenter's state holder for use as the interactor's type argument.
 */
package app.settings.notification.di

class PresentingState(val presenting: NotificationSettingsPresenter.PresenterState)
