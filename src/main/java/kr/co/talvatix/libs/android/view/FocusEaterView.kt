/*
 * Temporarily takes focus away from another view. eatFocus calls hideKeyboard on the provider's
 * view and clears its focus, then makes this view focusable and requests focus. When this view
 * gains focus, the shared listener clears that focus and makes it non-focusable again, so it holds
 * focus only briefly.
 */
package kr.co.talvatix.libs.android.view

import app.util.hideKeyboard
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

class FocusEaterView(context : Context, attrs: AttributeSet?) : View(context, attrs) {
    init {
        isFocusable = false
        isFocusableInTouchMode = false
    }

    fun eatFocusIn(dialog: ViewGroup?): View? {
        return eatFocus { dialog?.findFocus() }
    }

    /**
     * Takes the focus away from the view returned by [provider] and holds it until this view loses it once.
     */
    fun eatFocus(provider: () -> View?): View? {
        isFocusable = true
        isFocusableInTouchMode = true
        // Installed before requestFocusFromTouch so that the focus gain this causes is handled.
        onFocusChangeListener = ClearFocusListener
        val focus = provider()
        if (focus != null) {
            focus.hideKeyboard()
            focus.clearFocus()
        }
        requestFocusFromTouch()
        return focus
    }

    private object ClearFocusListener : OnFocusChangeListener {
        override fun onFocusChange(v: View, hasFocus: Boolean) {
            if (hasFocus) {
                v.onFocusChangeListener = null
                v.clearFocus()
                v.isFocusable = false
                v.isFocusableInTouchMode = false
            }
        }
    }
}
