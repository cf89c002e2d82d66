package app.rider.main

import app.prefs.storage.ValuePreference
import app.rider.api.PreferencesStore

// Preference items under the names the main screen's handlers read them by.

/** Set when an invitation coupon was registered and its alert still has to show. */
val PreferencesStore.couponRegisteredAlertPending: ValuePreference<PreferencesStore.Domain, Boolean>
    get() = shouldShowInvitationAcceptance

/** Set while the app review (satisfaction) sheet is due. */
val PreferencesStore.appReviewPending: ValuePreference<PreferencesStore.Domain, Boolean>
    get() = shouldAskAppSatisfaction

/** Set while the app review (satisfaction) sheet is due. */
val PreferencesStore.shouldShowAppReview: ValuePreference<PreferencesStore.Domain, Boolean>
    get() = shouldAskAppSatisfaction

/** Set once the phone-not-verified alert was answered, whichever button: it is not asked again. */
val PreferencesStore.alertAnswered: ValuePreference<PreferencesStore.Domain, Boolean>
    get() = dismissedPhoneVerification
