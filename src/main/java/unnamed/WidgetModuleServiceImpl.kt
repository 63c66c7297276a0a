/*
 * Implements PrivacyProvider as an ARouter service at the given route, but its methods drive the
 * app's home screen widgets. They open WidgetGuideActivity, request pinning through
 * WidgetPinManager, pass the enabled state to WidgetService.context, call ReHiUtils.reflectHi on
 * each widget component, and broadcast to TrafficRedPacketWidget. isEnabled, backed by
 * isNameMissing, supplies the flag that showPrivacyPolicy hands to every reflectHi call.
 */
package unnamed

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.AppUtils
import com.zensaza.toolwidgets.activity.WidgetGuideActivity
import com.zensaza.toolwidgets.services.WidgetService
import com.zensaza.toolwidgets.util.ReHiUtils
import com.zensaza.toolwidgets.widgets.GreenInfoWidget
import com.zensaza.toolwidgets.widgets.PacketWidget
import com.zensaza.toolwidgets.widgets.RiskWidget
import com.zensaza.toolwidgets.widgets.TrafficRedPacketWidget
import com.zensaza.toolwidgets.widgets.WiFiConnectWidget
import com.zensaza.toolwidgets.widgets.Widget4x1CallTip
import com.zensaza.toolwidgets.widgets.Widget4x1ChangeAge
import com.zensaza.toolwidgets.widgets.Widget4x1Face
import com.zensaza.toolwidgets.widgets.WidgetCall
import com.zensaza.toolwidgets.widgets.WifiLinkWidget
import com.zensaza.toolwidgets.widgets.WifiWidget

@Route(path = "/widget/IModuleWidgetService")
class WidgetModuleServiceImpl : PrivacyProvider {

    override fun init(context: Context?) {

    }

    override fun showPrivacyDialog(context: Context, showAd: Boolean) {
        val intent = Intent(context, WidgetGuideActivity::class.java)
        // showAd is carried to WidgetGuideActivity as a boolean extra under the decoded key.
        intent.putExtra(StringDecoder.decrypt(""), showAd)
        context.startActivity(intent)
    }

    override fun showPrivacyDialogWithCallback(context: Context, showAd: Boolean, callback: () -> Unit) {
        // 仅在应用处于前台时处理
        if (AppUtils.isAppForeground()) {
            WidgetPinManager().requestPinWidget(context, showAd, callback)
        }
    }

    override fun hasAcceptedPrivacy() {
        // Accepting privacy only triggers a refresh of WidgetService.context.
        WidgetService.context.refresh()
    }

    override fun setAdDebugMode(adDebugMode: Boolean) {
        WidgetPinManager.setPinDone(adDebugMode)
    }

    /**
     * Delegates to isNameMissing, so the result is read fresh on each call rather than cached.
     */
    fun isEnabled() = isNameMissing()

    override fun savePrivacyChoice(enabled: Boolean, countryCode: String) {
        "${StringDecoder.decrypt("")}$enabled${StringDecoder.decrypt("")}${countryCode}"
        WidgetService.context.setEnabled(enabled)
    }

    override fun showPrivacyPolicy(context: Context) {
        StringDecoder.decrypt("") + isEnabled()
        // isEnabled is evaluated again for each of the eleven widget components, so every
        // reflectHi call sees the result of isNameMissing at that moment.
        ReHiUtils.reflectHi(context, ComponentName(context, TrafficRedPacketWidget::class.java), isEnabled())
        ReHiUtils.reflectHi(context, ComponentName(context, WifiWidget::class.java), isEnabled())
        ReHiUtils.reflectHi(context, ComponentName(context, WifiLinkWidget::class.java), isEnabled())
        ReHiUtils.reflectHi(context, ComponentName(context, GreenInfoWidget::class.java), isEnabled())
        ReHiUtils.reflectHi(context, ComponentName(context, PacketWidget::class.java), isEnabled())
        ReHiUtils.reflectHi(context, ComponentName(context, RiskWidget::class.java), isEnabled())
        ReHiUtils.reflectHi(context, ComponentName(context, WiFiConnectWidget::class.java), isEnabled())
        ReHiUtils.reflectHi(context, ComponentName(context, WidgetCall::class.java), isEnabled())
        ReHiUtils.reflectHi(context, ComponentName(context, Widget4x1Face::class.java), isEnabled())
        ReHiUtils.reflectHi(context, ComponentName(context, Widget4x1CallTip::class.java), isEnabled())
        ReHiUtils.reflectHi(context, ComponentName(context, Widget4x1ChangeAge::class.java), isEnabled())
    }

    override fun showUserAgreement(context: Context) {
        val intent = Intent(StringDecoder.decrypt(""))
        // Setting the component makes the broadcast explicit, so only TrafficRedPacketWidget
        // within this app receives the decoded action.
        intent.component = ComponentName(context, TrafficRedPacketWidget::class.java)
        context.sendBroadcast(intent)
    }
}
