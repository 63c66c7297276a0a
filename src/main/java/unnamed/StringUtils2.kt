/*
 * Converts text to uppercase pinyin strings and picks a first character that passes a pattern
 * check.
 */
package unnamed

import android.text.TextUtils
import java.util.Locale

object StringUtils2 {

    fun toUpperCaseChars(name: String): String {
        if (name.isEmpty()) return ""
        // Each character is converted separately, uppercased in the default locale, and the pieces
        // are joined with no separator.
        return name.map {
            PinyinHelper.toPinyin(it).uppercase(Locale.getDefault())
        }.joinToString("")
    }

    fun firstLetter(chars: String) : String {
        if (TextUtils.isEmpty(chars)) return StringHelper.decrypt("")
        val chs = chars.substring(0, 1)
        // Only the first character is tested; if it fails the pattern, a fixed fallback is
        // returned instead.
        return if( Regex(StringHelper.decrypt("")).matches(chs) ) chs else StringHelper.decrypt("")
    }

}
