package f.a.a.a.text

import app.util.appendSpan
import android.content.Context
import android.text.SpannableStringBuilder
import androidx.core.content.res.ResourcesCompat
import app.text.span.TypefaceColorSpan
import app.mobile.android.ui.R
import java.util.regex.Pattern

object BoldTextFormatter {

  /**
   * Format [b][/b] text to bold and main tint color.
   */
  fun formatBold(context: Context, charSequence: CharSequence?, mainThemeColor: Int? = null): CharSequence? {
    return charSequence?.let {
      // The !! throws if the font resource cannot be loaded.
      val spoqaMediumTypeface = ResourcesCompat.getFont(context, R.font.spoqa_han_sans_bold)!!
      SpannableStringBuilder().apply {
        // Reluctant match, so "a [b]x[/b] y [b]z[/b]" yields two bold runs, not one run spanning "
        // y ".
        val boldRegex = "\\[b](.*?)\\[/b]"
        var expectedIndex = 0
        val p = Pattern.compile(boldRegex)
        val m = p.matcher(charSequence)
        while (m.find()) {
          // to keep other spans from CharSequence not to be removed
          append(charSequence.subSequence(expectedIndex, m.start()).toString())
          val text = m.group(1)
          // appends the text with the given span
          appendSpan(text, TypefaceColorSpan(spoqaMediumTypeface, mainThemeColor))
          // The next plain run starts right after the closing tag, so the tags themselves never
          // reach the output.
          expectedIndex = m.end()
        }
        // Text after the last tag, or the whole input when no tag matches, is copied as plain
        // text.
        append(charSequence.subSequence(expectedIndex, charSequence.length).toString())
      }
    }
  }
}
