package app.phone.number.form.di

import kr.co.talvatix.tada.rider.root.info.phone_number.form.PhoneNumberFormView

/**
 * Callback that, when the view has an interactable, submits the given code together with the
 * view's currently typed number.
 */
class PhoneNumberSubmitHandler(private val view: PhoneNumberFormView) :
    (String) -> Unit {
    override fun invoke(dialCode: String) {
        view.interactable?.let {
            it.submitPhoneNumber(dialCode, view.typedPhoneNumber)
        }
    }
}
