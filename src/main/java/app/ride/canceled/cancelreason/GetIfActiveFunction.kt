package app.ride.canceled.cancelreason

import app.rib.actionable.getIfActive
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

class GetIfActiveFunction(c: CancelReasonInteractor) : FunctionReference(0, c), Function0<CancelReasonInteractor?> {
  override fun invoke(): CancelReasonInteractor? {
    return (boundReceiver as CancelReasonInteractor).getIfActive()
  }

  override fun getOwner(): KDeclarationContainer {
    return Reflection.getOrCreateKotlinPackage(Class.forName("app.rib.actionable.ActivityStatesKt"), "tada-rider_productionRelease")
  }

  override fun getName(): String {
    return "getIfActive"
  }

  override fun getSignature(): String {
    // JVM signature of getIfActive; keep it in step if that function's parameter or return type
    // changes.
    return "Lcom/uber/rib/core/Interactor;.getIfActive()Lcom/uber/rib/core/Interactor;"
  }
}
