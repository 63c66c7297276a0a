package com.calvevan.major.base.dialog

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding

/**
 * A dialog fragment that shows the views of a view binding.
 *
 * Its subclasses name the same few members in several ways: the binding (createBinding /
 * inflateBinding), the view set-up (onViewCreated(Bundle?) / initViews / initView / setupViews /
 * setupContent), the dialog's side margin and whether the user may cancel it. Each name falls back
 * to the next one, so the one a subclass overrides is the one used.
 */
abstract class BaseFragmentDialog<VB : ViewBinding> : DialogFragment() {

    private var _binding: VB? = null

    protected val binding: VB
        get() = _binding!!

    protected val vb: VB
        get() = binding

    protected open fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): VB =
        createBinding(inflater, container)

    protected open fun createBinding(inflater: LayoutInflater, container: ViewGroup?): VB =
        inflateBinding(inflater, container)

    /** Sets up the views once the binding is made. */
    protected open fun onViewCreated(savedInstanceState: Bundle?) = initViews(savedInstanceState)
    protected open fun initViews(savedInstanceState: Bundle?) = initView(savedInstanceState)
    protected open fun initView(savedInstanceState: Bundle?) = setupViews(savedInstanceState)
    protected open fun setupViews(savedInstanceState: Bundle?) = setupContent(savedInstanceState)
    protected open fun setupContent(savedInstanceState: Bundle?) {}

    /** Runs after the views are set up. */
    protected open fun initData() = bindContent()
    protected open fun bindContent() {}

    /** The dialog's margin to the screen's left and right edges, in pixels. */
    protected open fun getContentOffset(): Int = getCornerRadius()
    protected open fun getCornerRadius(): Int = getDialogMarginTop()
    protected open fun getDialogMarginTop(): Int = getDialogHeight()
    protected open fun getDialogHeight(): Int = dialogMarginBottom
    protected open val dialogMarginBottom: Int
        get() = getDialogMargin()
    protected open fun getDialogMargin(): Int = 0

    protected open fun getDialogGravity(): Int = Gravity.CENTER

    /** Whether back or a touch outside cancels the dialog. */
    protected open fun isDialogCancelable(): Boolean = isCancelableOnBack()
    protected open fun isCancelableOnBack(): Boolean = isOutsideCancelable()
    protected open fun isOutsideCancelable(): Boolean = shouldCancelOnTouchOutside()
    protected open fun shouldCancelOnTouchOutside(): Boolean = isCancelableOnTouchOutside()
    protected open fun isCancelableOnTouchOutside(): Boolean = isCancelOnTouchOutside()
    protected open fun isCancelOnTouchOutside(): Boolean = shouldInterceptBack()
    protected open fun shouldInterceptBack(): Boolean = shouldInterceptBack
    protected open val shouldInterceptBack: Boolean
        get() = shouldShowRationale()
    protected open fun shouldShowRationale(): Boolean = true

    protected open fun onDialogShown() {}
    protected open fun onDialogAttached() {}
    protected open fun onDialogDismissed() {}
    protected open fun onDialogClosed() {}
    protected open fun onPrivacyCancel() {}

    open fun clearViewCache() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCancelable = isDialogCancelable()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = inflateBinding(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onViewCreated(savedInstanceState)
        initData()
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.run {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setGravity(getDialogGravity())
            setLayout(
                resources.displayMetrics.widthPixels - 2 * getContentOffset(),
                WindowManager.LayoutParams.WRAP_CONTENT
            )
        }
        onDialogShown()
        onDialogAttached()
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        onPrivacyCancel()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDialogDismissed()
        onDialogClosed()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
