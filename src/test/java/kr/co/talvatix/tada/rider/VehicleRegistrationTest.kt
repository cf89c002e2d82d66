package kr.co.talvatix.tada.rider

import kr.co.talvatix.tada.rider.SignedInRider.api
import kr.co.talvatix.tada.rider.SignedInRider.waitFor
import kr.co.talvatix.tada.rider.SignedInRider.findText
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.model.server.UserListUserVehiclesParams
import kr.co.talvatix.tada.rider.root.main.menu.profile.ProfileView
import kr.co.talvatix.tada.rider.root.main.menu.vehicle_creator.VehicleCreatorView
import kr.co.talvatix.tada.rider.root.main.menu.vehicle_creator.area_selector.VehicleAreaSelectorView
import kr.co.talvatix.tada.rider.root.main.menu.vehicle_creator.manufacturer_selector.ManufacturerSelectorView
import kr.co.talvatix.tada.rider.root.main.menu.vehicle_creator.model_selector.ModelSelectorView
import kr.co.talvatix.tada.rider.root.main.menu.vehicle_management.VehicleManagementView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/**
 * A signed-in rider opens vehicle management from the profile, registers a vehicle through the vehicle creator (license
 * area, manufacturer, model, gear type, plate number), sees it listed and the server has it; then deletes it.
 */
@RunWith(RobolectricTestRunner::class)
class VehicleRegistrationTest {
    private lateinit var activity: RootActivity
    private val decor get() = activity.window.decorView

    @Test
    fun vehicleRegisteredListedThenDeleted() {
        SignedInRider.signUp()
        val (started, main) = SignedInRider.start()
        activity = started
        SignedInRider.openMenuItem(main!!, R.id.profile_container)
        SignedInRider.waitForShown(ProfileView::class.java)
            .findViewById<View>(R.id.vehicle_row)!!.performClick()

        // Management lists no vehicle yet; its add row opens the creator.
        val management = SignedInRider.waitForShown(VehicleManagementView::class.java)
        assertEquals(2, waitFor { management.adapter.itemCount.takeIf { it == 2 } })
        waitFor { management.findViewById<ViewGroup>(R.id.recycler_view)!!.takeIf { it.childCount == 2 } }.getChildAt(1).performClick()
        val creator = SignedInRider.waitForShown(VehicleCreatorView::class.java)

        // License area: the toggle shows the area field, which opens the area list.
        creator.findViewById<View>(R.id.area_toggle_button)!!.performClick()
        SignedInRider.frames(activity, 4)
        creator.findViewById<View>(R.id.license_area_field)!!.performClick()
        tap("서울") { SignedInRider.find(decor, VehicleAreaSelectorView::class.java) }
        // Manufacturer, then model, from the server's lists.
        creator.findViewById<View>(R.id.model_field)!!.performClick()
        tap("현대") { SignedInRider.find(decor, ManufacturerSelectorView::class.java) }
        tap("아반떼") { SignedInRider.find(decor, ModelSelectorView::class.java) }
        waitFor { creator.modelField.text?.takeIf { it == "현대 아반떼" } }
        // Gear type from the bottom selector (seats are preset: the model has one seat count).
        creator.gearTypeField.performClick()
        val sheet = { activity.findViewById<ViewGroup>(android.R.id.content)!!.let { it.getChildAt(it.childCount - 1) } }
        tap(activity.getString(R.string.vehicle_gear_type_auto), sheet)
        tap(activity.getString(R.string.common_confirm), sheet)
        val plate = creator.findViewById<EditText>(R.id.license_plate_field)!!
        "12가3456".forEach { plate.text.append(it) }
        SignedInRider.frames(activity, 4)
        creator.findViewById<View>(R.id.btn_confirm)!!.performClick()

        // The creator closes, the list shows the vehicle, and the server has it.
        waitFor { management.takeIf { SignedInRider.find(decor, VehicleCreatorView::class.java) == null && findText(it, "서울12가3456") != null } }
        val vehicle = api.listUserVehicles(UserListUserVehiclesParams()).blockingGet().vehicles.single()
        assertEquals(listOf("현대", "아반떼", "서울12가3456", 5), listOf(vehicle.manufacturer, vehicle.model, vehicle.licensePlate, vehicle.seats))

        // Its delete button asks first; confirmed, the vehicle leaves the list and the server.
        management.findViewById<View>(R.id.btn_delete)!!.performClick()
        SignedInRider.frames(activity, 4)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        waitFor { findText(dialog.window!!.decorView, activity.getString(R.string.common_delete)) }.performClick()
        SignedInRider.waitUntil { findText(management, "서울12가3456") == null }
        assertTrue(api.listUserVehicles(UserListUserVehiclesParams()).blockingGet().vehicles.isEmpty())
    }

    /** Waits for the screen [within] gives to show a row with [text], and taps it. */
    private fun tap(text: String, within: () -> View?) {
        waitFor { within()?.let { findText(it, text) } }.performClick()
        SignedInRider.frames(activity, 4)
    }

    /** The clickable view that holds a text view showing [text]. */
}
