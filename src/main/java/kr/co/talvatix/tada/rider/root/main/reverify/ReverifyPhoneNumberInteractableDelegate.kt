package kr.co.talvatix.tada.rider.root.main.reverify

/** How the reverify view reaches its interactor: only while the interactor is active, else null. */
typealias ReverifyPhoneNumberInteractableDelegate = app.reverify.phone.ReverifyIfActive
