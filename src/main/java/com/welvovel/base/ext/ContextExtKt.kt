/*
 * Small Context helpers for copying text to the clipboard, showing short toasts and starting an
 * activity in a new task.
 */
package com.welvovel.base.ext

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.widget.Toast

import androidx.annotation.StringRes

/**
 * Copies text into clipboard.
 */
fun Context.copyTextIntoClipboard(text: CharSequence?, label: String? = "") {
    // Null or empty text returns early, so the clipboard keeps its current content.
    if (text.isNullOrEmpty()) return
    val clipboard = applicationContext.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
    // Returns silently when the service is missing or is not a ClipboardManager.
    clipboard ?: return
    val clipData = ClipData.newPlainText(label, text)
    clipboard.setPrimaryClip(clipData)
}

fun Context.showToast(@StringRes resId: Int) {
    Toast.makeText(this, resId, Toast.LENGTH_SHORT).show()
}

fun Context.showToast(msg: CharSequence) {
    Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
}

/**
 * start Activity for the new task.
 */
inline fun Context.startActivityForNewTask(intent: Intent) {
    // Assigning flags replaces any flags already on the intent; NEW_TASK lets a non-Activity
    // context start an activity.
    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
    startActivity(intent)
}
