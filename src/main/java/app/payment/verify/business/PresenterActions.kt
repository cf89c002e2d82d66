package app.payment.verify.business

/**
 * The actions the view can call; the verification presenter implements all of them.
 */
interface PresenterActions {
    fun close()

    fun checkVerification()

    fun onContinue()

    fun resendEmail()

    fun onVerified()
}
