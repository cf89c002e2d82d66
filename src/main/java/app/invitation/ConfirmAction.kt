/*
 * Acts as a no-argument callback: each invocation reads the receiver's alert handler and confirms
 * its stored result, returning nothing.
 */
package app.invitation

import kr.co.talvatix.tada.rider.root.main.menu.invitation.InvitationView

/**
 * Confirms the JavaScript alert held by [receiver].
 */
internal class JsAlertHandlerConfirmAction(val receiver: InvitationView.ChromeClient.JsAlertHandler) : () -> Unit {

    override fun invoke() {
        val jsAlertHandler: InvitationView.ChromeClient.JsAlertHandler = this.receiver
        jsAlertHandler.result.confirm()
    }
}
