@file:JvmName("AppExtensions")
@file:JvmMultifileClass

package app.util

import android.text.SpannableStringBuilder
import android.text.Spanned

/** Appends the text with the span over just that text. */
fun SpannableStringBuilder.appendSpan(text: CharSequence, span: Any): SpannableStringBuilder =
    append(text, span, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
