/*
 * Turns an invite link into a navigation chain: parseModel reads the first path segment and the
 * code query parameter into an AcceptModel, and createWorkflow picks one of two chains built from
 * the root's actionableItem. The model passed to createWorkflow must come from this handler's
 * parseModel, or the cast there throws ClassCastException.
 */
package app.deeplink

import android.content.Intent
import app.rib.actionable.ActionableValueHolder
import app.rib.actionable.ActivityStateSource
import app.rider.root.RootInteractorContract as RootActionableItem
import io.reactivex.rxjava3.core.Single
import kr.co.talvatix.libs.kotlin.Optional

class AcceptInviteDeepLinkHandler(intent: Intent) : DeepLinkWorkflow(intent) {
    override fun parseModel(intent: Intent): DeepLinkModel {
        val data = requireNotNull(intent.data) { "data must not be null." }
        // Only an exact first segment "accept" selects the accept path: "/accept/x?code=1" gives
        // true, while "/join" or an empty path gives false.
        val isAccept = data.pathSegments.getOrNull(0) == "accept"
        val code = data.getQueryParameter("code")
        return AcceptModel(isAccept, code)
    }

    override fun createWorkflow(rootActionableItem: RootActionableItem,
                           deepLinkModel: DeepLinkModel
    ): ActionableValueHolder<*, *> {
        val model = deepLinkModel as AcceptModel
        fun buildAcceptHandler(): ActionableValueHolder<*, *> {
            // With no code the chain stops at once: the holder wraps a Single of an Optional
            // holding null, and nothing past the root is used.
            return if (model.code == null) {
                ActionableValueHolder<Any, ActivityStateSource>(Single.just(Optional(null)))
            } else {
                rootActionableItem.actionableItem.flatMapValue { _, mainActionableItem ->
                    mainActionableItem.observeSetting(model.code)
                }
            }
        }

        // The reject path ignores code and goes from observeDetails to menuDialogs.
        fun buildRejectHandler(): ActionableValueHolder<*, *> {
            return rootActionableItem.actionableItem
                    .flatMapValue { _, mainActionableItem -> mainActionableItem.observeDetails() }
                    .flatMapValue { _, menuActionableItem -> menuActionableItem.menuDialogs() }
        }

        return if (model.isAccept) buildAcceptHandler() else buildRejectHandler()
    }

    data class AcceptModel(val isAccept: Boolean,
                           val code: String?): DeepLinkModel
}
