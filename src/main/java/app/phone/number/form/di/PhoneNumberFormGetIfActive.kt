/*
 * Function object that yields the phone number form interactor through getIfActive, which may give
 * null.
 */
package app.phone.number.form.di

import app.rib.actionable.getIfActive

class PhoneNumberFormGetIfActive(private val interactor: PhoneNumberFormInteractor) :
    () -> PhoneNumberFormInteractor? {

    override fun invoke(): PhoneNumberFormInteractor? {
        return interactor.getIfActive()
    }
}
