/*
 * A parameterless action that does nothing, used for the alert's cancel button.
 */
package app.mylocation.di

object NoOpAction : () -> Unit {
  override fun invoke() {

  }
}
