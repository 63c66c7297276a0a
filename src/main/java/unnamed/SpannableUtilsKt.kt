/*
 * Helpers for styled text. toSpannable copies a CharSequence without its spans. The setters then
 * style only the first occurrence of a substring and return the same builder for chaining.
 */
package unnamed

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import androidx.annotation.ColorInt

fun CharSequence.toSpannable(): SpannableStringBuilder {
    val spanableContent = SpannableStringBuilder(this)
    // Drops any spans copied from a Spanned source, so later styling starts from plain text.
    spanableContent.clearSpans()
    return spanableContent
}

@Throws(Exception::class)
fun SpannableStringBuilder.setAbsoluteSize(substring: String, @ColorInt size: Int): SpannableStringBuilder {
    // The true flag makes size a dp value; only the first match is styled, e.g. "an" in "banana"
    // covers indices 1 to 3.
    if (this.contains(substring) && substring.isNotEmpty()) {
        this.setSpan(AbsoluteSizeSpan(size, true), this.indexOf(substring),
            this.indexOf(substring) + substring.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    return this
}

fun SpannableStringBuilder.setForegroundColor(substring: String, colorText: String): SpannableStringBuilder {
    // A missing match, an empty colour or an empty substring leaves the builder unchanged, so no
    // zero-length span is set.
    if (!this.contains(substring) || colorText.isEmpty() || substring.isEmpty()) {
        return this
    }
    this.setSpan(ForegroundColorSpan(colorText.parseColor()), this.indexOf(substring),
        this.indexOf(substring) + substring.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    return this
}

fun String.parseColor(): Int {
    try {
        return Color.parseColor(this)
    } catch (e: Exception) {
        // Any parse failure, e.g. "#GG0000", falls back to this colour string; if that one fails
        // too, the exception propagates.
        return Color.parseColor(StringDecoder.decrypt(""))
    }
}
