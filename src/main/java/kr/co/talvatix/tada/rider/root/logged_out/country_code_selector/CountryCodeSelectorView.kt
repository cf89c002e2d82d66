/*
 * Shows a scrollable country code list beside a tappable letter index, and forwards country
 * selections and back taps to a listener. The listener is fetched through interactableDelegate at
 * each event, so it can be null, and then the call is skipped. onFinishInflate registers the view
 * with ListenerRegistry and pads it for the status bar. detach() then installs the adapter, adds
 * one index view per letter header, and subscribes to item taps until the view detaches.
 * interactableDelegate must be assigned before any tap arrives, because reading an unset lateinit
 * throws.
 */
package kr.co.talvatix.tada.rider.root.logged_out.country_code_selector

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.rxjava3.kotlin.subscribeBy
import app.core.ListenerRegistry
import app.rib.actionable.Detachable
import app.countrycode.selector.AdapterFactory
import app.countrycode.selector.CountryCodeSelectorListener
import app.countrycode.selector.CountryCodeSelectorPresenter
import app.countrycode.selector.CountryIndexView
import app.util.addPaddingForStatusBar
import app.util.bindView
import app.util.untilDetach
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.widget.TadaConstraintLayout
import kr.co.talvatix.tada.widget.TadaLinearLayout
import kr.co.talvatix.tada.widget.TadaToolbar

class CountryCodeSelectorView(context: Context, attrs: AttributeSet?) :
    TadaConstraintLayout(context, attrs), Detachable {

    lateinit var interactableDelegate: () -> CountryCodeSelectorListener?
    lateinit var presenter: CountryCodeSelectorPresenter

    val interactable: CountryCodeSelectorListener? get() = interactableDelegate()

    /**
     * Built on first access, so the list, the index buttons and the tap subscription all share one
     * adapter instance.
     */
    private val countryCodeAdapter by lazy {
        AdapterFactory(this).invoke()
    }

    private val countryCodeListView: RecyclerView by bindView(R.id.scroll_view)
    private val letterSeekBar: TadaLinearLayout by bindView(R.id.seek_bar)
    private val toolbar: TadaToolbar by bindView(R.id.toolbar)

    override fun detach() {
        if (isInEditMode) {
            return
        }

        // 1. RecyclerView 설정
        countryCodeListView.layoutManager = LinearLayoutManager(context)
        countryCodeListView.adapter = countryCodeAdapter

        // 2. CountryIndexView 추가 (A, B, C, D, ...)
        countryCodeAdapter.letterHeaders.forEach { seekBarLetter ->
            CountryIndexView(context)
                .apply {
                    this.letter = seekBarLetter.toString()

                    setOnClickListener {
                        // A letter with no recorded position scrolls to the top, and an offset of
                        // 0 puts the target row flush with the list's top edge.
                        val position = countryCodeAdapter.letterPositions[seekBarLetter] ?: 0
                        (countryCodeListView.layoutManager as LinearLayoutManager)
                            .scrollToPositionWithOffset(position, 0)
                    }
                }
                .let {
                    // Index views are appended in letterHeaders order, so the index reads in that
                    // same order.
                    letterSeekBar.addView(it)
                }
        }

        // 3. 목록 구독
        countryCodeAdapter.itemTapObservable.untilDetach(this).subscribeBy {
            interactable?.onCountrySelected(it)
        }

        // 4. 뒤로가기 이벤트 등록
        toolbar.navigateUpButton?.setOnClickListener {
            interactable?.onDismiss()
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        if (isInEditMode) {
            return
        }

        ListenerRegistry.notifyListeners(this)

        addPaddingForStatusBar()
    }
}
