package f.a.a.a.watcher

import android.text.Editable
import android.text.Selection
import android.text.TextWatcher
import kotlin.math.max
import kotlin.math.min

/**
 * Credit Card Expiry Date Text Watcher.
 */
class ExpiryDateTextWatcher : TextWatcher {

  /**
   * Set while this watcher rewrites the text, so its own replace does not format again.
   */
  private var updating = false
  private var deleting = false

  override fun afterTextChanged(editable: Editable) {
    if (updating) return

    val selectionEnd = Selection.getSelectionEnd(editable)
    // Shifted by each slash inserted before the cursor and each character dropped before it.
    var position = selectionEnd

    val sb = StringBuilder()
    for (i in 0 until editable.length) {
      // user could paste "05/2010", "05/10", or just "0510", so let's limit to 5 characters
      if (sb.length >= 5) break

      if (sb.length == 2) { // MM/YY
        sb.append('/')
        if (i < selectionEnd) position++
      }

      if (!Character.isDigit(editable[i])) {
        if (i < selectionEnd) position--
        continue
      } else if (deleting && i == 1) { // MM/YY, deleting M is OK, but not slash(/)
        if (i < selectionEnd) position--
        continue
      }

      sb.append(editable[i])
    }

    // With exactly two digits, the slash is added at once, so "05" becomes "05/".
    if (sb.length == 2) {
      sb.append('/')
      position++
    }

    // Keeps the shifted cursor inside the formatted text.
    position = max(position, 0)
    position = min(position, sb.length)
    val formatted = sb.toString()

    updating = true
    editable.replace(0, editable.length, formatted, 0, formatted.length)
    // The cursor is set only when the editable holds exactly the formatted text after replace.
    if (formatted == editable.toString()) {
      Selection.setSelection(editable, position)
    }
    updating = false
  }

  /**
   * Deleting the one character at index 2, the slash in "05/", sets deleting. afterTextChanged
   * then also drops the second month digit, leaving "0".
   */
  override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {
    if (updating) return

    // detect if user is deleting a character, it is used in afterTextChanged(Editable)
    deleting = count == 1 && after == 0 && start == 2
  }

  override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
    if (updating) return
  }
}
