/*
 * Shows a centred progress dialog. The show overload below sets its message resource and
 * cancelable flag, and they are read back from the arguments.
 */
package com.welvovel.base.ui

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.Window
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.fragment.app.FragmentManager
import com.welvovel.base.R

/**
 * Spinner with a message, shown while a request runs.
 */
class ProgressDialogFragment : AbsDialogFragment() {

    companion object {
        private const val KEY_MESSAGE = "message"
        private const val KEY_CANCELABLE = "cancelable"

        fun newInstance(): ProgressDialogFragment {
            return ProgressDialogFragment()
        }
    }

    /**
     * The message and the cancelable flag go in the arguments, so they survive recreation.
     */
    fun show(manager: FragmentManager, @StringRes message: Int, cancelable: Boolean) {
        // This replaces any earlier arguments, so each call starts from its own message and flag.
        arguments = Bundle().apply {
            putInt(KEY_MESSAGE, message)
            putBoolean(KEY_CANCELABLE, cancelable)
        }
        show(manager, "ProgressDialogFragment")
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // 0 means no message. A missing key also reads as 0, and then the layout's own text stays.
        val message = arguments?.getInt(KEY_MESSAGE) ?: 0
        if (message != 0) {
            findViewById<TextView>(R.id.tv_content)?.setText(message)
        }
        return dialog
    }

    override fun getLayoutId(): Int = R.layout.dialog_progress

    /**
     * With no arguments, as when the dialog is shown through DialogFragment's own show, this gives
     * false.
     */
    override fun isDialogCancelable(): Boolean = arguments?.getBoolean(KEY_CANCELABLE) ?: false

    override fun getDialogStyle(): Int = R.style.CenterDialogStyle

    override fun setWindowAttributes(window: Window?) {
        // Only gravity is set here; width and height stay as the window gives them.
        window?.setGravity(Gravity.CENTER)
    }
}
