/*
 * Custom layout for the company-introduction screen that forwards back-navigation and homepage-row
 * taps to whatever listener the delegate currently returns. Those taps are wired in detach, after
 * the view has announced itself to ListenerRegistry on inflate.
 */
package kr.co.talvatix.tada.rider.root.main.menu.settings.company_intro

import android.content.Context
import android.util.AttributeSet
import io.reactivex.rxjava3.kotlin.subscribeBy
import app.core.ListenerRegistry
import app.rib.actionable.Detachable
import app.di.session.AnalyticsEvent
import app.settings.companyintro.di.CompanyIntroPresenter
import app.settings.companyintro.di.Listener
import app.util.addPaddingForStatusBar
import app.util.selfView
import app.util.throttledClicks
import app.util.untilDetach
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.view.component.SettingsDescriptionRow
import kr.co.talvatix.tada.widget.TadaConstraintLayout
import kr.co.talvatix.tada.widget.TadaToolbar

class CompanyIntroView(context: Context, attrs: AttributeSet?) : TadaConstraintLayout(context, attrs), Detachable {

    lateinit var presenter: CompanyIntroPresenter

    /**
     * Read on every access of interactable, so it must be assigned before the first tap; reading
     * an unset lateinit property throws.
     */
    lateinit var interactableDelegate: () -> Listener?

    val interactable: Listener?
        get() = interactableDelegate()

    val toolbar by selfView<TadaToolbar>(R.id.toolbar)
    val homepageRow by selfView<SettingsDescriptionRow>(R.id.row_homepage)

    override fun onFinishInflate() {
        super.onFinishInflate()

        // Layout previews skip registration, so only a real inflate announces this view to
        // ListenerRegistry.
        if (isInEditMode) {
            return
        }

        ListenerRegistry.notifyListeners(this)
    }

    override fun detach() {
        addPaddingForStatusBar()

        toolbar.navigateUpButton?.setOnClickListener {
            interactable?.close()
        }
        // Homepage taps are throttled and tagged with the analytics event, and the subscription is
        // bound to this view through untilDetach.
        homepageRow.throttledClicks(AnalyticsEvent.COMPANY_INTRO_OPEN_HOMEPAGE)
            .untilDetach(this)
            .subscribeBy { interactable?.openHomepage() }

    }
}
