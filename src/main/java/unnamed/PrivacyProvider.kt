/*
 * Declares an ARouter IProvider service for showing privacy dialogs and the policy and agreement
 * pages, saving the accept choice with a channel name, and setting an ad debug mode.
 */
package unnamed

import android.content.Context

import com.alibaba.android.arouter.facade.template.IProvider

/**
 * 隐私协议 Provider 接口
 */
interface PrivacyProvider : IProvider {
    fun showPrivacyDialog(context: Context, isCold: Boolean)
    fun showPrivacyDialogWithCallback(context: Context, isCold: Boolean, callback: () -> Unit)
    fun savePrivacyChoice(accepted: Boolean, channelName: String)
    fun showPrivacyPolicy(context: Context)
    fun showUserAgreement(context: Context)

    fun setAdDebugMode(mode: Boolean)

    fun hasAcceptedPrivacy()
}
