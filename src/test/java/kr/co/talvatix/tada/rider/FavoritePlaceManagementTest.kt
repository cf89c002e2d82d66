package kr.co.talvatix.tada.rider

import android.app.Instrumentation
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.rider.root.main.favorite_place.list.FavoritePlaceListView
import kr.co.talvatix.tada.rider.root.main.favorite_place.management.FavoritePlaceManagementView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import kr.co.talvatix.tada.model.server.UserListFavoritePlacesParams

/**
 * A signed-in rider taps the location editor's "favourite places" entry (from home's cab button), which opens the
 * app's favorite_management link: favourite place management comes up. The rider adds a place (search, map picker,
 * name), sees it listed and kept by the server, then deletes it.
 */
@RunWith(RobolectricTestRunner::class)
class FavoritePlaceManagementTest {
    private lateinit var activity: RootActivity
    private val api get() = RiderApplication.appComponent().riderRepository().api
    private val decor get() = activity.window.decorView

    @Test
    fun riderAddsAndDeletesFavoritePlace() {
        SignedInRider.signUp()
        val (started, main) = SignedInRider.start()
        activity = started
        waitUntil { main!!.interactor.addressedMyLocationStream.get() != null }
        main!!.homeRouter.router!!.view.findViewById<View>(R.id.cab_option)!!.performClick()
        val manage = activity.getString(R.string.location_editor_favorite_management)
        waitUntil { texts(decor).any { it.text == manage } }
        (texts(decor).first { it.text == manage }.parent as View).performClick()
        // The entry opens the app's own link; the launcher activity (singleTask) gets it as a new intent.
        val link = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        Instrumentation().callActivityOnNewIntent(activity, link)
        val management = waitFor { SignedInRider.find(decor, FavoritePlaceManagementView::class.java)?.takeIf { it.isShown } }
        val list = waitFor { SignedInRider.find(management, FavoritePlaceListView::class.java)?.findViewById<RecyclerView>(R.id.place_list_view) }
        waitUntil { list.adapter?.itemCount == 3 }
        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        waitUntil { texts(decor).any { it is EditText && it.isShown } }
        texts(decor).single { it is EditText && it.isShown }.text = "강남역"
        val results = decor.findViewById<RecyclerView>(R.id.recycler_view)!!
        waitUntil { texts(results).any { it.text == "강남역" } }
        results.getChildAt(0).performClick()
        waitUntil { decor.findViewById<View>(R.id.btn_confirm)?.isShown == true }
        decor.findViewById<View>(R.id.btn_confirm)!!.performClick()
        val name = waitFor { decor.findViewById<EditText>(R.id.text_field)?.takeIf { it.isShown } }
        name.setText("회사 앞")
        decor.findViewById<View>(R.id.confirm_button)!!.performClick()
        waitUntil { texts(list).any { it.text == "회사 앞" } }
        val saved = api.listFavoritePlaces(UserListFavoritePlacesParams()).blockingGet().favoritePlaces
        assertEquals(listOf("회사 앞"), saved.map { it.name })
        assertEquals("강남역", saved.single().location!!.name)

        management.findViewById<View>(R.id.btn_edit)!!.performClick()
        waitUntil { texts(decor).any { it.id == R.id.btn_delete && it.isShown } }
        texts(decor).first { it.id == R.id.btn_delete && it.isShown }.performClick()
        SignedInRider.frames(activity, 4)
        val delete = activity.getString(R.string.common_delete)
        waitFor { texts(ShadowDialog.getLatestDialog().window!!.decorView).firstOrNull { it.text == delete } }.performClick()
        waitUntil { api.listFavoritePlaces(UserListFavoritePlacesParams()).blockingGet().favoritePlaces.isEmpty() }
    }

    private fun waitUntil(condition: () -> Boolean) {
        waitFor { condition().takeIf { it } }
    }

    private fun <T> waitFor(get: () -> T?): T {
        repeat(100) {
            get()?.let { return it }
            Thread.sleep(50)
            SignedInRider.frames(activity, 3)
        }
        throw AssertionError("timed out")
    }

    private fun texts(v: View): List<TextView> = when {
        !v.isShown -> emptyList()
        v is TextView -> listOf(v)
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }
}
