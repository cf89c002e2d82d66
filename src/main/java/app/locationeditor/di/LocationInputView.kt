/*
 * Draws one row of a route editor. The row holds an icon, a read-only label and an edit field that
 * swap places with focus, plus a clear button and an optional add or delete waypoint button.
 * Assigning locationType, endButtonType or location restyles the row at once. A
 * TextChangeForwarder watches the field and pushes each edit into textChanges, while setEditText
 * detaches it during programmatic writes so that subscribers see only typed text. Focus and
 * row-click subscriptions are made on each attach, and Enter or search actions surface through
 * editorActionTexts.
 */
package app.locationeditor.di

import android.content.Context
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams
import app.core.ListenerRegistry
import app.di.session.AnalyticsEvent
import app.locationeditor.di.LocationInputView.EndButtonType.ADD
import app.locationeditor.di.LocationInputView.EndButtonType.DELETE
import app.locationeditor.di.LocationInputView.EndButtonType.NONE
import app.locationeditor.di.LocationInputView.LocationType.DESTINATION
import app.locationeditor.di.LocationInputView.LocationType.FAVORITE
import app.locationeditor.di.LocationInputView.LocationType.ORIGIN
import app.locationeditor.di.LocationInputView.LocationType.WAYPOINT
import io.reactivex.rxjava3.kotlin.subscribeBy
import app.util.clicks
import app.util.dpToIntPx
import app.util.getNameOrAddress
import app.util.setInvisible
import app.util.setVisible
import app.util.setVisibleOrGone
import app.util.setVisibleOrInvisible
import app.util.showKeyboard
import app.util.untilDetachObservable
import app.util.viewPropertyFromFactory
import app.view.corner.FocusObservable
import io.reactivex.rxjava3.core.Observable
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.model.server.UserRequestRideParams
import kr.co.talvatix.tada.rider.root.main.RouteLocation
import kr.co.talvatix.tada.widget.TadaEditText
import kr.co.talvatix.tada.widget.TadaFrameLayout
import kr.co.talvatix.tada.widget.TadaImageView
import kr.co.talvatix.tada.widget.TadaTextView

import io.reactivex.rxjava3.subjects.PublishSubject
import com.jakewharton.rxbinding4.widget.editorActionEvents

class LocationInputView(context: Context) : TadaFrameLayout(context) {

    enum class LocationType {
        ORIGIN,
        WAYPOINT,
        DESTINATION,
        FAVORITE
    }

    enum class EndButtonType {
        NONE,
        DELETE,
        ADD
    }

    private val icon by viewPropertyFromFactory<TadaImageView>(R.id.icon)
    private val textView by viewPropertyFromFactory<TadaTextView>(R.id.location_text)
    private val editText by viewPropertyFromFactory<TadaEditText>(R.id.location_edit_text)
    private val clearButton by viewPropertyFromFactory<TadaImageView>(R.id.clear_location)
    private val addButton by viewPropertyFromFactory<ViewGroup>(R.id.add_waypoint)
    private val deleteButton by viewPropertyFromFactory<ViewGroup>(R.id.delete_waypoint)

    /**
     * The initializer does not run this setter, so the layout's own margins stand until the first
     * assignment. Padding is 12dp for NONE, 50dp for DELETE, and 8dp plus the add button's
     * measured width for ADD; the margins stack on it, so NONE gives clear 12dp, field 48dp and
     * label 20dp.
     */
    var endButtonType = EndButtonType.NONE
        set(value) {
            field = value
            addButton.setVisibleOrGone(value == ADD)
            deleteButton.setVisibleOrGone(value == DELETE)
            val padding = when (value) {
                NONE -> context.dpToIntPx(12)
                ADD -> context.dpToIntPx(8) + addButton.run {
                    // measure(0, 0) passes UNSPECIFIED specs, so measuredWidth is the button's
                    // natural width even before any layout pass.
                    measure(0, 0);measuredWidth
                }
                DELETE -> context.dpToIntPx(50)
            }
            clearButton.updateLayoutParams<FrameLayout.LayoutParams> {
                marginEnd = padding
            }
            editText.updateLayoutParams<FrameLayout.LayoutParams> {
                marginEnd = context.dpToIntPx(36) + padding
            }
            textView.updateLayoutParams<FrameLayout.LayoutParams> {
                marginEnd = context.dpToIntPx(8) + padding
            }
        }

    var location: RouteLocation? = null
        set(value) {
            field = value
            refreshLocationText()
        }

    /**
     * As with endButtonType, the icon and hints come from the layout until the first assignment.
     */
    var locationType = ORIGIN
        set(value) {
            field = value
            icon.setImageResource(
                when (value) {
                    ORIGIN -> R.drawable.ic_startpoint
                    WAYPOINT -> R.drawable.ic_route_stopover
                    DESTINATION -> R.drawable.ic_destination
                    // Favorites reuse the origin icon.
                    FAVORITE -> R.drawable.ic_startpoint
                }
            )
            // Only the left padding changes, 1dp for waypoints and 0 otherwise; the other sides
            // keep their current values.
            val padding = if (value == WAYPOINT) context.dpToIntPx(1) else 0
            icon.setPadding(
                padding,
                icon.paddingTop,
                icon.paddingRight,
                icon.paddingBottom
            )
            textView.hint = getHint()
            editText.hint = getHint()
        }

    /**
     * Public so that TextChangeForwarder can push into it; textChanges() exposes it hidden.
     */
    val textChanges = PublishSubject.create<String>()

    /**
     * Lazy so a single instance exists, which lets setEditText remove and re-add the very same
     * watcher.
     */
    private val textWatcher: TextWatcher by lazy { TextChangeForwarder(this) }

    init {
        // attachToRoot is true, so the inflated children become children of this layout, where the
        // view properties look them up.
        LayoutInflater.from(context).inflate(R.layout.location_input_view, this, true)
        ListenerRegistry.notifyListeners(this)
        editText.addTextChangedListener(textWatcher)
        // Full width and a fixed 50dp height.
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, context.dpToIntPx(50))
    }

    private fun getHint(): String {
        return when (locationType) {
            ORIGIN -> context.getString(R.string.location_origin_hint)
            WAYPOINT -> context.getString(R.string.location_waypoint_hint)
            DESTINATION -> context.getString(R.string.location_destination_hint)
            FAVORITE -> context.getString(R.string.favorite_place_editor_search_placeholder)
        }
    }

    /**
     * Reports the edit field's focus, not whether any child of the row has it.
     */
    override fun hasFocus(): Boolean {
        return editText.hasFocus()
    }

    fun addWaypointClicks() =
            addButton.clicks(AnalyticsEvent.LOCATION_EDITOR_ADD_WAYPOINT)

    fun deleteWaypointClicks() =
            deleteButton.clicks(AnalyticsEvent.LOCATION_EDITOR_DELETE_WAYPOINT)

    fun editTextFocusChanges(): Observable<Boolean> =
            FocusObservable(editText)

    /**
     * Only Enter key-down events and the IME search action pass the predicate, and each one emits
     * the field's text at that moment; an Enter key-up, for example, emits nothing.
     */
    fun editorActionTexts(): Observable<String> {
        return editText.editorActionEvents {
            val event = it.keyEvent
            (event != null && event.action == KeyEvent.ACTION_DOWN && event.keyCode == KeyEvent.KEYCODE_ENTER)
                    || it.actionId == EditorInfo.IME_ACTION_SEARCH
        }.map { editText.text.toString() }
    }

    fun refreshLocationText() {
        val name = location?.location?.getNameOrAddress()
        // For the current location, the label formats the name into location_editor_my_location
        // while the field keeps the plain name. Otherwise both get the name, or null when location
        // is null.
        if (name != null && location?.source == UserRequestRideParams.LocationSource.CURRENT) {
            val myLocation = context.resources.getString(R.string.location_editor_my_location, name)
            updateTexts(myLocation, name)
            return
        }
        updateTexts(name, name)
    }

    fun updateTexts(text: String?, editTextValue: String?) {
        // Skipping unchanged texts keeps setEditText from resetting the cursor and the selection.
        if (textView.text == text && editText.text.toString() == editTextValue) {
            return
        }
        textView.text = text
        setEditText(editTextValue)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Focused shows the field and tints the icon tada_blue; unfocused shows the label, clears
        // the tint and copies any non-empty typed text into the label.
        FocusObservable(editText)
            .untilDetachObservable(this)
            .subscribeBy(onNext = {
                textView.setVisibleOrInvisible(!it)
                editText.setVisibleOrInvisible(it)
                if (!it && !editText.text.isNullOrEmpty()) {
                    textView.text = editText.text
                }
                icon.imageTintList =
                        if (it) ContextCompat.getColorStateList(context, R.color.tada_blue) else null
            })
        // A click on the row is posted to the field's queue. It selects the whole text, so typing
        // replaces it, then shows the field and the keyboard.
        clicks(AnalyticsEvent.LOCATION_EDITOR_CLICK_FOCUS)
            .untilDetachObservable(this)
            .subscribeBy(onNext = {
                editText.post {
                    editText.run { setSelection(0, text?.length ?: 0) }
                    clearAndFocus()
                }
            })
    }

    /** The user's edits of the field. */
    fun textChanges(): Observable<String> = textChanges.hide()

    fun searchActions(): Observable<String> = editorActionTexts()

    fun addClicks() = addWaypointClicks()

    fun deleteClicks() = deleteWaypointClicks()

    @JvmName("applyLocationType")
    fun setLocationType(type: LocationType) {
        locationType = type
    }

    @JvmName("applyEndButtonType")
    fun setEndButtonType(type: EndButtonType) {
        endButtonType = type
    }

    @JvmName("applyLocation")
    fun setLocation(routeLocation: RouteLocation?) {
        location = routeLocation
    }

    /** Puts the cursor at the end of the typed text. */
    fun scrollToBottom() {
        editText.setSelection(editText.text?.length ?: 0)
    }

    fun clearAndFocus() {
        editText.setVisible()
        textView.setInvisible()
        editText.showKeyboard()
    }

    /**
     * Removing the watcher first keeps this write out of textChanges; the cursor then moves to the
     * end before watching resumes.
     */
    fun setEditText(text: String?) {
        editText.removeTextChangedListener(textWatcher)
        editText.setText(text)
        editText.setSelection(editText.text?.length ?: 0)
        editText.addTextChangedListener(textWatcher)
    }
}
