/*
 * Wraps an EmailFormInteractor as a no-argument function. Calling it returns whatever getIfActive
 * gives for that interactor, which may be null. It reports the name getIfActive and its signature
 * to Kotlin reflection.
 */
package app.payment.profile.email

import app.rib.actionable.getIfActive
import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

class GetIfActiveFunction(interactor: EmailFormInteractor) : FunctionReference(0, interactor), Function0<Any?> {
    override fun invoke(): EmailFormInteractor? {
        return (this.receiver as EmailFormInteractor).getIfActive()
    }

    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinPackage(Class.forName("app.rib.actionable.ActivityStatesKt"), "tada-rider_productionRelease")
    }

    override val name: String get() {
        return "getIfActive"
    }

    override fun getSignature(): String {
        return "Lcom/uber/rib/core/Interactor;.getIfActive()Lcom/uber/rib/core/Interactor;"
    }
}
