/*
 * A function object that returns the enum it was built with.
 */
package app.codeform.input

class EnumValueProvider(val value: Enum<*>) : (() -> Any?) {
  override fun invoke() : Any?{
    return value
  }
}
