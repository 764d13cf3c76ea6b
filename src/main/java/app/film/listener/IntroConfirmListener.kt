package app.film.listener

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import cn.melnoto.main.page.main.user.film_list.AddFilmActivity

class IntroConfirmListener(
    private val input: EditText,
    private val activity: AddFilmActivity,
    private val textView: TextView,
    private val position: Int,
    private val dialog: AlertDialog
) : View.OnClickListener {
    /**
     * Stores the typed recommendation on the film at position and shows it in the row.
     */
    override fun onClick(v: View) {
        val intro = input.text.toString()
        AddFilmActivity.list[position].intro = intro
        textView.text = intro
        activity.isSel()
        dialog.dismiss()
    }
}
