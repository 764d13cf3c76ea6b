/*
 * Serves as the base for dialog fragments whose dialog is built in onCreateDialog from four
 * subclass hooks: layout, cancelability, style and window attributes. The inflated layout is kept
 * as rootView, so getRootView and findViewById work only after onCreateDialog has run. Child views
 * can report clicks to a host through the OnChildViewClickListener set on the fragment.
 */
package com.welvovel.base.ui

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import androidx.fragment.app.DialogFragment
import java.lang.ref.WeakReference

/**
 * dialogFragment基类
 */

abstract class AbsDialogFragment : DialogFragment() {
    var mContext: Context? = null

    fun getRootView(): View {
        return rootView
    }

    private lateinit var rootView: View
    fun <T : View> findViewById(id: Int): T? {
        return if (rootView != null) rootView.findViewById<T>(id) else null
    }

    /******************
     * 方法回调区域
     */
    var childClickListener: OnChildViewClickListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The WeakReference is dereferenced at once, so mContext ends up holding the host activity
        // directly.
        mContext = WeakReference(activity).get()
        rootView = LayoutInflater.from(mContext).inflate(getLayoutId(), null)

        val dialog = Dialog(mContext!!, getDialogStyle())
        dialog.setContentView(rootView)
        // One flag controls both back-key cancelling and cancelling on an outside touch.
        isCancelable = isDialogCancelable()
        dialog.setCanceledOnTouchOutside(isDialogCancelable())
        // Applied after the content is set, so subclasses can size and position the window last.
        setWindowAttributes(dialog.window)
        return dialog
    }

    abstract fun getLayoutId(): Int
    abstract fun isDialogCancelable(): Boolean
    abstract fun getDialogStyle(): Int
    abstract fun setWindowAttributes(window: Window?)

    /**
     * 控件点击事件回调接口
     */
    fun interface OnChildViewClickListener {
        fun onClick(action: Int, `object`: Any?, tag: Any?)
    }

    fun setOnChildClickListener(listener: OnChildViewClickListener) {
        childClickListener = listener
    }
}
