/*
 * Gives the view the interactor through getIfActive, so the view may receive null instead.
 */
package app.phone.number.form.di

import app.rib.actionable.getIfActive

class GetIfActiveFunction(
    private val receiver : PhoneNumberCodeFormInteractor) : () -> PhoneNumberCodeFormInteractor? {

    override fun invoke() : PhoneNumberCodeFormInteractor? =
        receiver.getIfActive()
}
