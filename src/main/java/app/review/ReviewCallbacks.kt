package app.review

/**
 * What the review screen asks of its interactor: closing, picking the tip's payment option,
 * writing a comment, and sending the review, either as a tip for a perfect rating or as feedback
 * tags for a lower one. submitTip and submitFeedback both carry the current rating, and submitTip
 * the comment written too (empty when there is none).
 */
interface ReviewCallbacks {

    fun close()

    fun onPaymentOptionsRequested()

    fun submitTip(rate: Float, amount: Int, requestId: String)

    fun showCustomCommentDialog()

    fun skipTip()

    fun submitFeedback(rate: Float, reasonTypes: List<Int>, requestCuration: Boolean)
}
