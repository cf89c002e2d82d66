package app.settings.companyintro.di

import app.rib.actionable.getIfActive

/**
 * Returns the [CompanyIntroInteractor] while it is active.
 */
class PresentingFunction(
        private val interactor: CompanyIntroInteractor
) : () -> CompanyIntroInteractor? {
    /**
     * The return type is nullable, so callers must handle an inactive interactor.
     */
    override fun invoke() = interactor.getIfActive()
}
