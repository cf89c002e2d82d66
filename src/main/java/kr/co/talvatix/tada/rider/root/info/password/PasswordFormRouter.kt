/*
 * Router for the password form, binding PasswordFormView, PasswordFormPresenter and the builder
 * listener through VCNCViewRouter and passing false as the base class's final argument.
 */
package kr.co.talvatix.tada.rider.root.info.password

import app.passwordform.di.PasswordFormBuilder
import app.passwordform.di.PasswordFormPresenter
import kr.co.talvatix.libs.android.rib.VCNCViewRouter

class PasswordFormRouter(
    view: PasswordFormView
    , presenter: PasswordFormPresenter
    , listener: PasswordFormBuilder.PasswordFormBuilderListener
) : VCNCViewRouter<PasswordFormView
    , PasswordFormPresenter
    , PasswordFormBuilder.PasswordFormBuilderListener>(
    view
    , presenter
    , listener
    , false
)
