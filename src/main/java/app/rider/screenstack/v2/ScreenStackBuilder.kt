package app.rider.screenstack.v2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import f.a.a.a.a.map.MapDependencies
import app.rider.root.RootBuilder
import app.webbrowser.di.WebBrowserBuilder
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.rider.screen_stack.ScreenStackView
import lib.rib.actionable.MapComponent
import z0.k.a.a.o

class ScreenStackBuilder(
    dependency: ParentComponent
) : o<ScreenStackInteractor, ScreenStackBuilder.Component>(dependency) {

    interface Component : MapComponent<ScreenStackInteractor>,
        RootBuilder.ParentComponent,
        WebBrowserBuilder.WebBrowserDependency

    interface ParentComponent : MapDependencies

    /**
     * Inflates with attachToRoot false so the parent attaches it; the cast throws if the layout
     * root is not a ScreenStackView.
     */
    override fun b(inflater: LayoutInflater, parent: ViewGroup?): View {
        return inflater.inflate(R.layout.screen_stack_view, parent, false) as ScreenStackView
    }
}
