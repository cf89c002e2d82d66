@file:JvmName("AppExtensions")
@file:JvmMultifileClass

package app.util

import android.app.Dialog
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.core.DialogFindViewById
import app.core.RequireViewByIdFunction
import app.core.ViewFindViewById
import app.core.ViewHolderFindViewById
import app.ui.display.statusBarHeight
import com.jakewharton.rxbinding4.view.layoutChanges
import io.reactivex.rxjava3.core.Observable

// View lookups, done on first read and kept

@Suppress("UNCHECKED_CAST")
private fun <T : View> lookup(owner: Any, id: Int, finder: (Any?, Int) -> View?): Lazy<T> =
    lazy(LazyThreadSafetyMode.NONE) { RequireViewByIdFunction(finder, id).invoke(owner) as T }

/** Throws for a view id that the layout does not hold. */
fun viewNotFound(id: Int): Nothing = throw IllegalStateException("View ID $id not found.")

fun <T : View> View.viewPropertyFromFactory(id: Int): Lazy<T> = lookup(this, id, ViewFindViewById)

fun <T : View> View.viewProperty(id: Int): Lazy<T> = viewPropertyFromFactory(id)

fun <T : View> View.viewOf(id: Int): Lazy<T> = viewPropertyFromFactory(id)

fun <T : View> View.viewLazy(id: Int): Lazy<T> = viewPropertyFromFactory(id)

fun <T : View> View.selfView(id: Int): Lazy<T> = viewPropertyFromFactory(id)

fun <T : View> View.bindView(id: Int): Lazy<T> = viewPropertyFromFactory(id)

fun <T : View> RecyclerView.ViewHolder.bindView(id: Int): Lazy<T> = lookup(this, id, ViewHolderFindViewById)

fun <T : View> RecyclerView.ViewHolder.viewHolderProperty(viewId: Int): Lazy<T> = lookup(this, viewId, ViewHolderFindViewById)

fun <T : View> Dialog.bindView(id: Int): Lazy<T> = lookup(this, id, DialogFindViewById)

fun <T : View> Dialog.dialogProperty(id: Int): Lazy<T> = lookup(this, id, DialogFindViewById)

// Visibility

fun View.setVisible() {
    visibility = View.VISIBLE
}

fun View?.setGone() {
    this?.visibility = View.GONE
}

fun View.setInvisible() {
    visibility = View.INVISIBLE
}

fun View.setVisibleOrGone(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

fun View.setVisibleOrInvisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.INVISIBLE
}

fun View.showIf(visible: Boolean) = setVisibleOrGone(visible)

fun View.removeFromParent() {
    (parent as? ViewGroup)?.removeView(this)
}

// Keyboard and text fields

fun View.hideKeyboard() {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(windowToken, 0)
}

fun View.showKeyboard() {
    requestFocus()
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

fun EditText.moveCursorToEnd() {
    setSelection(text?.length ?: 0)
}

fun TextView.setOnFocusChangeListenerSafe(listener: View.OnFocusChangeListener?) {
    // A corner view takes focus listeners through its focus dispatcher and rejects any other as its own listener.
    val host = this as? app.view.corner.FocusChangeSupportHost
    if (host != null) host.onFocusChangeListenerSupportDelegate.addOnFocusChangeListener(listener)
    else onFocusChangeListener = listener
}

fun <T : EditText> editTextsOf(vararg editTexts: T): List<T> = editTexts.toList()

// Layout

/** Adds the status bar height to the top padding, for views drawn under the status bar. */
fun View.addPaddingForStatusBar() {
    setPadding(paddingLeft, paddingTop + context.statusBarHeight, paddingRight, paddingBottom)
}

/** Emits the view's size now and on every layout that changes it. */
fun View.sizeChanges(): Observable<Pair<Int, Int>> =
    layoutChanges().startWithItem(Unit).map { width to height }.distinctUntilChanged()

/** Runs the action on the main thread as soon as the current run-loop pass ends. */
fun View.asap(action: () -> Unit) {
    Handler(Looper.getMainLooper()).post(action)
}
