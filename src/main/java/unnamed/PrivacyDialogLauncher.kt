/*
 * Chooses a privacy dialog class by comparing the app's channel name against a fixed set of keys,
 * then shows it through the given FragmentManager. The user's choice is wrapped before it reaches
 * the caller: an agreement is written to a preference store before the callback runs, so isAgreed
 * already reads true inside the callback. A separate check, shouldShowPrivacyDialog, uses the same
 * channel name to decide whether a dialog should appear at all. It answers false for haiyuanyuKey
 * even though showPrivacyDialog has a branch for that key.
 */
package unnamed

import androidx.fragment.app.FragmentManager

import com.calvevan.major.base.function.privacy.dialog.BasePrivacyDialog
import com.calvevan.major.base.function.privacy.dialog.GeologyPrivacyDialog
import com.calvevan.major.base.function.privacy.dialog.HaiyuanyuPrivacyDialog
import com.calvevan.major.base.function.privacy.dialog.HeyuPrivacyDialog
import com.calvevan.major.base.function.privacy.dialog.HezexinPrivacyDialog
import com.calvevan.major.base.function.privacy.dialog.IndignantPrivacyDialog
import com.calvevan.major.base.function.privacy.dialog.LonglongPrivacyDialog
import com.calvevan.major.base.function.privacy.dialog.RallyPrivacyDialog
import com.calvevan.major.base.function.privacy.dialog.ShuhongPrivacyDialog
import com.calvevan.major.base.function.privacy.dialog.TanfengPrivacyDialog
import com.calvevan.major.base.function.privacy.dialog.YouyuPrivacyDialog
import com.calvevan.major.base.function.privacy.dialog.ZhenzhenPrivacyDialog

/**
 * 隐私弹窗启动器
 * 根据 FragmentFactory 的渠道信息选择并显示对应的隐私弹窗 Dialog
 */
object PrivacyDialogLauncher {

    /**
     * 渠道标识，与当前渠道比较以选择对应的隐私弹窗
     */
    @JvmField val zhenzhenKey = StringDecoder.decrypt("")
    @JvmField val hezexinKey = StringDecoder.decrypt("")
    @JvmField val shuhongKey = StringDecoder.decrypt("")
    @JvmField val heyuKey = StringDecoder.decrypt("")
    /**
     * haiyuanyuKey can select a dialog in showPrivacyDialog but always makes
     * shouldShowPrivacyDialog return false.
     */
    @JvmField val haiyuanyuKey = StringDecoder.decrypt("")
    @JvmField val tanfengKey = StringDecoder.decrypt("")
    @JvmField val longlongKey = StringDecoder.decrypt("")
    @JvmField val geologyKey = StringDecoder.decrypt("")
    @JvmField val indignantKey = StringDecoder.decrypt("")
    @JvmField val rallyKey = StringDecoder.decrypt("")
    @JvmField val youyuKey = StringDecoder.decrypt("")

    /** The user's agreement is kept here: once they agree, the dialog is not shown again. */
    private const val AGREED_KEY = "agreed"

    /**
     * A new PrefsStore is built on each call, so isAgreed and the agreement write share state only
     * through the store name privacy_agreement.
     */
    private fun agreementStore() = PrefsStore(AppBootstrap.getAppContext(), "privacy_agreement")

    /** Whether the user has agreed: until then the main page shows the dialog at its start. */
    @JvmStatic
    fun isAgreed(): Boolean = agreementStore().getBoolean(AGREED_KEY, false)

    /**
     * 显示隐私弹窗
     * 根据当前渠道选择对应的弹窗实现
     *
     * @param fragmentManager 用于显示 Dialog 的 FragmentManager
     * @param callback 用户操作回调
     */
    @JvmStatic
    fun showPrivacyDialog(fragmentManager: FragmentManager, callback: PrivacyCallback) {
        val channel = FragmentFactory.current().config().channelName()

        // Branches are tried top to bottom and the first key equal to the channel wins; an unknown
        // channel yields null.
        val dialog: BasePrivacyDialog<*>? = when {
            channel == zhenzhenKey -> ZhenzhenPrivacyDialog()
            channel == hezexinKey -> HezexinPrivacyDialog()
            channel == shuhongKey -> ShuhongPrivacyDialog()
            channel == heyuKey -> HeyuPrivacyDialog()
            channel == haiyuanyuKey -> HaiyuanyuPrivacyDialog()
            channel == tanfengKey -> TanfengPrivacyDialog()
            channel == longlongKey -> LonglongPrivacyDialog()
            channel == geologyKey -> GeologyPrivacyDialog()
            channel == indignantKey -> IndignantPrivacyDialog()
            channel == rallyKey -> RallyPrivacyDialog()
            channel == youyuKey -> YouyuPrivacyDialog()
            else -> null
        }

        // Only a true result is stored, so a refusal leaves any earlier stored agreement as it
        // was. The write comes before the caller's callback, so the callback already sees isAgreed
        // as true.
        dialog?.listener = PrivacyCallback { agreed ->
            if (agreed) agreementStore().putBoolean(AGREED_KEY, true)
            callback.onResult(agreed)
        }
        // With no matching channel, neither the listener nor show runs, so the caller's callback
        // is never invoked.
        dialog?.show(fragmentManager, StringDecoder.decrypt(""))
    }

    /**
     * 判断当前渠道是否展示隐私弹窗
     * 除 haiyuanyuKey 外列出的渠道返回 true，其他渠道返回 false
     */
    @JvmStatic
    fun shouldShowPrivacyDialog(): Boolean {
        val channel = FragmentFactory.current().config().channelName()
        // Each listed branch returns channel != haiyuanyuKey, so it gives true unless its key
        // equals haiyuanyuKey.
        return when {
            channel == zhenzhenKey -> channel != haiyuanyuKey
            channel == hezexinKey -> channel != haiyuanyuKey
            channel == shuhongKey -> channel != haiyuanyuKey
            channel == heyuKey -> channel != haiyuanyuKey
            channel == tanfengKey -> channel != haiyuanyuKey
            channel == longlongKey -> channel != haiyuanyuKey
            channel == geologyKey -> channel != haiyuanyuKey
            channel == indignantKey -> channel != haiyuanyuKey
            channel == rallyKey -> channel != haiyuanyuKey
            channel == youyuKey -> channel != haiyuanyuKey
            // Reached only when no earlier key matched, and gives the same false as an unknown
            // channel.
            channel == haiyuanyuKey -> false
            else -> false
        }
    }
}
