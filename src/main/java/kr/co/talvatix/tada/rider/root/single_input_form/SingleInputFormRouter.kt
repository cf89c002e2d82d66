/*
 * Wraps the single input form view, interactor and form parent dependencies in a VCNCScreenRouter,
 * passing true as that base router's fourth argument.
 */
package kr.co.talvatix.tada.rider.root.single_input_form

import app.singleinput.di.SingleInputFormBuilder
import app.singleinput.di.SingleInputFormInteractor
import kr.co.talvatix.libs.android.rib.VCNCScreenRouter

class SingleInputFormRouter(
    view: SingleInputFormView,
    interactor: SingleInputFormInteractor,
    component: SingleInputFormBuilder.FormParentDependencies,
) : VCNCScreenRouter<SingleInputFormView, SingleInputFormInteractor, SingleInputFormBuilder.FormParentDependencies>(
    view,
    interactor,
    component,
    true,
)
