/*
 * Shows the selected payment profile and card in one of two layouts: a profile block with icon,
 * profile name and card text, or a single method-only text line. The layout is inflated and
 * registered with ListenerRegistry on construction. setViewModel is the only entry point. It
 * chooses the icon, name and card text from the ViewModel's optional profile and payment method,
 * and shouldShowProfile decides which layout is visible. With no selected profile it shows an
 * empty-state message with the card-edit icon instead.
 */
package kr.co.talvatix.tada.rider.root.main.review

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.core.ListenerRegistry
import app.util.getCardSummaryText
import app.util.getPaymentProfileCardText
import app.util.setGone
import app.util.setVisible
import app.util.setVisibleOrGone
import app.util.viewPropertyFromFactory

import kr.co.talvatix.libs.kotlin.Optional
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.model.PaymentMethodDTO
import kr.co.talvatix.tada.model.PaymentProfileDTO
import kr.co.talvatix.tada.model.PaymentProfileDTO.AccountType
import kr.co.talvatix.tada.widget.TadaLinearLayout

class PaymentContainerView(context: Context, attrs: AttributeSet?) : TadaLinearLayout(context, attrs) {

    private val profileContainerView by viewPropertyFromFactory<View>(R.id.profile_container)
    private val profileNameTextView by viewPropertyFromFactory<TextView>(R.id.profile_name)
    private val profileMethodTextView by viewPropertyFromFactory<TextView>(R.id.profile_method)
    private val methodOnlyTextView by viewPropertyFromFactory<TextView>(R.id.method_only)
    private val paymentProfileIcon by viewPropertyFromFactory<ImageView>(R.id.profile_icon)

    init {
        inflate(context, R.layout.payment_container_view, this)
        ListenerRegistry.notifyListeners(this)
    }

    fun setViewModel(model: ViewModel) {
        val profile = model.selectedProfile.value
        // False for a PERSONAL profile and also when the profile is null.
        var businessProfile = profile?.type == AccountType.BUSINESS

        // An empty profile short-circuits to the empty state even if paymentMethod holds a value,
        // so the method summary is never shown here.
        if (model.selectedProfile.isEmpty) {
            paymentProfileIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.btn_card_edit))
            methodOnlyTextView.setText(R.string.review_payment_option_empty)
            profileContainerView.setGone()
            methodOnlyTextView.setVisible()
            return
        }
        // For example, with shouldShowProfile true a BUSINESS profile gets the business icon and
        // any other type gets the personal one; with shouldShowProfile false the card-edit icon is
        // used whatever the type.
        paymentProfileIcon.setImageDrawable(
            ContextCompat.getDrawable(
                context,
                if (model.shouldShowProfile && businessProfile) {
                    R.drawable.btn_profile_edit_business
                } else if (model.shouldShowProfile && !businessProfile) {
                    R.drawable.btn_profile_edit_personal
                } else {
                    R.drawable.btn_card_edit
                }
            )
        )

        val profileName = when (profile?.type) {
            AccountType.PERSONAL ->
                context.getString(R.string.payment_profile_personal)
            AccountType.BUSINESS ->
                context.getString(R.string.payment_profile_business_format, model.selectedProfile.value?.name)
            null ->
                context.getString(R.string.common_empty_placeholder)
        }
        profileNameTextView.setText(profileName)
        // The profile's card text wins; the payment method summary is the fallback
        val cardText =
            model.selectedProfile.value?.getPaymentProfileCardText(context)
                ?: model.paymentMethod.value?.getCardSummaryText(context)

        // Both text views get the same text, so the visibility switch below never shows stale
        // text.
        profileMethodTextView.setText(cardText)
        methodOnlyTextView.setText(cardText)

        // The two calls use opposite flags, so exactly one of the profile block and the
        // method-only line is visible.
        profileContainerView.setVisibleOrGone(model.shouldShowProfile)
        methodOnlyTextView.setVisibleOrGone(!model.shouldShowProfile)

    }

    /**
     * Both payment values are optional; shouldShowProfile selects the layout, not the data.
     */
    data class ViewModel(
        val selectedProfile: Optional<PaymentProfileDTO>,
        val paymentMethod: Optional<PaymentMethodDTO>,
        val shouldShowProfile: Boolean
    )

}
