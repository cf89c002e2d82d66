/*
 * Declares the router for the phone number code form, which connects its view, interactor and
 * listener through VCNCViewRouter and adds no behaviour of its own.
 */
package kr.co.talvatix.tada.rider.root.info.phone_number.form

import app.phone.number.form.di.PhoneNumberCodeFormBuilder
import app.phone.number.form.di.PhoneNumberCodeFormInteractor
import kr.co.talvatix.libs.android.rib.VCNCViewRouter

/**
 * The trailing false is passed as-is to the VCNCViewRouter constructor.
 */
class PhoneNumberCodeFormRouter(
    view: PhoneNumberCodeFormView,
    interactor: PhoneNumberCodeFormInteractor,
    listener: PhoneNumberCodeFormBuilder.CodeFormRibListener
) : VCNCViewRouter<PhoneNumberCodeFormView, PhoneNumberCodeFormInteractor, PhoneNumberCodeFormBuilder.CodeFormRibListener>(view, interactor, listener, false)
