/*
 * Holds the presenter's LoginState plus InitParams, which must be assigned before it is read.
 */
package f.a.a.a.a.a.v.login

class LoginPresentation(val presenting: LoginPresenter.LoginState) {
    lateinit var initParams: LoginBuilder.InitParams
}
