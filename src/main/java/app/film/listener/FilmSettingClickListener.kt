/*
 * Opens a bottom-positioned film settings dialog with edit, delete and quit entries. The dialog is
 * created, positioned by popFromBottom, given the inflated layout, and then shown last. Each
 * entry's listener receives the same dialog, so it can close it.
 */
package app.film.listener

import android.view.View
import androidx.appcompat.app.AlertDialog
import cn.melnoto.main.R
import cn.melnoto.main.page.main.user.film_list.FilmDetailsActivity

class FilmSettingClickListener(private val activity: FilmDetailsActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        val dialog1 = AlertDialog.Builder(activity, R.style.DefaultDialogStyle).create()
        activity.popFromBottom(dialog1)
        // Inflated with a null parent, so the layout is attached only through setView.
        val dview = View.inflate(activity, R.layout.dialog_film_setting, null)
        dialog1.setView(dview)
        dview.findViewById<View>(R.id.tv_edit)
            .setOnClickListener(FilmDetailAddClickListener(activity, dialog1))
        dview.findViewById<View>(R.id.tv_del)
            .setOnClickListener(FilmDetailsDeleteListener(activity, dialog1))
        dview.findViewById<View>(R.id.tv_quit).setOnClickListener(DialogDismissListener(dialog1))
        dialog1.show()
    }
}
