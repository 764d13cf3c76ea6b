/*
 * Fills the layout's texts from the constructor arguments, each of which defaults to an empty
 * string. The click handlers are attached once the base class has built the dialog.
 * setWindowAttributes makes the window full width, as tall as its content, and centered.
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
 * Confirm dialog: a message with an OK button (R.id.tv_enter) and a cancel button
 * (R.id.tv_cancel). Either button reports its id to the child click listener and closes the
 * dialog.
 */
class ComfirmDialogFragment(
    private val sure: String = "",
    private val cancel: String = "",
    private val message: String = ""
) : AbsDialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The ?. calls skip any id that is missing from the layout.
        findViewById<TextView>(R.id.tv_content)?.text = message
        findViewById<TextView>(R.id.tv_enter)?.let {
            it.text = sure
            it.setOnClickListener {
                // The listener runs before dismiss, with null for the other two arguments.
                childClickListener?.onClick(R.id.tv_enter, null, null)
                dismiss()
            }
        }
        findViewById<TextView>(R.id.tv_cancel)?.let {
            it.text = cancel
            it.setOnClickListener {
                childClickListener?.onClick(R.id.tv_cancel, null, null)
                dismiss()
            }
        }
        return dialog
    }

    override fun getLayoutId(): Int = R.layout.dialog_comfirm

    override fun isDialogCancelable(): Boolean = true

    override fun getDialogStyle(): Int = R.style.CenterDialogStyle

    override fun setWindowAttributes(window: Window?) {
        window?.let {
            val params: WindowManager.LayoutParams = it.attributes
            // Full width together with the centered gravity leaves only the height to the content.
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            params.height = WindowManager.LayoutParams.WRAP_CONTENT
            params.gravity = Gravity.CENTER
            it.attributes = params
        }
    }
}
