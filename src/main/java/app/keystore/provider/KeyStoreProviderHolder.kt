/*
 * Declares an empty singleton object with no members.
 */
package app.keystore.provider

object KeyStoreProviderHolder {}
