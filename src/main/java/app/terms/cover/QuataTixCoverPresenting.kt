/*
 * Takes the interactor's presentation as a plain constructor parameter and keeps no state.
 */
package app.terms.cover

class QuataTixCoverPresenting(
        presenting: QuataTixCoverInteractor.Presentation
)
