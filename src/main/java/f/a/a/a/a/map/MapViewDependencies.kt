/*
 * Combines AppComponent and MapDependencies and adds a screen stack navigator, a loading
 * controller and a screen stack contract.
 */
package f.a.a.a.a.map

import app.screen.transition.ScreenStackContract
import app.codeform.input.LoadingController
import app.rib.interactor.AppComponent
import app.rider.screenstack.v2.ScreenStackInteractor

interface MapViewDependencies : AppComponent, MapDependencies {

    val markerStyle: ScreenStackInteractor.ScreenStackNavigator
    val cameraController: LoadingController
    val stateHolder: ScreenStackContract
}
