package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.calvevan.major.R
import com.calvevan.major.base.function.privacy.AgreementActivity

/** Opens the app's pages. */
object FaceNavigator {

    @JvmStatic
    fun openUserAgreement(context: Context?) = openAgreement(context, R.string.privacy_user_agreement_url)

    @JvmStatic
    fun openPrivacyAgreement(context: Context?) = openAgreement(context, R.string.privacy_policy_url)

    @JvmStatic
    fun openPrivacy(context: Context?) = openPrivacyAgreement(context)

    private fun openAgreement(context: Context?, urlRes: Int) {
        context ?: return
        val intent = Intent(context, AgreementActivity::class.java)
            .putExtra(AgreementActivity.EXTRA_URL, context.getString(urlRes))
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }
}
