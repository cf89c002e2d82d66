package f.a.a.a.watcher

import android.text.Editable
import android.text.Selection
import android.text.TextWatcher
import kotlin.math.max
import kotlin.math.min

/**
 * Credit Card Number Text Watcher.
 */
class CardNumberTextWatcher : TextWatcher {

  private var updating = false

  override fun afterTextChanged(editable: Editable) {
    if (updating) return

    // stop processing when a character other than a digit or a space arrives
    for (i in 0 until editable.length) {
      val c = editable[i]
      // Any other character leaves the text as typed, with no formatting.
      if (c != ' ' && !Character.isDigit(c)) return
    }

    val selectionEnd = Selection.getSelectionEnd(editable)
    var position = selectionEnd

    val sb = StringBuilder()
    var currentChunkLength = 0

    for (i in 0 until editable.length) {
      // user could paste a card number other than normal card numbers
      // we have to limit to 19 characters (16 digits + 3 spaces)
      if (sb.length >= 19) break

      // Existing spaces are dropped and re-inserted by count, so pasted or badly spaced input is
      // normalised.
      if (editable[i] == ' ') {
        if (i < selectionEnd) position--
        continue
      }

      // A space goes before the 5th, 9th and 13th digit, so "12345" becomes "1234 5".
      if (currentChunkLength >= 4) {
        sb.append(' ')
        currentChunkLength = 0
        if (i < selectionEnd) position++
      }

      sb.append(editable[i])
      currentChunkLength++
    }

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

  override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    if (updating) return
  }

  override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    if (updating) return
  }
}
