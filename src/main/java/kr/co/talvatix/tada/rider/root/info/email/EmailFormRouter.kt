/*
 * Joins EmailFormView, its presenter and builder dependencies into a VCNCViewRouter, passing false
 * as the last constructor argument, and adds no logic of its own.
 */
package kr.co.talvatix.tada.rider.root.info.email

import emailform.EmailFormBuilder
import emailform.EmailFormPresenter
import kr.co.talvatix.libs.android.rib.VCNCViewRouter

class EmailFormRouter(view: EmailFormView,
                      presenter: EmailFormPresenter,
                      dependencies: EmailFormBuilder.EmailFormDependencies) : VCNCViewRouter<EmailFormView, EmailFormPresenter, EmailFormBuilder.EmailFormDependencies>(view, presenter, dependencies, false)
