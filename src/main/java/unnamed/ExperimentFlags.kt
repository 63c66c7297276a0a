/*
 * Compares A/B values for fixed experiment ids with decoded strings. checkAndConsume combines one
 * such value with the in-memory enabled switch and a preference stored under a time-derived key
 * from getTimestamp. enabled must be set through setEnabled before checkAndConsume can return
 * true. A passing check writes false under the key and clears enabled, so it passes at most once
 * until it is re-enabled.
 */
package unnamed

import com.calvevan.major.business.ab.CommonABTestManager
import java.text.SimpleDateFormat
import java.util.Date

/**
 * 实验开关管理器
 *
 * 管理 A/B 测试标志和实验开关，封装 AB 测试和条件判断逻辑。
 */
object ExperimentFlags {

    /**
     * 生成带前缀的当前时间字符串。
     */
    fun getTimestamp(): String {
        val date = Date()
        // The formatter is built on each call with the default locale and time zone, so no
        // formatter state is shared between callers.
        val dateFormat = SimpleDateFormat(StringDecoder.decrypt(""))
        val timeStr = dateFormat.format(date)
        return StringDecoder.decrypt("") + timeStr
    }

    /**
     * 判断功能 A 是否已启用（A/B 测试标志）。
     *
     * @return 功能 A 是否启用
     */
    fun isFeatureA(): Boolean {
        val abValue = CommonABTestManager.getAbValue(763)
        return abValue == StringDecoder.decrypt("")
    }

    /**
     * 设置实验开关。
     *
     * @param flag 是否启用
     */
    fun setEnabled(flag: Boolean) {
        enabled = flag
    }

    /**
     * 判断功能 B 是否已启用（A/B 测试标志）。
     *
     * @return 功能 B 是否启用
     */
    fun isFeatureB(): Boolean {
        val abValue = CommonABTestManager.getAbValue(750)
        return abValue == StringDecoder.decrypt("")
    }

    /**
     * 校验 AB 配置、实验开关与时间标记，通过后清除标记并重置开关。
     *
     * @return true 表示校验通过
     */
    fun checkAndConsume(): Boolean {
        val abConfig = CommonABTestManager.getAbValue(751)
        val isABEnabled = abConfig == StringDecoder.decrypt("")
        val timestamp = getTimestamp()
        // A missing key defaults to true, so the first check for a given time key passes this
        // condition.
        val preference = PreferenceStore.getBoolean(timestamp, true)

        // All three conditions must hold; while enabled is false, the result is false whatever the
        // other two are.
        val flag = isABEnabled && enabled && preference

        StringDecoder.decrypt("")
        val flagValue = flag
        val enabledValue = isABEnabled
        val debugFlag = StringDecoder.decrypt("") + flagValue + StringDecoder.decrypt("") + enabledValue + StringDecoder.decrypt("") + enabled + StringDecoder.decrypt("") + preference

        if (flag) {
            // This consumes the pass: the next call returns false until setEnabled(true) is called
            // again.
            PreferenceStore.putBoolean(getTimestamp(), false)
            enabled = false
        }

        return flag
    }

    /**
     * 实验开关状态。
     */
    @JvmField
    var enabled: Boolean = false
}
