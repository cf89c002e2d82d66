/*
 * Declares a class whose constructor takes a RiderState but keeps no property or member.
 */
package app.session

import app.rider.api.RiderState

class PrefsHolder(
    prefs: RiderState
)
