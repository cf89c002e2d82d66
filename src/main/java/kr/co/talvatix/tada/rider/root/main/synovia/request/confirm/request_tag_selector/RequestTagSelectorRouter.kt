/*
 * Router that joins RequestTagSelectorView to a TagSelectorInteractor and a
 * TagSelectorViewFactory.ChildComponent through VCNCViewRouter, passing false as the fourth
 * argument and adding no behaviour of its own.
 */
package kr.co.talvatix.tada.rider.root.main.synovia.request.confirm.request_tag_selector

import app.ride.requesttag.TagSelectorInteractor
import app.ride.requesttag.TagSelectorViewFactory
import kr.co.talvatix.libs.android.rib.VCNCViewRouter

class RequestTagSelectorRouter(
    view: RequestTagSelectorView,
    interactor: TagSelectorInteractor,
    component: TagSelectorViewFactory.ChildComponent
) : VCNCViewRouter<RequestTagSelectorView, TagSelectorInteractor, TagSelectorViewFactory.ChildComponent>(view, interactor, component, false) {
}
