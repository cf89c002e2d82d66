package app.reverify.phone

/**
 * The phone number reverification as its parent (the main screen) names it: ReverifyListener hears that the
 * number was verified or the step skipped.
 */
interface ReverifyInteractor {
    interface ReverifyListener : ReverifyPhoneNumberInteractor.Listener
}
