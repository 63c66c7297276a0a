/*
 * Base for privacy consent dialogs: subclasses supply the binding, call the protected helpers to
 * open the user agreement or privacy policy through FaceNavigator, and report the user's choice to
 * the nullable listener.
 */
package com.calvevan.major.base.function.privacy.dialog

import android.view.View
import androidx.viewbinding.ViewBinding
import com.calvevan.major.base.dialog.BaseFragmentDialog
import unnamed.FaceNavigator
import unnamed.PrivacyCallback

abstract class BasePrivacyDialog<VB : ViewBinding> : BaseFragmentDialog<VB>() {

    private val viewCache = mutableMapOf<Int, View>()

    var listener: PrivacyCallback? = null

    protected fun showUserAgreement(){
        FaceNavigator.openUserAgreement(context)
    }

    protected fun showPrivacyPolicy() {
        FaceNavigator.openPrivacyAgreement(context)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cached views are dropped once the view hierarchy is gone.
        clearViewCache()
    }

    override fun clearViewCache() {
        viewCache.clear()
    }
}
