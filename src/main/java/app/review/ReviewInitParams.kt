/*
 * Immutable start values for the review screen. The data class generates equals, hashCode and
 * copy. The nullable fields may be absent, while the numeric and Boolean fields always hold a
 * value.
 */
package app.review

import kr.co.talvatix.tada.model.DriverDTO

data class ReviewInitParams(
    val driverName: String?,
    val shouldShowCloseButton: Boolean,
    val reasonTags: List<Int>?,
    val initialSelectedProfileId: String?,
    val descriptionText: String?,
    val dateTime: Long?,
    val totalPrice: Int,
    val isPriceTextClickable: Boolean,
    val driver: DriverDTO?,
    val synoviaEventImageUrl: String?,
    val preventMatchingThreshold: Float,
    val isSynovia: Boolean,
    val requiresImprovementTag: Boolean
)
