/*
 * Drives the designated-driver request flow end to end under Robolectric, with the choreographer
 * paused. Each test first sets up server state through SignedInRider.api: sign-up, a card and one
 * or two cars. It then starts the activity and moves from screen to screen through step, which
 * polls a lookup until it gives a value and otherwise fails with the step's name. Views are found
 * in the window's decor view by type or by shown text. Views found in one step, such as the
 * confirm view and the selectors, are reused by the steps after it. SignedInRider.frames runs
 * between a tap inside a selector and that selector's confirm button.
 */
package kr.co.talvatix.tada.rider

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ride.requesttag.TagSelectorInteractor
import app.ui.state.ViewState
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.model.RideDTO
import kr.co.talvatix.tada.model.UserVehicleDTO
import kr.co.talvatix.tada.model.server.UserCreateUserVehicleParams
import kr.co.talvatix.tada.model.server.UserGetRideParams
import kr.co.talvatix.tada.rider.root.main.cab.request.confirm_origin.ConfirmOriginView
import kr.co.talvatix.tada.rider.root.main.synovia.request.confirm.SynoviaConfirmView
import kr.co.talvatix.tada.rider.root.main.synovia.request.confirm.request_tag_selector.RequestTagSelectorView
import kr.co.talvatix.tada.rider.root.main.synovia.request.confirm.vehicle_selector.VehicleSelectorView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer

/**
 * A signed-in rider with a card and a registered car taps the home's designated-driver button, sets the destination,
 * chooses the car and a request tag on the confirm step, sees the estimate and requests: the server has the ride
 * with the car (Back from the pickup point returns to the confirm step first). Once a driver is matched, the driver's
 * rating shows in stars (the server keeps twice the stars; its drivers have 4.5 to 5).
 */
@RunWith(RobolectricTestRunner::class)
class SynoviaRequestTest {
    @Test
    fun designatedDriverRequestReachesServerWithChosenVehicle() {
        // While paused, Robolectric holds frame callbacks, so frames run only when the test
        // advances them.
        ShadowChoreographer.setPaused(true)
        SignedInRider.signUp()
        SignedInRider.addTestCard()
        // The car exists on the server before the app starts, so the confirm step can offer it;
        // vehicle!! fails the test if the reply carries none.
        val car = SignedInRider.api.createUserVehicle(UserCreateUserVehicleParams("현대", "아반떼", UserVehicleDTO.GearType.AUTO, "12가3456", 5))
            .blockingGet().vehicle!!
        val (activity, main) = SignedInRider.start()
        val decor = activity.window.decorView
        // Waits until Main's addressed location stream holds a value before the home option is
        // tapped.
        step("location") { main!!.interactor.addressedMyLocationStream.get() }
        main!!.homeRouter.router!!.view.findViewById<View>(R.id.synovia_option)!!.performClick()
        // singleOrNull keeps the step polling until exactly one text field is shown, so the text
        // goes into that field.
        step("route editor") { SignedInRider.shown(decor, EditText::class.java).singleOrNull() }.setText("강남역")
        val results = decor.findViewById<RecyclerView>(R.id.recycler_view)!!
        step("search result") { SignedInRider.findText(results, "강남역") }
        // The first result row is tapped only after the step has seen the searched text in the
        // list.
        results.getChildAt(0).performClick()
        step("map picker") { decor.findViewById<View>(R.id.btn_confirm)?.takeIf { it.isShown } }.performClick()

        // takeIf on isShown keeps polling while the view exists but is hidden.
        val confirm = step("confirm") { SignedInRider.find(decor, SynoviaConfirmView::class.java)?.takeIf { it.isShown } }
        confirm.vehicleSection.performClick()
        val selector = step("vehicle selector") { SignedInRider.find(decor, VehicleSelectorView::class.java)?.takeIf { it.isShown } }
        step("vehicle row") { SignedInRider.findText(selector, car.licensePlate) }.performClick()
        SignedInRider.frames(activity, 4)
        selector.findViewById<View>(R.id.btn_confirm)!!.performClick()
        // The car shows as manufacturer, model and plate joined by spaces, the same values given
        // to createUserVehicle.
        step("vehicle chosen") { SignedInRider.findText(confirm, "현대 아반떼 12가3456") }
        // Request tags: all start chosen; the rider drops "quiet" and confirms.
        confirm.tagSelectorButton.performClick()
        val tags = step("tag selector") { SignedInRider.find(decor, RequestTagSelectorView::class.java)?.takeIf { it.isShown } }
        step("tag") { SignedInRider.findText(tags, activity.getString(R.string.request_tag_quiet)) }.performClick()
        SignedInRider.frames(activity, 4)
        tags.findViewById<View>(R.id.btn_confirm)!!.performClick()
        // Non-empty price text counts as the estimate having arrived; the request button is tapped
        // only after this.
        step("estimate") { confirm.priceText.text.takeIf { it.isNotEmpty() } }
        step("request enabled") { confirm.requestButton.takeIf { it.isShown && it.isEnabled } }.performClick()
        step("pickup point") { SignedInRider.find(decor, ConfirmOriginView::class.java)?.takeIf { it.isShown } }
        // Back from the pickup point returns to the confirm step, not out of the flow.
        activity.onBackPressed()
        // Looked up afresh instead of reusing confirm, so the checks run on whichever confirm view
        // is shown now.
        val again = step("confirm again") { SignedInRider.find(decor, SynoviaConfirmView::class.java)?.takeIf { it.isShown } }
        step("estimate again") { again.priceText.text.takeIf { it.isNotEmpty() } }
        step("request enabled again") { again.requestButton.takeIf { it.isShown && it.isEnabled } }.performClick()
        // This time the pickup point's own confirm button is tapped, which sends the request.
        step("pickup point") { SignedInRider.find(decor, ConfirmOriginView::class.java)?.findViewById<View>(R.id.btn_confirm)?.takeIf { it.isShown } }
            .performClick()
        val ride = step("ride") { RiderApplication.appComponent().riderState().currentRide.get() }
        assertEquals(car.id, ride.userVehicle?.id)
        // The expected set is every tag except NO_TOO_MUCH_TALKER, the one tapped off in the tag
        // selector.
        assertEquals(TagSelectorInteractor.allTags - RideDTO.RideUserRequestTag.NO_TOO_MUCH_TALKER, ride.userRequestTags)
        // Polls the server until the ride has a driver.
        val driver = step("driver") { SignedInRider.api.getRide(UserGetRideParams(ride.id)).blockingGet().ride?.driver }
        val rating = step("rating") { decor.findViewById<TextView>(R.id.synovia_rating)?.takeIf { it.isShown }?.text?.toString() }
        // The server keeps twice the stars, so a stored 9.0 must show as "4.5".
        assertEquals((driver.rating!!.value / 2).toString(), rating)
        // The shown text doubles as the failure message.
        assertTrue(rating, rating.toDouble() >= 4.5)
    }

    @Test
    fun chosenCarStaysChosenWhenTheAppComesBack() {
        ShadowChoreographer.setPaused(true)
        SignedInRider.signUp()
        SignedInRider.addTestCard()
        // This first car makes two, so the confirm step opens the vehicle selector by itself, with
        // no tap on vehicleSection.
        SignedInRider.api.createUserVehicle(UserCreateUserVehicleParams("기아", "K5", UserVehicleDTO.GearType.AUTO, "34나5678", 5))
            .blockingGet()
        val car = SignedInRider.api.createUserVehicle(UserCreateUserVehicleParams("현대", "아반떼", UserVehicleDTO.GearType.AUTO, "12가3456", 5))
            .blockingGet().vehicle!!
        val (activity, main) = SignedInRider.start()
        val decor = activity.window.decorView
        step("location") { main!!.interactor.addressedMyLocationStream.get() }
        main!!.homeRouter.router!!.view.findViewById<View>(R.id.synovia_option)!!.performClick()
        step("route editor") { SignedInRider.shown(decor, EditText::class.java).singleOrNull() }.setText("강남역")
        val results = decor.findViewById<RecyclerView>(R.id.recycler_view)!!
        step("search result") { SignedInRider.findText(results, "강남역") }
        results.getChildAt(0).performClick()
        step("map picker") { decor.findViewById<View>(R.id.btn_confirm)?.takeIf { it.isShown } }.performClick()

        // With two cars the confirm step asks which one.
        val confirm = step("confirm") { SignedInRider.find(decor, SynoviaConfirmView::class.java)?.takeIf { it.isShown } }
        val selector = step("vehicle selector") { SignedInRider.find(decor, VehicleSelectorView::class.java)?.takeIf { it.isShown } }
        step("vehicle row") { SignedInRider.findText(selector, car.licensePlate) }.performClick()
        SignedInRider.frames(activity, 4)
        selector.findViewById<View>(R.id.btn_confirm)!!.performClick()
        step("vehicle chosen") { SignedInRider.findText(confirm, "현대 아반떼 12가3456") }
        step("estimate") { confirm.priceText.text.takeIf { it.isNotEmpty() } }
        // The rider looks at another app and comes back: the step reloads the cars, profiles and estimate.
        SignedInRider.controller.pause().resume()
        val status = confirm.presenter.presenting.estimationApiStatus
        // Read right after resume: InProgress proves the reload has started, and the next step
        // waits for it to end.
        assertTrue(status.value is ViewState.InProgress)
        step("reloaded") { status.value?.takeIf { it !is ViewState.InProgress } }
        SignedInRider.frames(activity, 4)
        // After the reload the presenter still holds the second car's id, not the first car's.
        assertEquals(car.id, confirm.presenter.presenting.vehicle.value?.value?.id)
        // The check holds both when the selector is gone (null) and when it is hidden.
        assertTrue(SignedInRider.find(decor, VehicleSelectorView::class.java)?.isShown != true)
    }

    /** Waits for [get] to give a value; on a timeout, names the step and shows the screen's texts. */
    private fun <T> step(name: String, get: () -> T?): T = try {
        // A timeout in waitFor surfaces as an AssertionError, caught here.
        SignedInRider.waitFor(get)
    } catch (e: AssertionError) {
        // The new error keeps the original as its cause and adds every text on screen.
        throw AssertionError("$name: " + SignedInRider.texts(SignedInRider.controller.get().window.decorView), e)
    }
}
