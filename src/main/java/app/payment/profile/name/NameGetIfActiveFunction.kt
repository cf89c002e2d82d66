package app.payment.profile.name

import app.rib.actionable.ActivityStatesKt
import app.rib.actionable.getIfActive
import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

/**
 * Defers to getIfActive on the interactor bound here, so invoke may return null.
 */
class NameGetIfActiveFunction(interactor: NameFormInteractor) : FunctionReference(0, interactor), Function0<NameFormInteractor?> {
    override fun invoke(): NameFormInteractor? {
        return getIfActive(this.receiver as NameFormInteractor)
    }

    /**
     * Owner, name and signature only describe the referenced function; invoke does not use them.
     */
    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinPackage(ActivityStatesKt::class.java, "tada-rider_productionRelease")
    }

    override fun getName(): String {
        return "getIfActive"
    }

    override fun getSignature(): String {
        return "getIfActive(Lcom/uber/rib/core/Interactor;)Lcom/uber/rib/core/Interactor;"
    }
}
