/*
 * Carries the interactor's stream set to the view, plus mutable code-form init params.
 */
package app.phone.number.form.di

class CodeFormPresentation(
    val presenting : PhoneNumberCodeFormInteractor.CodeFormStreams) {
    @JvmField var codeFormParams : PhoneNumberCodeFormBuilder.InitParams? = null

}
