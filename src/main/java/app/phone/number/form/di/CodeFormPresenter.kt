/*
 * Actions the view sends to the interactor: submitting an entered code, or cancelling.
 */
package app.phone.number.form.di

interface CodeFormPresenter {

    fun submitCode(code : String)

    fun cancel()

}
