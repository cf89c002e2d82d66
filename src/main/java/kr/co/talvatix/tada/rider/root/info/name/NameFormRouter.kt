/*
 * Joins NameFormView, its presenter and builder listener into a VCNCViewRouter, passing false as
 * the last constructor argument, and adds no logic of its own.
 */
package kr.co.talvatix.tada.rider.root.info.name

import app.nameform.di.NameFormBuilder
import app.nameform.di.NameFormPresenter
import kr.co.talvatix.libs.android.rib.VCNCViewRouter

class NameFormRouter(view: NameFormView,
                     presenter: NameFormPresenter,
                     dependencies: NameFormBuilder.NameFormBuilderListener) : VCNCViewRouter<NameFormView, NameFormPresenter, NameFormBuilder.NameFormBuilderListener>(view, presenter, dependencies, false)
