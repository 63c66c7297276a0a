/*
 * Parses strings into numbers, yielding zero for null, empty or malformed input instead of
 * throwing, and converts a dp string to pixels.
 */
@file:JvmName("SafeParseUtils")

package unnamed

import com.blankj.utilcode.util.SizeUtils

/**
 * 解析出int
 */
fun parseIntSafe(str: String?): Int {
    return try {
        if (str.isNullOrEmpty()) {
            0
        } else str.toInt()
    } catch (e: Exception) {
        0
    }
}

/**
 * 解析出 Float
 */
fun parseFloatSafe(str: String?): Float {
    return try {
        if (str.isNullOrEmpty()) {
            0f
        } else str.toFloat()
    } catch (e: Exception) {
        0f
    }
}

/**
 * dp 转 px
 */
fun dpStringToPx(str: String): Int {
    // An unparsable string becomes 0 dp, hence 0 px.
    return SizeUtils.dp2px(parseFloatSafe(str))
}
