/*
 * Renders payment profiles as a vertical list of PaymentProfileItemView rows, with an optional
 * trailing new-profile row, and forwards taps to the PaymentProfileActions returned by
 * interactableDelegate. presenter and interactableDelegate must both be set before detach() or any
 * rendering runs. detach() subscribes on the main thread, until this view detaches, to the
 * presenter's profile list and selected-id streams. A new list rebuilds every row, while a new
 * selected id re-renders the existing rows in place. renderItem derives each row's visibility,
 * background, arrow, check icon and edit-card button from the selection mode, the optional filter
 * and the profile's state.
 */
package kr.co.talvatix.tada.rider.root.main.payment.profile.list

import android.content.Context
import android.util.AttributeSet
import app.core.ListenerRegistry
import app.di.session.AnalyticsEvent
import app.payment.profile.PaymentProfileActions
import app.payment.profile.PaymentProfileItemView
import app.payment.profile.PaymentProfileListPresenter.ItemDisplayMode
import app.payment.profile.PaymentProfileListPresenter.SelectionMode
import app.payment.profile.PaymentProfileListPresenter
import app.payment.profile.PaymentProfileNewItemView
import app.payment.profile.PresenterState
import app.rib.actionable.Detachable
import io.reactivex.rxjava3.kotlin.subscribeBy
import app.util.clicks
import app.util.clicksWithoutEvent
import app.util.isActive
import app.util.isUsable
import app.util.observeOnMain
import app.util.setVisibleOrGone
import app.util.untilDetachObservable
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.model.PaymentProfileDTO
import kr.co.talvatix.tada.widget.TadaLinearLayout

class PaymentProfileListView(context: Context, attrs: AttributeSet?) : TadaLinearLayout(
  context, attrs
), Detachable {

  /**
   * Reading either lateinit property before it is assigned throws
   * UninitializedPropertyAccessException.
   */
  lateinit var presenter: PresenterState
  lateinit var interactableDelegate: () -> PaymentProfileActions?

  private var selectedPaymentProfileId: String? = null
  private fun setSelectedPaymentProfile(item: PaymentProfileDTO) {
    // When the delegate returns null, the selection is dropped without effect.
    interactable?.onProfileSelected(item)
  }

  /**
   * Tapping an inactive profile does nothing.
   */
  private fun selectPaymentProfileIfActive(item: PaymentProfileDTO) {
    if (item.isActive) {
      setSelectedPaymentProfile(item)
    }
  }

  /**
   * The delegate is called on every read, so the result follows whatever the delegate currently
   * returns.
   */
  val interactable: PaymentProfileActions?
    get() = interactableDelegate()

  /**
   * paymentProfiles and rowViews are index-parallel; renderPaymentProfiles replaces both together.
   */
  var paymentProfiles = listOf<PaymentProfileDTO>()
  var rowViews = listOf<PaymentProfileItemView>()

  override fun detach() {
    // hide() hands subscribers a plain Observable over the presenter's stream.
    presenter.presenting.paymentProfiles.hide()
      .observeOnMain()
      .untilDetachObservable(this)
      .subscribeBy(onNext = { paymentProfiles -> this.renderPaymentProfiles(paymentProfiles) })

    // distinctUntilChanged skips a re-render when the same id arrives again. zip pairs row i with
    // profile i and stops at the shorter list.
    presenter.presenting.selectedPaymentProfileId.hide()
      .distinctUntilChanged()
      .observeOnMain()
      .untilDetachObservable(this)
      .subscribeBy(onNext = {
        this.selectedPaymentProfileId = it.value
        this.rowViews.zip(this.paymentProfiles).forEach { (paymentProfileItemView, item) ->
          renderItem(paymentProfileItemView, item)
        }
      })
  }

  fun renderItem(itemView: PaymentProfileItemView, item: PaymentProfileDTO) {
    val style = presenter.initParams.style
    // A row counts as selected only in SELECT mode and only when its id matches the stored
    // selected id.
    val selected =
      style == SelectionMode.SELECT && item.id == this.selectedPaymentProfileId

    // With no filter, displayMode is null: the row stays visible and is dimmed only if the profile
    // is inactive.
    val displayMode = presenter.initParams.paymentProfileFilter?.invoke(item)

    itemView.setVisibleOrGone(displayMode != ItemDisplayMode.REMOVE)

    // DIM takes precedence over SELECTED, so an inactive profile that matches the selected id gets
    // a dimmed background but still shows the check icon.
    itemView.bind(
      item, if (displayMode == ItemDisplayMode.DIM || !item.isActive) {
        PaymentProfileItemView.BackgroundStyle.DIM
      } else if (selected) {
        PaymentProfileItemView.BackgroundStyle.SELECTED
      } else {
        PaymentProfileItemView.BackgroundStyle.NORMAL
      }
    )

    itemView.setArrowVisible(
      style == SelectionMode.NORMAL
    )
    itemView.setCheckIconVisible(
      selected
    )

    // In SELECT mode, an active profile without a fixed method gets "select card" when it has no
    // method, and "edit card" when its method is unusable. With a usable method it gets "edit
    // card" only while selected; otherwise null.
    val buttonText = if (style == SelectionMode.SELECT) {
      val paymentMethod = item.paymentMethod
      if (!item.isActive || item.isPaymentMethodFixed) {
        // do not display
        null
      } else {
        // render Edit or Select
        if (paymentMethod == null) {
          R.string.payment_profile_item_select_card
        } else {
          if (!paymentMethod.isUsable) {
            R.string.payment_profile_item_edit_card
          } else {
            if (selected) {
              // 항상 노출
              R.string.payment_profile_item_edit_card
            } else {
              null
            }
          }
        }
      }
    } else {
      null
    }
    // A null resource id passes null text to the button.
    itemView.setEditCardButton(buttonText?.let { this.context.getString(it) })
  }

  private fun renderPaymentProfiles(items: List<PaymentProfileDTO>) {
    // All children are removed, including the new-profile row, so the whole list is rebuilt from
    // the new items.
    this.removeAllViews()
    this.paymentProfiles = items

    rowViews = items.map { item ->
      PaymentProfileItemView(context).apply {
        // Modes other than NORMAL and SELECT attach no row-click handler.
        when (this@PaymentProfileListView.presenter.initParams.style) {
          SelectionMode.NORMAL -> {
            this.clicks(key = AnalyticsEvent.PAYMENT_PROFILE_ITEM_DETAIL)
              .untilDetachObservable(this@PaymentProfileListView)
              .subscribeBy(onNext = { this@PaymentProfileListView.interactable?.onProfileClick(item) })
          }
          SelectionMode.SELECT -> {
            this.clicksWithoutEvent()
              .untilDetachObservable(this@PaymentProfileListView)
              .subscribeBy(onNext = {
                this@PaymentProfileListView.selectPaymentProfileIfActive(item)
              })
          }
          else -> {
            // do nothing
          }
        }
        // The edit button is subscribed in every mode, but renderItem gives it non-null text only
        // in SELECT mode.
        this.editCardButton
          .clicks(key = AnalyticsEvent.PAYMENT_PROFILE_ITEM_PAYMENT_METHOD_EDIT)
          .untilDetachObservable(this@PaymentProfileListView)
          .subscribeBy(onNext = {
            this@PaymentProfileListView.interactable?.onProfileEditCardClick(item)
          })


        // Each row is rendered before it is added, so it appears with its final styling.
        renderItem(this, item)
        this@PaymentProfileListView.addView(this)
      }
    }

    // The new-profile row goes after all profile rows, so it always sits last.
    if (this@PaymentProfileListView.presenter.initParams.showNewPaymentProfile) {
      this@PaymentProfileListView.addView(
        PaymentProfileNewItemView(
          context
        ).apply {
          this.clicks(key = AnalyticsEvent.PAYMENT_METHOD_ITEM_NEW)
            .untilDetachObservable(this@PaymentProfileListView)
            .subscribeBy(onNext = {
              this@PaymentProfileListView.interactable?.onProfileCreationClick()
            })
        }
      )
    }
  }

  override fun onFinishInflate() {
    super.onFinishInflate()

    // Layout-editor previews skip the listener notification.
    if (isInEditMode) {
      return
    }

    ListenerRegistry.notifyListeners(this)
  }

  companion object {
    /** Selects [item] as a tap on its row does, for row callbacks that live outside this class. */
    @JvmStatic fun selectPaymentProfile(view: PaymentProfileListView, item: PaymentProfileDTO) = view.selectPaymentProfileIfActive(item)
  }
}
