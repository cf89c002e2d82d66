/*
 * Maps text to true when it has at least one character, including whitespace.
 */
package app.menu.vehiclecreator

import io.reactivex.rxjava3.functions.Function

internal object NonEmptyPredicate : Function<CharSequence, Boolean> {

  override fun apply(text: CharSequence): Boolean {
    return text.isNotEmpty()
  }
}
