/*
 * Holds the presenting state so the view can read the requested page.
 */
package app.invitation

class InvitationState(val presenting: InvitationPresenter.PresentingState)
