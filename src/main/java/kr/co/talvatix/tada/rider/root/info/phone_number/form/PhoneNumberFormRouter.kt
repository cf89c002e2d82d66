/*
 * Declares the phone number form router, which joins its view, interactor and listener and keeps a
 * CountryCodeSelectorBuilder made from that listener.
 */
package kr.co.talvatix.tada.rider.root.info.phone_number.form

import app.countrycode.selector.CountryCodeSelectorBuilder
import app.phone.number.form.di.PhoneNumberFormBuilder
import app.phone.number.form.di.PhoneNumberFormInteractor
import kr.co.talvatix.libs.android.rib.VCNCViewRouter

class PhoneNumberFormRouter(
    view: PhoneNumberFormView,
    interactor: PhoneNumberFormInteractor,
    listener: PhoneNumberFormBuilder.PhoneNumberFormListener
) : VCNCViewRouter<PhoneNumberFormView, PhoneNumberFormInteractor, PhoneNumberFormBuilder.PhoneNumberFormListener>(view, interactor, listener, false) {
    /**
     * Built from the same listener passed to this router.
     */
    val countryCodeSelectorBuilder = CountryCodeSelectorBuilder(listener)
}
