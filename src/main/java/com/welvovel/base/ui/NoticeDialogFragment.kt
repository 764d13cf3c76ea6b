/*
 * Shows a centred notice whose title, content and button text are passed in through the fragment
 * arguments and read back when the dialog is built. Tapping the button passes R.id.tv_enter to
 * childClickListener before the dialog is dismissed.
 */
package com.welvovel.base.ui

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import com.welvovel.base.R

/**
 * Notice from the server config: title, content and one button, which reports R.id.tv_enter to
 * the child click listener and closes the dialog.
 */
class NoticeDialogFragment : AbsDialogFragment() {

    companion object {
        private const val KEY_BUTTON = "button"
        private const val KEY_CONTENT = "content"
        private const val KEY_TITLE = "title"

        /**
         * The values go into the arguments Bundle rather than into fields, so a fragment the
         * system recreates still reads them in onCreateDialog.
         */
        fun instance(button: String, content: String, title: String): NoticeDialogFragment? {
            val fragment = NoticeDialogFragment()
            fragment.arguments = Bundle().apply {
                putString(KEY_BUTTON, button)
                putString(KEY_CONTENT, content)
                putString(KEY_TITLE, title)
            }
            return fragment
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Each lookup uses ?., so a view missing from the layout is skipped, and a missing
        // argument sets the text to null.
        findViewById<TextView>(R.id.tv_title)?.text = arguments?.getString(KEY_TITLE)
        findViewById<TextView>(R.id.tv_content)?.text = arguments?.getString(KEY_CONTENT)
        findViewById<TextView>(R.id.tv_enter)?.let {
            it.text = arguments?.getString(KEY_BUTTON)
            it.setOnClickListener {
                // The two nulls fill the listener's other parameters. A close that does not go
                // through this button reports nothing, since only this listener calls
                // childClickListener.
                childClickListener?.onClick(R.id.tv_enter, null, null)
                dismiss()
            }
        }
        return dialog
    }

    override fun getLayoutId(): Int = R.layout.dialog_notice

    override fun isDialogCancelable(): Boolean = true

    override fun getDialogStyle(): Int = R.style.CenterDialogStyle

    override fun setWindowAttributes(window: Window?) {
        window?.let {
            // The edited params are assigned back, because Window applies attribute changes
            // through setAttributes.
            val params: WindowManager.LayoutParams = it.attributes
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            params.height = WindowManager.LayoutParams.WRAP_CONTENT
            params.gravity = Gravity.CENTER
            it.attributes = params
        }
    }
}
