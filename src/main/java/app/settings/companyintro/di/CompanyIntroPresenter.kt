/*
 * Takes the company intro Presenting value and declares no behavior.
 */
package app.settings.companyintro.di

class CompanyIntroPresenter(presenting: CompanyIntroInteractor.Presenting)
