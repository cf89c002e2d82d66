package app.ride.canceled.cancelreason

import app.rib.actionable.ActivityStatesKt
import app.rib.actionable.getIfActive
import d1.m.c.u

class GetIfActiveFunction(c: CancelReasonInteractor) : d1.m.c.h(0, c), d1.m.b.a<CancelReasonInteractor?> {
  override fun b(): CancelReasonInteractor? {
    return getIfActive(b_4 as CancelReasonInteractor)
  }

  override fun g(): d1.r.c {
    return u.b(ActivityStatesKt::class.java, "tada-rider_productionRelease")
  }

  override fun getName(): String {
    return "getIfActive"
  }

  override fun l(): String {
    // JVM signature of getIfActive; keep it in step if that function's parameter or return type
    // changes.
    return "getIfActive(Lcom/uber/rib/core/Interactor;)Lcom/uber/rib/core/Interactor;"
  }
}
