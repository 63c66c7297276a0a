package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.calvevan.major.R
import com.calvevan.major.base.function.privacy.AgreementActivity
import com.calvevan.major.module.main.MainActivity

/** Opens the app's pages. */
object FaceNavigator {

    @JvmStatic
    fun openUserAgreement(context: Context?) = openAgreement(context, R.string.privacy_user_agreement_url)

    @JvmStatic
    fun openPrivacyAgreement(context: Context?) = openAgreement(context, R.string.privacy_policy_url)

    @JvmStatic
    fun openPrivacy(context: Context?) = openPrivacyAgreement(context)

    /** The main page, on top of a fresh task when opened from outside a page. */
    @JvmStatic
    fun openMain(context: Context) {
        val intent = Intent(context, MainActivity::class.java)
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }

    /** The name FaceRouteNavigator.openHome calls [openMain] by. */
    @JvmStatic
    fun bannerHostRef(context: Context) = openMain(context)

    private fun openAgreement(context: Context?, urlRes: Int) {
        context ?: return
        val intent = Intent(context, AgreementActivity::class.java)
            .putExtra(AgreementActivity.EXTRA_URL, AppConfig2.setting("host") + context.getString(urlRes))
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }
}
