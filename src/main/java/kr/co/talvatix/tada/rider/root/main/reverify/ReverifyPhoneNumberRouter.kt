/*
 * Routes the phone reverification screen; the view, interactor and component are declared nullable
 * but each is forced with !!, so passing null for any of them throws NullPointerException during
 * construction.
 */
package kr.co.talvatix.tada.rider.root.main.reverify

import app.phonenumber.di.PhoneNumberEditorBuilder
import app.reverify.phone.ReverifyPhoneInteractor
import app.reverify.phone.ReverifyPhoneNumberBuilder
import kr.co.talvatix.libs.android.rib.VCNCScreenRouter
import kr.co.talvatix.tada.rider.root.info.phone_number.PhoneNumberEditorRouter
import lib.ribs.router.holder.RouterHolder

class ReverifyPhoneNumberRouter(
    view: ReverifyPhoneNumberView?,
    interactor: ReverifyPhoneInteractor?,
    component: ReverifyPhoneNumberBuilder.Component?
) : VCNCScreenRouter<ReverifyPhoneNumberView, ReverifyPhoneInteractor, ReverifyPhoneNumberBuilder.Component>(view!!, interactor!!, component!!, true) {

    val editorBuilder = PhoneNumberEditorBuilder(component!!)
    /**
     * Starts out holding null, so no editor router is held here until one is assigned.
     */
    var phoneNumberEditorRouter: RouterHolder<PhoneNumberEditorRouter?> = RouterHolder<PhoneNumberEditorRouter?>(null)

}
