/*
 * View helpers that show or hide the soft keyboard through InputMethodManager, and detach a view
 * from its parent.
 */
package com.welvovel.base.ext

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager

fun View.showSoftInput() {
    // Focus is requested first, since the keyboard attaches to the focused view.
    this.requestFocus()
    val inputManager = this.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputManager.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

fun View.hideSoftInput() {
    val inputManager = this.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // Hiding uses the window token, so any view in that window can close the keyboard.
    inputManager.hideSoftInputFromWindow(this.windowToken, 0)
}

/**
 *从父布局中移除
 */
fun View.removefromparent(){
    // A view with no parent is left as it is; the parent is cast to ViewGroup.
    parent?.let {
        (it as ViewGroup).removeView(this)
    }
}
