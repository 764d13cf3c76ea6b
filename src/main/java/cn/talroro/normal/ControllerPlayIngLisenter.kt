/*
 * Receives playback position updates against a total, and a prepared signal.
 */
package cn.talroro.normal

interface ControllerPlayIngLisenter {
    fun onPlayIng(position: Int, total: Int)
    fun playPrepared()
}
