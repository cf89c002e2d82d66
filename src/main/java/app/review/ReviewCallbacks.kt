package app.review

/**
 * Screen actions called by review logic. showTags and showPriceSummary both carry the current
 * rating.
 */
interface ReviewCallbacks {

    fun close()

    fun showError()

    fun showTags(
        rating: Float,
        tags: List<Int>,
        requiresImprovementTag: Boolean
    )

    fun showPriceSummary(
        rating: Float,
        totalPrice: Int,
        paymentMethodNumber: String
    )

    fun showContent()

    fun hideContent()
}
