/*
 * Opens ImageSelectorActivity for a result from a fragment or an activity, and turns the returned
 * intent into a callback with a success flag and a path. The caller must pass the same request
 * code back to handleImageResult, which acts only on codes 22 and 23. The object exposes both
 * operations as static wrappers that Java can call.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import com.eltaria.aiface.activity.ImageSelectorActivity

fun Fragment.startImageSelector(context: Context, REQUEST_IMAGE_SELECTOR: Int) {
    startActivityForResult(Intent(context, ImageSelectorActivity::class.java), REQUEST_IMAGE_SELECTOR)
}

fun Activity.startImageSelector(context: Context, REQUEST_IMAGE_SELECTOR: Int) {
    startActivityForResult(Intent(context, ImageSelectorActivity::class.java), REQUEST_IMAGE_SELECTOR)
}

fun LifecycleOwner.handleImageResult(context: Context,
        requestCode: Int,
        resultCode: Int,
        intent: Intent?,
        block: (result: Boolean, String) -> Unit) {

            when (requestCode) {
                // Any other request code falls through without calling block, so the caller gets
                // no callback.
                22, 23 -> {
                    if (intent != null) {
                        // A missing extras bundle or a missing key gives an empty path, which is
                        // handled the same way as a null intent.
                        val returnPath = intent.extras?.getString(StringHelper.decrypt("")) ?: ""

                        // Exactly one of these two checks calls block: an empty path gives (false,
                        // ""), otherwise (true, path).
                        if (TextUtils.isEmpty(returnPath))
                            block(false, "")

                        if (!TextUtils.isEmpty(returnPath)) {
                            block(true, returnPath)
                        }
                    } else {
                        block(false, "")
                    }
                }
            }


    }

/** The callers' name for the functions above: ImageSelectorHelper.fn(owner, ...). */
object ImageSelectorHelper {
    @JvmStatic
    fun startImageSelector(fragment: Fragment, context: Context, requestCode: Int) =
        fragment.startImageSelector(context, requestCode)

    @JvmStatic
    fun startImageSelector(activity: Activity, context: Context, requestCode: Int) =
        activity.startImageSelector(context, requestCode)

    @JvmStatic
    fun handleImageResult(owner: LifecycleOwner, context: Context, requestCode: Int, resultCode: Int, intent: Intent?,
                          block: (result: Boolean, String) -> Unit) =
        owner.handleImageResult(context, requestCode, resultCode, intent, block)
}
