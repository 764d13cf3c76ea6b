/*
 * Forwards a chosen selection index to changeSelection, with true as its second argument.
 */
package cn.talroro

class SelectionChangeListener(private val activity: VideoDetailsActivity) : OnSourceChangedListener {
    override fun onChanged(index: Int) {
        activity.playerViewModel().changeSelection(index,true)
    }
}
