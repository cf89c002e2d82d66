/*
 * Ignores each accepted value and registers logAction under enumSupplier's enum name, doing
 * nothing while the dispatcher is null.
 */
package app.codeform.input

import io.reactivex.rxjava3.functions.Consumer

class EnumLogConsumer<T>(
  private val enumSupplier: () -> Any,
  private val logAction: (Any?) -> Unit
) : Consumer<T> {

  override fun accept(u: T) {
    SharedHolder.dispatcher?.register((enumSupplier.invoke() as Enum<*>).name, logAction)
  }
}
