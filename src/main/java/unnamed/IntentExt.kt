package unnamed

import android.content.Intent
import com.blankj.utilcode.util.Utils

/** Starts the page this intent names, from the application (the intent carries FLAG_ACTIVITY_NEW_TASK). */
fun Intent.applyFlag() {
    Utils.getApp().startActivity(this)
}
