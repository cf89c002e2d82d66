/*
 * Declares an exception type that always carries the message "Keychain invalid!".
 */
package app.rider.api

internal class KeychainInvalidException : Exception("Keychain invalid!")
