/*
 * Builds and shows a new hint dialog from the dialog_hint layout in the default dialog style on
 * each click.
 */
package app.callbacks

import android.view.View
import androidx.appcompat.app.AlertDialog
import cn.talroro.R
import cn.talroro.VideoDetailFragment

class VideoDetailQuitDialogClickListener(private val fragment: VideoDetailFragment) : View.OnClickListener {

    override fun onClick(v: View) {
        val dialog: AlertDialog = AlertDialog.Builder(fragment.mContext, R.style.DefaultDialogStyle).create()
        val view: View = View.inflate(fragment.mContext, R.layout.dialog_hint, null)

        dialog.setView(view)

        // The quit button's listener is given the fragment and the dialog made here.
        view.findViewById<View>(R.id.tv_quit).setOnClickListener(HintDialogClickListener(fragment, dialog))

        dialog.show()
    }

}
