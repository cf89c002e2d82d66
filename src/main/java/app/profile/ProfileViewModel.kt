/*
 * Holds the Presenting subjects shared with ProfileInteractor; it adds no logic of its own.
 */
package app.profile

class ProfileViewModel constructor(val presenting: ProfileInteractor.Presenting)
