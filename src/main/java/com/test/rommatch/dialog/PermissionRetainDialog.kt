package com.test.rommatch.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.test.rommatch.R

/** A dialog that asks the user once more to open a permission: close, give up or open. */
open class PermissionRetainDialog(private val activity: FragmentActivity) : DialogFragment() {

    private var message: String? = null

    fun setMessage(message: String) {
        this.message = message
        view?.findViewById<TextView>(R.id.message)?.text = message
    }

    fun show() {
        show(activity.supportFragmentManager, javaClass.simpleName)
    }

    /** Called with the id of the button the user pressed. */
    open fun onButtonClick(viewId: Int) {}

    /** Called once the dialog's views exist. */
    open fun onViewCreated(view: View?) {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.dialog_permission_retain, container, false)
        root.findViewById<TextView>(R.id.message).text = message
        for (id in intArrayOf(R.id.close_iv, R.id.giveup, R.id.open)) {
            root.findViewById<View>(id).setOnClickListener { onButtonClick(it.id) }
        }
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onViewCreated(view)
    }
}
