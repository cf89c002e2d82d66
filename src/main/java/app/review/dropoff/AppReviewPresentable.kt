/*
 * Takes the interactor's Presenting value but does not store it, so it holds no state.
 */
package app.review.dropoff

class AppReviewPresentable(presenting: AppReviewInteractor.Presenting)
