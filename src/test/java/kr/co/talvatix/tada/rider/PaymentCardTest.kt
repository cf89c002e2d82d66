package kr.co.talvatix.tada.rider

import kr.co.talvatix.tada.rider.SignedInRider.waitFor
import kr.co.talvatix.tada.rider.SignedInRider.findText
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import app.payment.method.list.presenter.PaymentMethodItemView
import app.payment.method.list.presenter.PaymentMethodNewItemView
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.rider.root.main.payment.method.creator.PaymentMethodCreatorView
import kr.co.talvatix.tada.rider.root.main.payment.method.list.PaymentMethodListView
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/**
 * A signed-in rider opens payment methods from the drawer menu, adds a card through the card form, and the new
 * card shows in the payment method list; its delete button asks first, and once confirmed the card goes, and the
 * loading dim with it.
 */
@RunWith(RobolectricTestRunner::class)
class PaymentCardTest {
    @Test
    fun cardAddedThenDeleted() {
        SignedInRider.signUp()
        val (activity, main) = SignedInRider.start()
        val decor = activity.window.decorView
        SignedInRider.openMenuItem(main!!, R.id.item_payment)
        SignedInRider.frames(activity)

        // The list starts without cards; its "new" row opens the card creator.
        val list = waitFor { SignedInRider.find(decor, PaymentMethodListView::class.java) }
        assertTrue(list.isShown)
        SignedInRider.find(list, PaymentMethodNewItemView::class.java)!!.performClick()
        val creator = waitFor { SignedInRider.find(decor, PaymentMethodCreatorView::class.java) }
        creator.findViewById<View>(R.id.korean_card_type_view)!!.performClick()
        SignedInRider.frames(activity)

        // Typed as a user types: card number, expiry (MMYY), first two password digits, birthday.
        for ((id, text) in listOf(R.id.card_number_field to "4111111111111111", R.id.expiry_field to "1230",
                R.id.password_field to "12", R.id.birthday_field to "900101")) {
            val field = creator.findViewById<EditText>(id)!!
            text.forEach { field.text.append(it) }
            SignedInRider.frames(activity, 2)
        }
        assertTrue(creator.confirmButton.isEnabled)
        creator.confirmButton.performClick()

        val item = waitFor { SignedInRider.find(decor, PaymentMethodListView::class.java)
            ?.let { SignedInRider.find(it, PaymentMethodItemView::class.java) } }
        // The creator closed and the list shows the new card, named with its last digits.
        assertNull(SignedInRider.find(decor, PaymentMethodCreatorView::class.java))
        assertTrue(item.isShown)
        assertTrue(item.findViewById<TextView>(R.id.card_name)!!.text.contains("1111"))

        // The row's delete button asks for confirmation; confirmed, the card is deleted on the server and leaves the list.
        item.deleteButton.performClick()
        SignedInRider.frames(activity, 4)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        val delete = activity.getString(R.string.common_delete)
        waitFor { findText(dialog.window!!.decorView, delete) }.performClick()
        SignedInRider.waitUntil { SignedInRider.find(list, PaymentMethodItemView::class.java) == null }
        assertTrue(RiderApplication.appComponent().riderState().paymentMethods.get().isNullOrEmpty())
        // The loading dim over the screen stack is gone again once the deletion has its answer.
        SignedInRider.waitUntil { !decor.findViewById<View>(R.id.loading_dim)!!.isShown }
    }

    @Test
    fun corporateQuestionClosedUnansweredLeavesThePersonalCard() {
        SignedInRider.signUp()
        val (activity, main) = SignedInRider.start()
        val decor = activity.window.decorView
        SignedInRider.openMenuItem(main!!, R.id.item_payment)
        SignedInRider.frames(activity)
        val list = waitFor { SignedInRider.find(decor, PaymentMethodListView::class.java) }
        SignedInRider.find(list, PaymentMethodNewItemView::class.java)!!.performClick()
        val creator = waitFor { SignedInRider.find(decor, PaymentMethodCreatorView::class.java) }
        creator.findViewById<View>(R.id.korean_card_type_view)!!.performClick()
        SignedInRider.frames(activity)

        // Corporate asks which kind of corporate card; a tap beside the question closes it unanswered.
        creator.findViewById<RadioButton>(R.id.card_corp)!!.performClick()
        val question = waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        question.findViewById<View>(R.id.background_overlay)!!.performClick()
        SignedInRider.frames(activity)
        // The card stays personal, and so does its radio, so corporate can be chosen again.
        assertFalse(question.isShowing)
        assertTrue(creator.findViewById<RadioButton>(R.id.card_personal)!!.isChecked)
        assertFalse(creator.findViewById<RadioButton>(R.id.card_corp)!!.isChecked)
        assertTrue(creator.findViewById<View>(R.id.birthday_field)!!.isShown)
    }
}
