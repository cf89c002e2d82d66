/*
 * Hands the dialog form view, its presenter and the builder's dependencies to the shared screen
 * router base, along with a fixed true flag.
 */
package kr.co.talvatix.tada.rider.root.dialog_form

import kr.co.talvatix.libs.android.rib.VCNCScreenRouter
import dialogform.DialogFormBuilder
import dialogform.DialogFormPresenter

class DialogFormRouter(
  view: DialogFormView,
  presenter: DialogFormPresenter,
  dependencies: DialogFormBuilder.DialogFormDependencies
) : VCNCScreenRouter<DialogFormView, DialogFormPresenter, DialogFormBuilder.DialogFormDependencies>(view, presenter, dependencies, true)
