/*
 * Returns true only when every value is true; an empty array gives true, and a non-Boolean value
 * throws.
 */
package app.menu.vehiclecreator

import io.reactivex.rxjava3.functions.Function

internal object AllTrueMapper : Function<Array<Any?>, Boolean> {

  override fun apply(values: Array<Any?>): Boolean {
    return values.all { it as Boolean }
  }
}
