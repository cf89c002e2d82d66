/*
 * Holds process-wide nullable values; AdvertisingIdCallable fills advertisingId on first success.
 */
package app.ads

object AdIdCache {
  var cachedInteger: Int? = null
  var advertisingId: String? = null
}
