/*
 * Callable reference to getIfActive, bound to one HomeInteractor. Invoking it calls getIfActive on
 * that receiver. The owner, name and signature overrides describe the referenced top-level
 * function for Kotlin reflection.
 */
package app.home

import app.rib.actionable.getIfActive
import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

class GetIfActiveFunction(interactor: HomeInteractor)
	: FunctionReference(0, interactor), Function0<Any?> {

	override fun invoke(): Any? {
		return (receiver as HomeInteractor).getIfActive()
	}

	override fun getOwner(): KDeclarationContainer =
		Reflection.getOrCreateKotlinPackage(Class.forName("app.rib.actionable.ActivityStatesKt"), "tada-rider_productionRelease")

	override val name: String get() = "getIfActive"

	override fun getSignature(): String = "getIfActive(Lcom/uber/rib/core/Interactor;)Lcom/uber/rib/core/Interactor;"
}
