/*
 * Actions the marketing agreement screen can request: open either document, cancel, or confirm.
 */
package app.settings.marketingagreement.di

// region Contract -----------------------------------------------------------

interface MarketingAgreementContract {
    fun openMarketingTerms()
    fun openPrivacyPolicy()
    fun cancel()
    fun confirm()
}

//// endregion
