/*
 * Builds the light terms screen: in detach it wires skip and OK clicks to the listener and, when
 * the presenter's initParams carry content, fills the skip button, image, title, description and
 * term checkboxes from it. OK starts disabled and is turned on only by a stream that combines the
 * checked states of the required terms. The listener is resolved through interactableDelegate on
 * each use, and presenter must be set before detach runs.
 */
package kr.co.talvatix.tada.rider.root.main.updated_terms.light

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import app.core.ListenerRegistry
import app.di.session.AnalyticsEvent
import app.rib.actionable.Detachable
import io.reactivex.rxjava3.kotlin.subscribeBy
import app.terms.light.LightListener
import app.terms.light.QuataTixLightPresenting
import app.util.clicks
import app.util.getAppGlide
import app.util.setVisible
import app.util.setVisibleOrInvisible
import app.util.untilDetach
import app.util.viewProperty

import io.reactivex.rxjava3.kotlin.combineLatest

import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.rider.root.agreement.AgreementTermsView
import kr.co.talvatix.tada.widget.TadaFrameLayout

class QuataTixLightView @JvmOverloads constructor(
		context: Context,
		attrs: AttributeSet?
) : TadaFrameLayout(context, attrs), Detachable {

	private val contentWrapper by viewProperty<View>(R.id.content_wrapper)
	private val titleTextView by viewProperty<TextView>(R.id.title)
	private val imageView by viewProperty<ImageView>(R.id.image)
	private val descriptionTextView by viewProperty<TextView>(R.id.description)
	private val skipButton by viewProperty<View>(R.id.skip_btn)
	private val okButton by viewProperty<View>(R.id.action)
	private val termsContainer by viewProperty<AgreementTermsView>(R.id.terms_container)

	lateinit var presenter: QuataTixLightPresenting
	lateinit var interactableDelegate: () -> LightListener?

	// Resolved on every access through the delegate.
	val interactable: LightListener?
		get() = interactableDelegate()

	override fun detach() {
		// Disabled first so OK cannot fire before the required-terms stream emits; when content is
		// null nothing re-enables it.
		okButton.isEnabled = false
		skipButton.clicks(AnalyticsEvent.UPDATED_TERMS_SKIP)
				.untilDetach(this)
				.subscribeBy { interactable?.dismiss() }

		okButton.clicks(AnalyticsEvent.UPDATED_TERMS_OK)
				.untilDetach(this)
				.subscribeBy {
					// Sends the terms that are checked at the moment of the click, read from the
					// container then.
					interactable?.acceptTerms(termsContainer.getCheckedTermsList())
				}

		presenter.initParams.run {
			content?.let {
				// Skip stays laid out but can be hidden, depending on the content's
				// isSkipAvailable flag.
				skipButton.setVisibleOrInvisible(it.isSkipAvailable)
				context.getAppGlide().load(it.imageUrl?.value).into(imageView)
				contentWrapper.setVisible()
				titleTextView.setText(it.title)
				descriptionTextView.setText(it.description)
				termsContainer.bindTerms(
						termsList = it.termsEntries,
						onTermClick = {
							interactable?.openTermsLink(it)
						}
				)

				// The OK button is enabled only while every required term is checked.
				termsContainer.agreementItemList
						.filter { it.first.required }
						.map { it.second.observeChecked() }
						.combineLatest {
							// True only when no required checkbox reports false; for example,
							// states [true, false] give false and [true, true] give true.
							!it.contains(false)
						}.distinctUntilChanged()
						.untilDetach(this@QuataTixLightView)
						.subscribeBy {
							okButton.isEnabled = it
						}
			}
		}
	}

	override fun onFinishInflate() {
		super.onFinishInflate()
		// Layout-editor previews return here and skip the registry notification.
		if (isInEditMode) {
			return
		}
		ListenerRegistry.notifyListeners(this)
	}
}
