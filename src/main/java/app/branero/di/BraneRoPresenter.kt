/*
 * Holds the interactor's shared presenting state and the injected init params.
 */
package app.branero.di

import javax.inject.Inject

class BraneRoPresenter(val presenting: BraneRoInteractor.PresentingState) {

    @Inject
    lateinit var initParams: BraneRoBuilder.InitParams

}
