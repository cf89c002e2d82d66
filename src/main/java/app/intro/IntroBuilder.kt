package app.intro

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.countrycode.selector.CountryCodeSelectorBuilder
import f.a.a.a.a.map.MapViewDependencies
import app.rib.actionable.ActionableRouter
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.rider.root.logged_out.intro.IntroView
import com.uber.rib.core.ViewBuilder

class IntroBuilder(parentComponent: ParentComponent) : ViewBuilder<View, com.uber.rib.core.Router<*, *>, IntroBuilder.ParentComponent>(parentComponent) {
    /**
     * animate is read by IntroState through injection.
     */
    data class InitParams(
        val animate: Boolean
    )

    interface ParentComponent : MapViewDependencies {

        /**
         * Supplies the RegionListener that receives region choices from the intro screen.
         */
        fun getRegionListener(): IntroInteractor.RegionListener
    }

    interface Builder : ActionableRouter, CountryCodeSelectorBuilder.Dependency {

    }

    /**
     * The inflated root must be an IntroView, or the cast throws. It is not attached to container
     * here.
     */
    override fun inflateView(inflater: LayoutInflater, container: ViewGroup?): View {
        return inflater.inflate(R.layout.intro_view, container, false) as IntroView
    }
}
