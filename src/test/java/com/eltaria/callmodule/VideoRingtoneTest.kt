package com.eltaria.callmodule

import com.blankj.utilcode.util.RomUtils
import com.eltaria.callmodule.util.videoringtone.VideoRingtoneHelper
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowBuild
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class VideoRingtoneTest {
    private fun apply(path: String): Boolean? {
        var result: Boolean? = null
        VideoRingtoneHelper.applyVideoRingtone(RuntimeEnvironment.getApplication(), path) { result = it }
        return result
    }

    @Test
    fun videoThatIsNotDownloadedIsNotSet() {
        assertEquals(false, apply(File("missing-theme.mp4").absolutePath))
    }

    @Test
    fun aVersionCommandThatPrintsNothingGivesNoVersion() {
        assertNull(VideoRingtoneHelper.execCommand("true"))
    }

    @Test
    fun aXiaomiPhoneWhoseRingtoneQueryFailsIsNotSupported() {
        ShadowBuild.setManufacturer("Xiaomi")
        ShadowBuild.setBrand("Xiaomi")
        ReflectionHelpers.setStaticField(RomUtils::class.java, "bean", null)
        try {
            assertFalse(VideoRingtoneHelper.isSupported(RuntimeEnvironment.getApplication()))
        } finally {
            ReflectionHelpers.setStaticField(RomUtils::class.java, "bean", null)
        }
    }
}
