/*
 * Walks a list of permissions one at a time inside a full-screen dialog, showing an HTML message
 * for the current permission before each request. The permissions and an optional outer callback
 * come from PermissionHolder2 when the activity is created. requestPermission hands each batch to
 * PermissionChecks, and its result drives the internal permissionCallback, which advances
 * currentIndex and requests the next entry until the list runs out. Denials with no rationale are
 * recorded in KeyValueStore, and isPermanentlyDenied reads that record before the first request.
 */
package com.eltaria.callmodule.permission

import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.eltaria.callmodule.R
import unnamed.KeyValueStore
import unnamed.PermissionChecks
import unnamed.PermissionHolder2
import unnamed.StringDecoder

class PermissionAsKDialog : DialogFragment() {

    private lateinit var permissions: List<String>
    /**
     * Index of the next permission to request. It is incremented as each request is sent, so
     * inside a result handler the permission just asked for is at currentIndex - 1.
     */
    private var currentIndex = 0
    private lateinit var fallbackCallback: PermissionHolder2.PermissionCallback2
    private lateinit var permissionCallback: PermissionHolder2.PermissionCallback2
    private lateinit var toastView: TextView
    /**
     * Stays true only while every result so far was fully granted. It decides whether the sequence
     * ends with onComplete or with onGranted.
     */
    private var dismissEnabled = true

    /**
     * Maps a permission string to the HTML message shown in toastView while that permission is
     * requested. A permission with no entry shows empty text.
     */
    private val messages = mutableMapOf(
        StringDecoder.decrypt("") to StringDecoder.decrypt(""),
        StringDecoder.decrypt("") to StringDecoder.decrypt(""),
        StringDecoder.decrypt("") to StringDecoder.decrypt(""),
        StringDecoder.decrypt("") to StringDecoder.decrypt(""),
        StringDecoder.decrypt("") to StringDecoder.decrypt(""),
        StringDecoder.decrypt("") to StringDecoder.decrypt(""),
        StringDecoder.decrypt("") to StringDecoder.decrypt(""),
        StringDecoder.decrypt("") to StringDecoder.decrypt("")
    ).apply {
        // These two entries are added only on API 26 and up.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            put(StringDecoder.decrypt(""), StringDecoder.decrypt(""))
            put(StringDecoder.decrypt(""), StringDecoder.decrypt(""))
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        toastView = requireView().findViewById(R.id.tv_permission_toast)
        permissions = PermissionHolder2.permissions
        // With no outer callback supplied, every outcome just dismisses the dialog.
        fallbackCallback = PermissionHolder2.callback ?: object :
            PermissionHolder2.PermissionCallback2 {
            override fun onGranted() { dismissAllowingStateLoss() }
            override fun onDenied() {
                super.onDenied()
                dismissAllowingStateLoss()
            }
            override fun onComplete() { dismissAllowingStateLoss() }
        }
        permissionCallback = object : PermissionHolder2.PermissionCallback2 {
            override fun onGranted() {
                // Reached when a batch was not fully granted. Clearing the flag makes the final
                // report onGranted instead of onComplete.
                dismissEnabled = false
                if (permissions.size > currentIndex) {
                    toastView.text = HtmlCompat.fromHtml(messages[permissions[currentIndex]] ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)
                    requestPermission(permissions[currentIndex++])
                } else {
                    dismissAllowingStateLoss()
                    fallbackCallback.onGranted()
                }
            }
            // Reached when a batch was fully granted. It requests the next permission, or at the
            // end reports onComplete if every batch was granted and onGranted otherwise.
            override fun onComplete() {
                if (permissions.size > currentIndex) {
                    toastView.text = HtmlCompat.fromHtml(messages[permissions[currentIndex]] ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)
                    requestPermission(permissions[currentIndex++])
                } else {
                    if (dismissEnabled) {
                        fallbackCallback.onComplete()
                    } else {
                        fallbackCallback.onGranted()
                    }
                    dismissAllowingStateLoss()
                }
            }
        }
        // Only the first permission is checked for permanent denial. If it is permanently denied,
        // the dialog closes with onDenied without asking. An empty list completes at once.
        if (currentIndex < permissions.size) {
            toastView.text = HtmlCompat.fromHtml(messages[permissions[currentIndex]] ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)
            if (isPermanentlyDenied()) {
                dismissAllowingStateLoss()
                fallbackCallback.onDenied()
            } else {
                requestPermission(permissions[currentIndex++])
            }
        } else {
            fallbackCallback.onComplete()
            dismissAllowingStateLoss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.DialogFullScreen)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_permission_request, null)
    }

    // Denied, no rationale to show, and already recorded as denied before
    fun isPermanentlyDenied(): Boolean {
        // Below API 23 nothing counts as permanently denied. The check reads currentIndex, so it
        // must run before the index is advanced.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ContextCompat.checkSelfPermission(requireContext(), permissions[currentIndex]) != PackageManager.PERMISSION_GRANTED &&
                    !requireActivity().shouldShowRequestPermissionRationale(permissions[currentIndex]) &&
                    KeyValueStore.decodeBool(permissions[currentIndex], false)
        } else {
            false
        }
    }

    fun showDialog(activity: FragmentActivity) {
        try {
            activity.supportFragmentManager.beginTransaction().apply {
                add(this@PermissionAsKDialog, this@PermissionAsKDialog.javaClass.simpleName)
                // Adds the fragment synchronously under its simple class name. Any exception is
                // only printed.
                commitNowAllowingStateLoss()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun requestPermission(permission: String) {
        // Some permissions are requested together with companion permissions, one of them only on
        // API 26 and up, so one step can cover several system permissions.
        val pl = arrayListOf(permission)
        if (permission == StringDecoder.decrypt("")) {
            pl.add(StringDecoder.decrypt(""))
        }
        if (permission == StringDecoder.decrypt("")) {
            pl.add(StringDecoder.decrypt(""))
            pl.add(StringDecoder.decrypt(""))
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                pl.add(StringDecoder.decrypt(""))
            }
        }
        PermissionChecks.forFragment(this)
            .any(*pl.toTypedArray())
            .result { all, grantResult, _ ->
                if (all) {
                    permissionCallback.onComplete()
                } else {
                    // When no rationale would be shown, the permission is marked in KeyValueStore,
                    // so a later isPermanentlyDenied check can skip asking.
                    if (!shouldShowRequestPermissionRationale(permissions[currentIndex - 1])) {
                        KeyValueStore.encodeBool(permissions[currentIndex - 1], true)
                    }
                    permissionCallback.onGranted()
                }
            }
    }
}
