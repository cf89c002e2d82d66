package app.reverify.phone

/** The reverify-phone-number interactor, under the name its router uses. */
typealias ReverifyPhoneInteractor = ReverifyPhoneNumberInteractor
