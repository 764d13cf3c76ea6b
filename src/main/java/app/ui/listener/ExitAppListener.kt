/*
 * Click handler that closes the dialog in the shared reference, throwing if it is unset. It then
 * starts MainActivity again with the boolean extra "exit" set to true.
 */
package app.ui.listener

import android.app.Dialog
import android.content.Intent
import android.view.View
import cn.melnoto.main.page.main.MainActivity
import kotlin.jvm.internal.Ref

class ExitAppListener(private val dialogRef: Ref.ObjectRef<Dialog?>, private val activity: MainActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        dialogRef.element!!.dismiss()
        // Hand the exit request to MainActivity through the "exit" extra
        val intent = Intent(activity, MainActivity::class.java)
        intent.putExtra("exit", true)
        activity.startActivity(intent)
    }
}
