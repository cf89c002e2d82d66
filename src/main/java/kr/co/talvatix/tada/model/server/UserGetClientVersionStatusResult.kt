/*
 * Response payload pairing an optional Status and StringValue message with two required version
 * strings, one for Android and one for iOS.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonClass
import kr.co.talvatix.tada.model.StringValue

@JsonClass(generateAdapter = true)
public data class UserGetClientVersionStatusResult(
  public val status: UserGetClientVersionStatusResult.Status?,
  public val message: StringValue?,
  public val latestAndroidClientVersion: String,
  public val latestIosClientVersion: String,
) {
  public enum class Status {
    STABLE,
    UPGRADE_RECOMMENDED,
    UPGRADE_NEEDED,
  }
}
