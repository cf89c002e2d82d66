/*
 * Pairs the interactor's RegionState with the injected intro InitParams for the view.
 */
package app.intro

import javax.inject.Inject

class IntroState(val presenting: IntroInteractor.RegionState) {
    @Inject
    lateinit var initParams: IntroBuilder.InitParams
}
