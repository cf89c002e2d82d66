/*
 * Returns the advertising ID wrapped in Optional, querying the client only while AdIdCache holds
 * none.
 */
package app.ads

import android.content.Context
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import kr.co.talvatix.libs.kotlin.Optional
import java.util.concurrent.Callable

class AdvertisingIdCallable(private val context: Context) : Callable<Optional<String?>> {
  override fun call(): Optional<String?> {
    val advertisingId = synchronized(AdIdCache) {
      if (AdIdCache.advertisingId == null) {
        // Any failure is swallowed, leaving the cache null so a later call retries.
        runCatching {
          AdIdCache.advertisingId = AdvertisingIdClient.getAdvertisingIdInfo(context)?.id
        }
      }
      AdIdCache.advertisingId
    }
    return Optional(advertisingId)
  }
}
