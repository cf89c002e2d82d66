package app.settings.marketingagreement.di

import app.rib.actionable.getIfActive

/**
 * Returns the [MarketingAgreementInteractor] while it is active.
 */
class PresentingFunction(
  private val interactor: MarketingAgreementInteractor
) : () -> MarketingAgreementInteractor? {
  /**
   * Returns null outside the interactor's active period, so callers must handle that case.
   */
  override fun invoke() = interactor.getIfActive()
}
