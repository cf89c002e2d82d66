/*
 * Declares the one action the password form view triggers: submitting a password.
 */
package app.passwordform.di

interface PasswordFormInteractor {
  fun submitPassword(password: String)
}
