package app.deeplink

import android.content.Intent
import app.rider.root.RootInteractorContract
import java.io.Serializable
import app.rib.actionable.ActionableResult
import app.rib.actionable.ActionableValueHolder

abstract class DeepLinkWorkflow<TWorkflowReturnType: Any?, TDeepLinkModel: DeepLinkModel>(
    intent: Intent
) : ActionableResult<TWorkflowReturnType, RootInteractorContract>(), Serializable {

    abstract fun parseModel(deepLinkIntent: Intent): TDeepLinkModel

    /**
     * Runs during base construction, so parseModel must not rely on subclass properties, which are
     * not yet initialised.
     */
    val model: TDeepLinkModel = parseModel(intent)

    /**
     * Builds the chain of actionable steps for the parsed model.
     */
    abstract fun createWorkflow(
        rootInteractor: RootInteractorContract,
        deepLinkModel: TDeepLinkModel
    ): ActionableValueHolder<TWorkflowReturnType, *>
}
