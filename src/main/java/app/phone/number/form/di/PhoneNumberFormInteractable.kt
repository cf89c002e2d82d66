/*
 * Actions the phone number form view can request from its interactor.
 */
package app.phone.number.form.di

interface PhoneNumberFormInteractable {
    fun submitPhoneNumber(dialCode: String, phoneNumber: String)
    fun goBack()
    fun openRegionPicker()
}
