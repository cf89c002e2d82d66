/*
 * Router for the login screen that ties LoginView, LoginPresenter and the LoginBuilder parent
 * together through VCNCViewRouter, adding no behaviour of its own.
 */
package kr.co.talvatix.tada.rider.root.logged_out.login

import f.a.a.a.a.a.v.login.LoginBuilder
import f.a.a.a.a.a.v.login.LoginPresenter
import kr.co.talvatix.libs.android.rib.VCNCViewRouter

class LoginRouter(
    view: LoginView,
    presenter: LoginPresenter,
    parent: LoginBuilder.Parent
) : VCNCViewRouter<LoginView, LoginPresenter, LoginBuilder.Parent>(view, presenter, parent, false)
