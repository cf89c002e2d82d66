/*
 * Gives the view the presenter's shared State plus late-set init params.
 */
package app.passwordform.di

class PasswordFormPresentation(val presenting: PasswordFormPresenter.State) {

  lateinit var initParams: PasswordFormBuilder.InitParams
}
