package cn.melnoto.main.util

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.welvovel.base.BaseApp

/**
 * The system clipboard, reached through the application context.
 */
class ClipBoardUtil {
    private val manager = BaseApp.instance.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

    /**
     * Text of the first item of the primary clip, or "" when there is none.
     */
    fun paste(): String {
        val clip = manager.primaryClip ?: return ""
        if (clip.itemCount == 0) {
            return ""
        }
        return clip.getItemAt(0).coerceToText(BaseApp.instance)?.toString() ?: ""
    }

    /**
     * Replaces the primary clip with empty text.
     */
    fun clear() {
        manager.setPrimaryClip(ClipData.newPlainText("", ""))
    }
}
