/*
 * Takes a snapshot of a client version status result, keeping its status, its message text and the
 * time the snapshot was made.
 */
package app.ride.state

import com.squareup.moshi.JsonClass
import kr.co.talvatix.tada.model.server.UserGetClientVersionStatusResult

// Stored in the preferences (latestVersionStatus) through ClientVersionStatusJsonAdapter.
@JsonClass(generateAdapter = true)
class ClientVersionStatus(result: UserGetClientVersionStatusResult) {

    val status: UserGetClientVersionStatusResult.Status? = result.status

    val message: String? = result.message?.value
    /**
     * Defaults to the creation time in milliseconds. Only code in the same module can change it.
     */
    var updateTime: Long = System.currentTimeMillis()
        internal set

    /**
     * updateTime is compared too, so two snapshots of the same result taken at different times are
     * not equal.
     */
    override fun equals(other: Any?): Boolean {
        return this === other || (other is ClientVersionStatus
                && status == other.status
                && message == other.message
                && updateTime == other.updateTime)
    }

    /**
     * Combines the same three fields as equals, keeping equal objects' hashes equal.
     */
    override fun hashCode(): Int {
        var result = status?.hashCode() ?: 0
        result = 31 * result + (message?.hashCode() ?: 0)
        result = 31 * result + updateTime.hashCode()
        return result
    }

    override fun toString(): String {
        return "ClientVersionStatusDTO(status=$status, message=$message, updateTime=$updateTime)"
    }
}
