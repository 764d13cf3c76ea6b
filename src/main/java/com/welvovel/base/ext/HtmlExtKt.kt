/*
 * Converts nullable HTML text to styled text, returning empty text for null or empty input.
 */
package com.welvovel.base.ext

import androidx.core.text.HtmlCompat

/**
 * String Html format .
 */
fun String?.htmlToSpanned(): CharSequence {
    if (isNullOrEmpty()) return ""
    return HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_LEGACY)
}
