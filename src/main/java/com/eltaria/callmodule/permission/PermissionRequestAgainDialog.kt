/*
 * Dialog shown again after a permission request that reports the user's choice through a Boolean
 * callback and logs an event for each button press. The companion show builds the dialog, stores
 * the callback, makes it non-cancelable, writes a Boolean argument and displays it. That argument
 * is read back through a delegated property. When it is true, onViewCreated replaces the text of
 * the root view's direct TextView children.
 */
package com.eltaria.callmodule.permission

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.eltaria.callmodule.R
import com.test.rommatch.dialog.PermissionRetainDialog
import unnamed.StringDecoder
import unnamed.params
import unnamed.trackDialogShown
import unnamed.EventTracker4.trackOptionalEvent
import unnamed.withArgs

class PermissionRequestAgainDialog(activity: FragmentActivity) : PermissionRetainDialog(activity) {

    /**
     * Reads the Boolean argument that show writes with withArgs. Both calls pass the same input to
     * StringDecoder.decode.
     */
    private val params: Boolean by params<Boolean>(StringDecoder.decode(""))


    fun isParamFlag(): Boolean {
        return params
    }


    companion object {

        fun show(
            activity: FragmentActivity,
            challengeEntity: Boolean,
            callback: (Boolean) -> Unit
        ): PermissionRequestAgainDialog {
            val dialog = PermissionRequestAgainDialog(activity)
            // Set before show, so a button pressed as soon as the dialog appears already has a
            // callback to invoke.
            dialog.setCallback(callback)
            // Applied before showing, so the result is meant to come from one of the buttons
            // handled in onButtonClick.
            dialog.setCancelable(false)
            withArgs(dialog,
                StringDecoder.decode("") to challengeEntity)
            dialog.setMessage(StringDecoder.decode(""))
            dialog.show()
            return dialog
        }
    }

    private var callback: ((Boolean) -> Unit)? = null


    /**
     * Close and give-up both report false and open reports true. Each branch logs its event, then
     * invokes the callback, then dismisses. Other ids are ignored. Because the callback is invoked
     * null-safely, a dialog without one just dismisses.
     */
    override fun onButtonClick(viewId: Int) {
        when (viewId) {
            R.id.close_iv -> {
                trackOptionalEvent(
                    StringDecoder.decode(""),
                    StringDecoder.decode("")
                )

                callback?.invoke(false)
                dismiss()
            }

            R.id.giveup -> {
                trackOptionalEvent(
                    StringDecoder.decode(""),
                    StringDecoder.decode("")
                )
                callback?.invoke(false)
                dismiss()
            }

            R.id.open -> {
                trackOptionalEvent(
                    StringDecoder.decode(""),
                    StringDecoder.decode("")
                )
                callback?.invoke(true)
                dismiss()
            }
        }
    }

    fun setCallback(callback: ((Boolean) -> Unit)?) {
        this.callback = callback
    }



    override fun onViewCreated(view: View?) {
        super.onViewCreated(view)
        // Logged each time the view is created, whatever the flag holds.
        trackDialogShown(StringDecoder.decode(""))
        // Replace the text of every direct TextView child when the flag argument is set
       if (isParamFlag() && view is ViewGroup){
           // Only direct children are checked, so TextViews nested inside inner groups keep their
           // text.
           view.run {
               for (i in 0 until childCount) {
                   val child = getChildAt(i)
                   if (child is TextView) {
                       child.text = StringDecoder.decode("")
                   }
               }
           }
        }

    }
}
