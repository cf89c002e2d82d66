/*
 * Base for deep-link handlers. A subclass turns the Intent into a DeepLinkModel. From that model
 * and the root interactor it builds a chain of steps, returned as an ActionableValueHolder.
 */
package app.deeplink

import android.content.Intent
import app.rider.root.RootInteractorContract
import java.io.Serializable
import app.rib.actionable.ActionableResult
import app.rib.actionable.ActionableValueHolder

abstract class DeepLinkWorkflow(
    intent: Intent
) : ActionableResult<Any?, RootInteractorContract>(), Serializable {

    abstract fun parseModel(deepLinkIntent: Intent): DeepLinkModel

    /**
     * The model is parsed while the base class is being constructed, before subclass properties
     * are initialized, so overrides of parseModel must not read them.
     */
    val model: DeepLinkModel = parseModel(intent)

    abstract fun createWorkflow(
        rootInteractor: RootInteractorContract,
        deepLinkModel: DeepLinkModel
    ): ActionableValueHolder<*, *>

    /**
     * The steps RootActivity runs for this link: the workflow built against the root item.
     */
    fun getSteps(rootInteractor: RootInteractorContract, deepLinkModel: DeepLinkModel): ActionableValueHolder<*, *> =
        createWorkflow(rootInteractor, deepLinkModel)
}
