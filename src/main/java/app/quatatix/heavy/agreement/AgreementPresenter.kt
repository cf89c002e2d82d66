/*
 * Takes AgreementPresenting at construction without storing it; initParams is assigned later.
 */
package app.quatatix.heavy.agreement

class AgreementPresenter(
  presenting: AgreementInteractor.AgreementPresenting
) {

  lateinit var initParams: QuataTixAgreementBuilder.InitParams

}
