package app.push

/**
 * Identifies a posted notification so that it can be cancelled later by tag and id.
 */
interface TrackedNotification {
    /**
     * Implementations' equals decides whether CancelStaleNotificationsAction finds a re-posted
     * entry.
     */
    val id: Int
    val tag: String?
}
