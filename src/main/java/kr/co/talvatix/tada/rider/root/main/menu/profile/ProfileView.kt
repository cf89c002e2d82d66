/*
 * Renders the profile settings screen from presenter streams and forwards row taps to an actions
 * object. onFinishInflate binds the layout and notifies ListenerRegistry. detach() then subscribes
 * the user, status and vehicle streams on the main thread, ties them to this view through
 * untilDetach(this), and installs click listeners. presenter and interactableDelegate are lateinit
 * and must be set before detach() runs, or it throws UninitializedPropertyAccessException. Two
 * inner classes dispatch on an integer index: one picks which row's text to update, the other
 * picks which action a tap calls.
 */
package kr.co.talvatix.tada.rider.root.main.menu.profile

import app.util.observeOnMain
import app.util.setVisibleOrGone
import app.util.untilDetach
import app.util.viewPropertyFromFactory
import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.google.i18n.phonenumbers.PhoneNumberUtil
import app.util.addPaddingForStatusBar
import app.util.formatKoreanNational
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import app.core.ListenerRegistry
import app.profile.ActiveFlagMapper
import app.profile.ProfileActions
import app.profile.ProfileViewModel
import app.profile.UserEmailMapper
import app.profile.UserFirstNameMapper
import app.profile.UserLastNameMapper
import app.rib.actionable.Detachable
import kr.co.talvatix.libs.kotlin.Optional
import io.reactivex.rxjava3.kotlin.subscribeBy
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.rider.databinding.ProfileViewBinding
import kr.co.talvatix.tada.rider.root.main.menu.component.SettingsValidationRow
import kr.co.talvatix.tada.view.component.SettingsDefaultRow
import kr.co.talvatix.tada.view.component.SettingsDescriptionRow
import kr.co.talvatix.tada.widget.TadaConstraintLayout
import kr.co.talvatix.tada.widget.TadaToolbar

class ProfileView(
  context: Context,
  attrs: AttributeSet?,
) : TadaConstraintLayout(context, attrs), Detachable {

  // Binds the presenter streams to the rows (l.r1 observes on the main thread) and wires up the clicks.
  override fun detach() {
    // Each stream below maps the source to one field and drops consecutive duplicates with
    // distinctUntilChanged, so a row is rewritten only when its value changes.
    addPaddingForStatusBar()
    (presenter.presenting.userStream
          .map(UserLastNameMapper())
          .distinctUntilChanged()).observeOnMain().untilDetach(this).subscribe(RowTextUpdater(0))

    (presenter.presenting.userStream
          .map(UserEmailMapper())
          .distinctUntilChanged()).observeOnMain().untilDetach(this).subscribe(RowTextUpdater(1))

    (presenter.presenting.userStatusStream
          .map(ActiveFlagMapper())
          .distinctUntilChanged()).observeOnMain().untilDetach(this).subscribe { optional ->
      numberRow.setIsValid(optional?.value)
    }

    (presenter.presenting.userStream
          .map(UserFirstNameMapper())
          .distinctUntilChanged()).observeOnMain().untilDetach(this).subscribe(RowTextUpdater(2))

    (presenter.presenting.hidesVehicle
          .distinctUntilChanged()
          .map(HidesVehicleInverter)).observeOnMain().untilDetach(this).subscribe { visible ->
      binding.vehicleGroup.setVisibleOrGone(visible)
      // Both views follow the inverted hidesVehicle flag: true makes them GONE, false shows them.
      binding.vehicleRow.setVisibleOrGone(visible)
    }
    // The listener's index picks the action in RowClickListener.onClick; for example, 4 calls
    // goBack(). If navigateUpButton is null, no listener is set.
    toolbar.navigateUpButton?.setOnClickListener(RowClickListener(4))
    nameRow.setOnClickListener(RowClickListener(5))
    numberRow.setOnClickListener(RowClickListener(6))
    emailRow.setOnClickListener(RowClickListener(0))
    passwordRow.setOnClickListener(RowClickListener(1))
    billingHistoryRow.setOnClickListener(RowClickListener(2))
    binding.vehicleRow.setOnClickListener(RowClickListener(3))
  }

  /**
   * Read only inside detach(), where its streams are subscribed.
   */
  lateinit var presenter: ProfileViewModel
  /**
   * Invoked on every read of interactable; a null result turns clicks into no-ops.
   */
  lateinit var interactableDelegate: () -> ProfileActions?
  val interactable: ProfileActions?
    get() = interactableDelegate()

  /**
   * Set only in onFinishInflate outside edit mode; detach() reads it for the vehicle views.
   */
  private lateinit var binding: ProfileViewBinding
  /**
   * Rows are looked up by resource id through viewPropertyFromFactory.
   */
  val toolbar: TadaToolbar by viewPropertyFromFactory(R.id.toolbar)
  private val nameRow: SettingsDescriptionRow by viewPropertyFromFactory(R.id.row_name)
  private val numberRow: SettingsValidationRow by viewPropertyFromFactory(R.id.row_number)
  private val emailRow: SettingsDescriptionRow by viewPropertyFromFactory(R.id.row_email)
  private val passwordRow: SettingsDefaultRow by viewPropertyFromFactory(R.id.row_password)
  private val billingHistoryRow: SettingsDefaultRow by viewPropertyFromFactory(R.id.row_billing_history)

  override fun onFinishInflate() {
    super.onFinishInflate()
    // In the layout editor, inflation stops here, so no binding is made and no listener is
    // notified.
    if (isInEditMode) {
      return
    }
    this.binding = ProfileViewBinding.bind(this)
    // Runs after binding so that notified listeners see a bound view.
    ListenerRegistry.notifyListeners(this)
  }

  /**
   * Each instance updates the row chosen by its index with the latest Optional value.
   */
  private inner class RowTextUpdater(
    private val index: Int
  ) : Consumer<Any?> {

    override fun accept(it: Any?) {
      // A null Optional or null value falls back to a placeholder string. Indices outside 0 to 2
      // throw NullPointerException, and only 0, 1 and 2 are constructed here.
      when (index) {
        0 -> nameRow.descriptionText =
          (it as Optional<String?>?)?.value
          ?: context.getString(R.string.common_empty_placeholder)
        1 -> {
          val phoneNumber = (it as Optional<String?>?)?.value
          numberRow.descriptionText =
            if (phoneNumber != null) {
              // A non-null number is formatted by formatKoreanNational on the shared
              // PhoneNumberUtil instance; null shows common_phone_number_placeholder instead.
              PhoneNumberUtil.getInstance().formatKoreanNational(phoneNumber)
            } else {
              context.getString(R.string.common_phone_number_placeholder)
            }
        }
        2 -> emailRow.descriptionText =
          (it as Optional<String?>?)?.value
          ?: context.getString(R.string.common_empty_placeholder)
        else -> throw NullPointerException()
      }
    }
  }

  /**
   * Indices 0 to 6 each map to one ProfileActions call, and any other index throws
   * NullPointerException.
   */
  private inner class RowClickListener(
    private val index: Int,
  ) : View.OnClickListener {
    override fun onClick(v: View) {
      // interactable is re-read on each tap, so actions go to whatever the delegate returns at
      // that moment.
      when (index) {
        0 -> interactable?.openFirstDetail()
        1 -> interactable?.openDefaultAction()
        2 -> interactable?.openBillingHistory()
        3 -> interactable?.openEditProfile()
        4 -> interactable?.goBack()
        5 -> interactable?.name()
        6 -> interactable?.openThirdDetail()
        else -> throw NullPointerException()
      }
    }
  }

  /**
   * Turns the hide flag into a visibility flag: true becomes false and false becomes true.
   */
  private object HidesVehicleInverter : Function<Boolean, Boolean> {
    override fun apply(inverting: Boolean) = !inverting
  }
}
