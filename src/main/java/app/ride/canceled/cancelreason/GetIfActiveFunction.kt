/*
 * Function reference that, when invoked, returns its captured interactor passed through
 * getIfActive. The owner, name and signature overrides give reflection the metadata of that
 * top-level function. Arity 0 matches the Function0 it implements.
 */
package app.ride.canceled.cancelreason

import kotlin.jvm.internal.Reflection
import app.rib.actionable.getIfActive
import kotlin.reflect.KDeclarationContainer

class GetIfActiveFunction(c: CancelReasonInteractor) : kotlin.jvm.internal.FunctionReference(0, c), Function0<Any?> {
  override fun invoke(): CancelReasonInteractor? {
    return (receiver as CancelReasonInteractor).getIfActive()
  }

  override fun getOwner(): KDeclarationContainer {
    return Reflection.getOrCreateKotlinPackage(Class.forName("app.rib.actionable.ActivityStatesKt"), "tada-rider_productionRelease")
  }

  override val name: String get() {
    return "getIfActive"
  }

  override fun getSignature(): String {
    return "getIfActive(Lcom/uber/rib/core/Interactor;)Lcom/uber/rib/core/Interactor;"
  }
}
