/*
 * A no-argument callback invoked with call syntax, as callback().
 */
package app.ui

interface Callback {
  operator fun invoke()
}
