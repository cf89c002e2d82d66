/*
 * Wraps the my-location button view, its interactor and the parent dependencies in a
 * VCNCViewRouter, passing false as that base router's fourth argument.
 */
package kr.co.talvatix.tada.rider.root.my_location

import app.mylocation.di.MyLocationButtonBuilder
import app.mylocation.di.MyLocationButtonInteractor
import kr.co.talvatix.libs.android.rib.VCNCViewRouter

class MyLocationButtonRouter(
    view: MyLocationButtonView,
    interactor: MyLocationButtonInteractor,
    component: MyLocationButtonBuilder.ParentDependencies,
) :
    VCNCViewRouter<MyLocationButtonView,
        MyLocationButtonInteractor,
        MyLocationButtonBuilder.ParentDependencies>(
        view,
        interactor,
        component,
        false,
    )
