/*
 * Callback that reports the position chosen in a source-selection dialog.
 */
package cn.talroro

interface OnSourceChangedListener {
    fun onChanged(position: Int)
}
