package app.reverify.phone

/**
 * [ReverifyPhoneNumberInteractor]가 제공하는 기능들.
 */
interface ReverifyPhoneNumberActions {
    /**
     * Skipping happens only after the user confirms this alert.
     */
    fun showSkipAlert()
}
