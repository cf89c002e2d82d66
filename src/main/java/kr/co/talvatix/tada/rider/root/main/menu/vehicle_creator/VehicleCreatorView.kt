/*
 * Builds the vehicle registration form: when detach runs, it fills placeholders and a bulleted
 * description, mirrors the presenter's model, gear type, seat and area streams into the dropdown
 * fields, and sends user clicks to the actions returned by interactableDelegate. Gear type and
 * seat clicks open a BottomSelectorView preset with the latest presenter value, and the chosen
 * item's value is passed back through those actions. A local BehaviorRelay records whether the
 * plate carries an area code. It drives the toggle's selected state, the area field's visibility
 * and the string passed to confirm. presenter, interactableDelegate and keyboardHeightDetector are
 * lateinit and must be set before detach runs.
 */
package kr.co.talvatix.tada.rider.root.main.menu.vehicle_creator

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.codeform.input.KeyboardHeightProvider
import app.core.ListenerRegistry
import app.di.session.AnalyticsEvent
import app.menu.vehiclecreator.BottomSelectorView
import app.menu.vehiclecreator.VehicleCreatorActions
import app.menu.vehiclecreator.VehicleCreatorPresenter
import app.rib.actionable.Detachable
import app.rx.actions.safeSubscribeBy
import app.text.span.TextLeadingSpan
import app.util.addPaddingForStatusBar
import app.util.clicks
import app.util.clicksWithoutLog
import app.util.dpToPixels
import app.util.observeOnMain
import app.util.untilDetachObservable
import app.util.untilTextChange
import app.util.viewPropertyFromFactory
import com.jakewharton.rxrelay3.BehaviorRelay
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.kotlin.withLatestFrom
import kr.co.talvatix.libs.kotlin.Optional
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.model.UserVehicleDTO
import kr.co.talvatix.tada.view.KeyboardAwareConstraintLayout
import kr.co.talvatix.tada.view.StatefulUnderlineEditText
import kr.co.talvatix.tada.widget.TadaButton
import kr.co.talvatix.tada.widget.TadaToolbar

/**
 * View for entering a vehicle's model, gear type, seats and license plate.
 */
class VehicleCreatorView(context: Context, attrs: AttributeSet?) :
    KeyboardAwareConstraintLayout(context, attrs), Detachable {

    lateinit var presenter: VehicleCreatorPresenter
    /**
     * interactable calls this delegate on every access, so the actions object is looked up when a
     * click happens rather than stored once.
     */
    lateinit var interactableDelegate: () -> VehicleCreatorActions
    lateinit var keyboardHeightDetector: KeyboardHeightProvider
    val interactable: VehicleCreatorActions
        get() = interactableDelegate()

    private val toolbar by viewPropertyFromFactory<TadaToolbar>(R.id.toolbar)
    val modelField by viewPropertyFromFactory<DropdownField>(R.id.model_field)
    val gearTypeField by viewPropertyFromFactory<DropdownField>(R.id.gear_type_field)
    val seatsField by viewPropertyFromFactory<DropdownField>(R.id.seats_field)
    private val insuranceDetailsText by viewPropertyFromFactory<TextView>(R.id.insurance_details_text)
    val licenseAreaField by viewPropertyFromFactory<DropdownField>(R.id.license_area_field)
    private val licensePlateField by viewPropertyFromFactory<StatefulUnderlineEditText>(R.id.license_plate_field)
    private val areaToggleButton by viewPropertyFromFactory<View>(R.id.area_toggle_button)
    private val areaToggleImage by viewPropertyFromFactory<ImageView>(R.id.area_toggle_image)
    private val areaToggleText by viewPropertyFromFactory<TextView>(R.id.area_toggle_text)
    private val descriptionText by viewPropertyFromFactory<TextView>(R.id.description)
    private val confirmButton by viewPropertyFromFactory<TadaButton>(R.id.btn_confirm)
    /**
     * Starts false, so the area field is hidden and confirm sends no area prefix until the toggle
     * is first pressed.
     */
    val licensePlateHasAreaCode: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(false)

    public override fun onFinishInflate() {
        super.onFinishInflate()
        // In layout preview, listener notification and status-bar padding are skipped.
        if (isInEditMode) {
            return
        }

        ListenerRegistry.notifyListeners(this)
        addPaddingForStatusBar()
    }

    override fun detach() {
        // Hands the keyboard height provider to the layout before any of the subscriptions below
        // are made.
        attachHeightDetector(keyboardHeightDetector)
        // Each line of the description resource becomes its own span with a "-" leading mark and a
        // 10dp gap, followed by a newline. The spans are joined and trimmed, so a two-line
        // resource gives two bulleted lines with no trailing newline.
        descriptionText.text = context.getString(R.string.vehicle_creator_description).lines()
            .let { lines ->
                val bulletGap = context.dpToPixels(10)
                lines.withIndex()
                    .map {
                        SpannableStringBuilder(it.value).apply {
                            setSpan(TextLeadingSpan("-", 0, bulletGap), 0, it.value.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        }
                            .append("\n")
                    }
            }
            .let { TextUtils.concat(*it.toTypedArray()) }
            .trim()
        // The hints are set in code, not in the layout, every time detach runs.
        modelField.placeholder = (context.getString(R.string.vehicle_creator_model_hint))
        gearTypeField.placeholder = (context.getString(R.string.vehicle_creator_gear_type_hint))
        seatsField.placeholder = (context.getString(R.string.vehicle_creator_seats_hint))
        licenseAreaField.placeholder = (context.getString(R.string.vehicle_creator_license_area_hint))

        // The pair is destructured, and the field shows the manufacturer, a space, then the
        // model's name.
        presenter.manufacturerAndModel
            .observeOnMain()
            .untilDetachObservable(this)
            .safeSubscribeBy(onNext = { (manufacturer, model) ->
                modelField.text = ("$manufacturer ${model.name}")
            })
        presenter.gearType
            .observeOnMain()
            .untilDetachObservable(this)
            .safeSubscribeBy(onNext = { gearTypeField.text = (GearTypeItem(it, context).toString()) })
        // seats is an Optional, and an empty value sets the field text to null.
        presenter.seats
            .observeOnMain()
            .untilDetachObservable(this)
            .safeSubscribeBy(onNext = { seats ->
                seatsField.text = (seats.value?.let { SeatsItem(it, context).toString() })
            })
        // The area Optional's value, which may be null, becomes the field text that confirm later
        // reads with orEmpty.
        presenter.vehicleArea
            .observeOnMain()
            .untilDetachObservable(this)
            .safeSubscribeBy(onNext = { licenseAreaField.text = (it.value) })

        // GONE takes the hidden area field out of the layout entirely, so it leaves no empty gap.
        licensePlateHasAreaCode
            .untilDetachObservable(this)
            .safeSubscribeBy(onNext = { hasAreaCode ->
                areaToggleImage.isSelected = hasAreaCode
                areaToggleText.isSelected = hasAreaCode
                licenseAreaField.visibility = if (hasAreaCode) View.VISIBLE else View.GONE
            })

        // The confirm button is enabled only while every input condition holds.
        Observable.combineLatest(
            listOf(
                presenter.seats.map { it.value != null },
                licensePlateField.untilTextChange().map { it.isNotEmpty() }
            )
        ) { it.all { it as Boolean } }
            .untilDetachObservable(this)
            .subscribeBy(onNext = { confirmButton.isEnabled = it })

        toolbar.navigateUpButton?.setOnClickListener { interactable.goBack() }
        modelField.setOnClickListener { interactable.openModelSelector() }
        // withLatestFrom drops clicks until its other source has emitted.
        // startWithItem(Optional.none()) lets the first clicks through with no preselected item.
        // If the selector's Maybe completes without an item, selectGearType is not called.
        gearTypeField.clicksWithoutLog()
            .withLatestFrom(presenter.gearType.map { Optional(it) }.startWithItem(Optional.none()))
            .flatMapMaybe { (_, selectedGearType) ->
                BottomSelectorView.select(
                    context,
                    UserVehicleDTO.GearType.values().map { GearTypeItem(it, context) },
                    selectedGearType.value?.let { GearTypeItem(it, context) }
                )
            }
            .untilDetachObservable(this)
            .safeSubscribeBy(onNext = { interactable.selectGearType(it.value) })
        // Seats are seeded with none, but the model stream is not, so seat clicks are dropped
        // until a model has been emitted. The choices offered are that model's own seats list.
        seatsField.clicksWithoutLog()
            .withLatestFrom(
                presenter.seats.startWithItem(Optional.none()),
                presenter.manufacturerAndModel.map { it.second }
            )
            .flatMapMaybe { (_, selectedSeats, vehicleModel) ->
                BottomSelectorView.select(
                    context,
                    vehicleModel.seats.map { SeatsItem(it, context) },
                    selectedSeats.value?.let { SeatsItem(it, context) }
                )
            }
            .untilDetachObservable(this)
            .safeSubscribeBy(onNext = { interactable.selectSeats(it.value) })

        // This click passes an analytics event, while the dropdown and toggle clicks use
        // clicksWithoutLog.
        insuranceDetailsText.clicks(AnalyticsEvent.REGISTER_VEHICLE_HELP)
            .untilDetachObservable(this)
            .safeSubscribeBy(onNext = { interactable.showInsuranceDetails() })
        licenseAreaField.clicksWithoutLog()
            .untilDetachObservable(this)
            .safeSubscribeBy(onNext = { interactable.openLicenseAreaSelector() })
        // Flips the relay. A null value counts as false, so the press turns the toggle on.
        areaToggleButton.clicksWithoutLog()
            .untilDetachObservable(this)
            .safeSubscribeBy(onNext = { licensePlateHasAreaCode.accept(licensePlateHasAreaCode.value != true) })
        confirmButton.clicks(AnalyticsEvent.REGISTER_VEHICLE_CONFIRM)
            .untilDetachObservable(this)
            .safeSubscribeBy(onNext = {
                // The plate as registered: the chosen license area leads the typed number while the area toggle is on.
                interactable.confirm((if (licensePlateHasAreaCode.value == true) licenseAreaField.text.orEmpty() else "") +
                        licensePlateField.text.toString())
            })
    }

    /**
     * Wraps a gear type for the bottom selector, and toString supplies the label it shows.
     */
    class GearTypeItem(
        value: UserVehicleDTO.GearType,
        val context: Context
    ) : BottomSelectorView.SelectableItem {
        override val value: UserVehicleDTO.GearType = value
        override fun toString(): String {
            // The when has no else branch, so adding a GearType constant fails to compile until a
            // label is mapped here.
            return when (value) {
                UserVehicleDTO.GearType.AUTO -> R.string.vehicle_gear_type_auto
                UserVehicleDTO.GearType.MANUAL -> R.string.vehicle_gear_type_manual
            }.let(context::getString)
        }
    }

    /**
     * Wraps a seat count for the bottom selector.
     */
    class SeatsItem(
        override val value: Int,
        val context: Context
    ) : BottomSelectorView.SelectableItem {
        override fun toString(): String {
            // The count is formatted into vehicle_seats_format. A value of 5 fills that string's
            // argument with 5.
            return context.getString(R.string.vehicle_seats_format, value)
        }
    }

    companion object {
        // For callbacks that live outside this class: the area code toggle's image and text, the
        // area field the toggle shows, and the confirm (register) button.
        @JvmStatic fun areaCodeIconOf(view: VehicleCreatorView): ImageView = view.areaToggleImage
        @JvmStatic fun areaCodeTextOf(view: VehicleCreatorView): TextView = view.areaToggleText
        @JvmStatic fun areaCodeContainerOf(view: VehicleCreatorView): View = view.licenseAreaField
        @JvmStatic fun registerButtonOf(view: VehicleCreatorView): View = view.confirmButton
        // The license area and plate fields, read when the plate is submitted.
        @JvmStatic fun licenseAreaFieldOf(view: VehicleCreatorView): DropdownField = view.licenseAreaField
        @JvmStatic fun licensePlateFieldOf(view: VehicleCreatorView): StatefulUnderlineEditText = view.licensePlateField
    }
}
