/*
 * Declares two exception types, nested in TMapNavigator, for failed invocation and authentication.
 */
package kr.co.talvatix.tada.navigator

class TMapNavigator {
  class InvokeFailedException : Exception()
  class AuthenticationFailedException : Exception()
}
