/*
 * Holds the interactor's shared presentation state, plus init params that are set after
 * construction.
 */
package app.review

class ReviewPresenter(val presenting: ReviewTipInteractor.PresentationState) {

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var initParams: ReviewInitParams
}
