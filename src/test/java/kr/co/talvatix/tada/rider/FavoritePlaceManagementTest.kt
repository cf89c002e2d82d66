package kr.co.talvatix.tada.rider

import kr.co.talvatix.tada.rider.SignedInRider.waitUntil
import kr.co.talvatix.tada.rider.SignedInRider.api
import kr.co.talvatix.tada.rider.SignedInRider.waitFor
import android.app.Instrumentation
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.model.AddressedLocation
import kr.co.talvatix.tada.model.FavoritePlaceDTO
import kr.co.talvatix.tada.model.StringValue
import kr.co.talvatix.tada.model.server.UserCreateFavoritePlaceParams
import kr.co.talvatix.tada.rider.root.main.favorite_place.deleter.FavoritePlaceDeleterView
import kr.co.talvatix.tada.rider.root.main.favorite_place.editor.FavoritePlaceEditorView
import kr.co.talvatix.tada.rider.root.main.favorite_place.list.FavoritePlaceListView
import kr.co.talvatix.tada.rider.root.main.favorite_place.management.FavoritePlaceManagementView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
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
 * name), which the server keeps and the management list shows once the editor closes. A saved place is deleted from
 * management's edit mode.
 */
@RunWith(RobolectricTestRunner::class)
class FavoritePlaceManagementTest {
    private lateinit var activity: RootActivity
    private val decor get() = activity.window.decorView

    @Test
    fun riderAddsFavoritePlace() {
        SignedInRider.signUp()
        val (started, main) = SignedInRider.start()
        activity = started
        waitUntil { main!!.interactor.addressedMyLocationStream.get() != null }
        main!!.homeRouter.router!!.view.findViewById<View>(R.id.cab_option)!!.performClick()
        val manage = activity.getString(R.string.location_editor_favorite_management)
        // The location editor lists the favourite entries last: home, work, then the management entry.
        val places = waitFor { decor.findViewById<RecyclerView>(R.id.recycler_view)?.takeIf { it.adapter?.itemCount == 3 } }
        places.scrollToPosition(2)
        (waitFor { SignedInRider.shown(places, TextView::class.java).firstOrNull { it.text == manage } }.parent as View).performClick()
        // The entry opens the app's own link; the launcher activity (singleTask) gets it as a new intent.
        val app = shadowOf(RuntimeEnvironment.getApplication())
        val link = generateSequence { app.nextStartedActivity }.first { it.data != null }
        assertEquals("tada-rider://favorite_management", link.data.toString())
        Instrumentation().callActivityOnNewIntent(activity, link)
        val management = SignedInRider.waitForShown(FavoritePlaceManagementView::class.java)
        val list = waitFor { SignedInRider.find(management, FavoritePlaceListView::class.java)?.findViewById<RecyclerView>(R.id.place_list_view) }
        // Home and work (not set yet), then the add entry.
        waitFor { list.takeIf { it.adapter?.itemCount == 3 }?.also { it.scrollToPosition(2) }?.findViewHolderForAdapterPosition(2) }.itemView.performClick()
        // The editor: search the place, take it on the map picker, name it.
        val editor = SignedInRider.waitForShown(FavoritePlaceEditorView::class.java)
        waitFor { SignedInRider.shown(editor, EditText::class.java).singleOrNull() }.setText("강남역")
        val results = editor.findViewById<RecyclerView>(R.id.recycler_view)!!
        waitFor { SignedInRider.findText(results, "강남역") }
        results.getChildAt(0).performClick()
        waitUntil { editor.findViewById<View>(R.id.btn_confirm)?.isShown == true }
        editor.findViewById<View>(R.id.btn_confirm)!!.performClick()
        val name = waitFor { editor.findViewById<EditText>(R.id.text_field)?.takeIf { it.isShown } }
        name.setText("회사 앞")
        editor.findViewById<View>(R.id.confirm_button)!!.performClick()
        // The server keeps the named place.
        val saved = waitFor { api.listFavoritePlaces(UserListFavoritePlacesParams()).blockingGet().favoritePlaces.takeIf { it.isNotEmpty() } }
        assertEquals(listOf("회사 앞"), saved.map { it.name })
        assertNotNull(saved.single().location)
        // The editor closes; management, visible again, refetches: the new place follows home and work.
        waitUntil { !editor.isShown && list.adapter?.itemCount == 4 }
        list.scrollToPosition(3)
        waitFor { SignedInRider.findText(list, "회사 앞") }
    }

    @Test
    fun riderDeletesFavoritePlace() {
        SignedInRider.signUp()
        api.createFavoritePlace(UserCreateFavoritePlaceParams(FavoritePlaceDTO.Type.CUSTOM, StringValue("회사 앞"),
            AddressedLocation(127.0276, 37.4979, "강남역", "서울 강남구", null))).blockingGet()
        activity = SignedInRider.start().first
        SignedInRider.controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("tada-rider://favorite_management")))
        val management = SignedInRider.waitForShown(FavoritePlaceManagementView::class.java)
        // Management fetches the saved place: the edit button shows and opens the deleter, whose row has a delete button.
        waitFor { management.findViewById<View>(R.id.btn_edit)?.takeIf { it.isShown } }.performClick()
        val deleter = SignedInRider.waitForShown(FavoritePlaceDeleterView::class.java)
        waitFor { deleter.findViewById<View>(R.id.btn_delete)?.takeIf { it.isShown } }.performClick()
        SignedInRider.frames(activity, 4)
        val dialog = ShadowDialog.getLatestDialog()
        waitFor { SignedInRider.findText(dialog.window!!.decorView, activity.getString(R.string.common_delete)) }.performClick()
        // The server drops the place; the deleter, with no place left, closes.
        waitUntil { api.listFavoritePlaces(UserListFavoritePlacesParams()).blockingGet().favoritePlaces.isEmpty() }
        waitUntil { !deleter.isShown }
    }
}
