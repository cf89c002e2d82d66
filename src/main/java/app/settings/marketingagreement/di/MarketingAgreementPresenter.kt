/*
 * Takes the marketing agreement Presenting value and declares no behavior.
 */
package app.settings.marketingagreement.di

class MarketingAgreementPresenter(presenting: MarketingAgreementInteractor.Presenting)
