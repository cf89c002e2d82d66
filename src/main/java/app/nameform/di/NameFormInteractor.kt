/*
 * Declares the one action the name form view triggers: submitting a name.
 */
package app.nameform.di

interface NameFormInteractor {
  fun submitName(name: String)
}
