/*
 * Tracks the selected region for the intro screen and opens the country-code selector. When the
 * screen becomes active, it stores a status bar colour in the router's item cache. It also emits
 * the device locale's country as the starting region. RegionSelector pushes a picked code into
 * RegionState and forwards it to the injected RegionListener through presentRegion.
 * showRegionPicker attaches the selector as a child of the router.
 */
package app.intro

import app.core.ResourceStatusBarColor
import app.countrycode.selector.CountryCodeSelectorBuilder
import app.countrycode.selector.CountryCodeSelectorInteractor
import app.screen.transition.anim.RightSlideTransitions
import app.rib.actionable.ActionableItem
import app.rib.interactor.RibInteractor
import app.util.statusBarColor
import javax.inject.Inject
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.rider.root.logged_out.intro.IntroRouter
import com.uber.rib.core.Bundle
import java.util.Locale

import io.reactivex.rxjava3.subjects.BehaviorSubject

class IntroInteractor : RibInteractor<IntroState, IntroRouter>(), IntroPresenter {

    @Inject
    lateinit var listener: RegionListener

    /**
     * Lazy, so every presenting() call and IntroState share one RegionState.
     */
    private val presentingLazy = lazy { RegionState() }

    override fun didBecomeActive(event: Bundle?) {
        super.onDidBecomeActive(event)

        router.itemCache.setValue(
            statusBarColor(ActionableItem.registry),
            ResourceStatusBarColor(
                R.color.statusBarColor, R.bool.statusBarOpaqueLightMode
            )
        )

        // The default locale's country becomes the first region; a later pick from RegionSelector
        // replaces it.
        presenting().regionSubject.onNext(Locale.getDefault().country)
    }

    /**
     * Only notifies the listener. The regionSubject is updated by RegionSelector before it calls
     * this.
     */
    override fun presentRegion(regionCode: String?) {
        listener.onRegionSelected(regionCode)
    }

    override fun showRegionPicker() {
        // The selector is a screen: it is pushed on the screen stack over the intro, so Back closes it.
        router.attachChild(router.builder.build(router.view, CountryCodeSelectorBuilder.Singleton),
                router.viewGroupHolder, RightSlideTransitions())
    }

    fun presenting(): RegionState = presentingLazy.value

    /**
     * Inner, so a selection can reach this interactor's RegionState and listener.
     */
    inner class RegionSelector : CountryCodeSelectorInteractor.SelectionListener {
        override fun onSelected(regionCode: String) {
            presenting().regionSubject.onNext(regionCode)
            presentRegion(regionCode)
        }
    }

    class RegionState {
        /**
         * BehaviorSubject replays its latest value, so a late subscriber still receives the
         * current region.
         */
        val regionSubject: BehaviorSubject<String> = BehaviorSubject.create()
    }

    interface RegionListener {
        fun onRegionSelected(regionCode: String?)
    }
}
