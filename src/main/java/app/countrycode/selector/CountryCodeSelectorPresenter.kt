package app.countrycode.selector

/**
 * Takes the interactor's PresentingHolder as its only constructor argument, without storing it.
 */
class CountryCodeSelectorPresenter(presenting: CountryCodeSelectorInteractor.PresentingHolder)
