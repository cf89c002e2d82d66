/*
 * Pairs the form's presenter state with init parameters assigned later.
 */
package app.phone.number.form.di

class PhoneNumberFormModel(val presenting: PhoneNumberFormInteractor.PresenterState) {
    lateinit var initParams: PhoneNumberFormBuilder.InitParams
}
