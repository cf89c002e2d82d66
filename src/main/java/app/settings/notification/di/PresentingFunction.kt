package app.settings.notification.di

import app.rib.actionable.getIfActive

/**
 * Returns the [NotificationSettingsPresenter] while it is active.
 */
class PresentingFunction(
  private val interactor: NotificationSettingsPresenter
) : () -> NotificationSettingsPresenter? {
  /**
   * Returns null outside the interactor's active period, so callers must handle that case.
   */
  override fun invoke() = interactor.getIfActive()
}
