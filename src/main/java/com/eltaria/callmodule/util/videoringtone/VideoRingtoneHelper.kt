/*
 * Picks a ROM-specific way to apply a video ringtone and reports whether the device supports one.
 * applyVideoRingtone checks that the file exists and then sends Xiaomi to MiuiSetVideoRingtone and
 * Huawei or OnePlus to RingtoneSetter; any other ROM gets false. isSupported on Xiaomi combines a
 * synchronous provider query with a version number read from shell command output.
 */
package com.eltaria.callmodule.util.videoringtone

import android.content.Context
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.RomUtils
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import kotlin.jvm.internal.Ref
import unnamed.RingtoneSetter
import unnamed.RomBrandChecker
import unnamed.StringDecoder

object VideoRingtoneHelper {

    /**
     * On every path the callBack is invoked, either here or by the delegate it is passed to.
     */
    fun applyVideoRingtone(context: Context, path: String, callBack: (result: Boolean) -> Unit) {
        if (!FileUtils.isFileExists(path)) {
            callBack.invoke(false)
            return
        }

        // 小米
        if (RomUtils.isXiaomi()) {
            MiuiSetVideoRingtone.setRingtone(context, path, callBack)
            return
        }
        // 华为 / OnePlus
        if (RomUtils.isHuawei() || RomUtils.isOneplus()) {
            RingtoneSetter.setAsRingtone(context, path, callBack)
            return
        }

        callBack.invoke(false)
    }

    /**
     * 读取系统属性中的版本号，低于 140 或无法解析时返回 true
     */
    private fun isVersionTooOld(): Boolean {
        val value = execCommand(StringDecoder.decrypt(""))
        // A null result from execCommand becomes an empty string, so the parse below fails and
        // result stays true.
        val ret2 = value ?: ""
        var result = true
        try {
            // Every V or v is replaced, then the text is trimmed and parsed. For example, "V140"
            // gives 140, which is not too old, while "V13" gives 13, which is too old. Any
            // remaining dots make toInt throw, so the method returns true.
            val ret3 = ret2.replace('V', ' ', true).trim().toInt()
            result = ret3 < 140
        } catch (_: NumberFormatException) {
        }
        return result
    }

    fun isSupported(context: Context): Boolean {
        if (RomUtils.isXiaomi()) {
            // The ref is filled in time only because queryRingtonePath calls its callback before
            // returning.
            val isSupport = Ref.BooleanRef()
            MiuiSetVideoRingtone.queryRingtonePath(context) { result, _ ->
                isSupport.element = result
            }

            // Because && short-circuits, the shell command runs only when the query succeeded.
            isSupport.element = isSupport.element && !isVersionTooOld()
            return isSupport.element
        } else if (RomUtils.isHuawei() || RomUtils.isOneplus()) {
            return try {
                RingtoneSetter.isRomVersionAtLeast()
            } catch (_: Exception) {
                false
            }
        }
        return false
    }

    fun execCommand(command: String): String? {
        var br: BufferedReader? = null
        try {
            // The command string is appended to a prefix produced by StringDecoder.decrypt.
            val p = Runtime.getRuntime().exec(StringDecoder.decrypt("") + command)
            br = BufferedReader(InputStreamReader(p.getInputStream()), 1024)
            val line: String? = br.readLine()
            // The reader is closed here and again in finally. A second close on a BufferedReader
            // has no effect.
            br.close()
            return line
        } catch (e: IOException) {
            e.printStackTrace()
            return null
        } finally {
            if (br != null) {
                try {
                    br.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
    }
}
