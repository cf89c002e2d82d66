/*
 * Sealed result type whose only case, Success, carries an Int.
 */
package app.result

sealed class Outcome {

  class Success(val value: Int) : Outcome()
}
