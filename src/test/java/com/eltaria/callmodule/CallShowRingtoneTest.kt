package com.eltaria.callmodule

import com.eltaria.callmodule.data.model.ThemeData
import com.eltaria.callmodule.util.SystemUtil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.PinyinHelper
import unnamed.StringUtils2

@RunWith(RobolectricTestRunner::class)
class CallShowRingtoneTest {

    @Test
    fun aContactsRingtoneIsThatOfTheThemeSetForItsNumber() {
        val themes = listOf(
            ThemeData(id = "a", phoneNumber = "13800000000", ringtone = "/r/a.mp3"),
            ThemeData(id = "b", phoneNumber = "13900000000", ringtone = "/r/b.mp3")
        )
        assertEquals("/r/b.mp3", SystemUtil.findThemeRingtone("139 0000 0000", themes))
        assertEquals("", SystemUtil.findThemeRingtone("13700000000", themes))
    }

    @Test
    fun contactNamesAreSpelledInPinyinFromTheTablesPinyin4jFills() {
        assertEquals("ZHANGSAN", StringUtils2.toUpperCaseChars("张三"))
        assertEquals("LV", PinyinHelper.toPinyin('绿'))
        assertEquals("LING", PinyinHelper.toPinyin('〇'))
        // a character outside the ideographs stays as it is
        assertEquals("A1", StringUtils2.toUpperCaseChars("a1"))
    }
}
