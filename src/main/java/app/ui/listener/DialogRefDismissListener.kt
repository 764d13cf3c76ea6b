/*
 * Click handler that dismisses the dialog held in a shared reference, and throws if that reference
 * is still null.
 */
package app.ui.listener

import android.app.Dialog
import android.view.View
import kotlin.jvm.internal.Ref

class DialogRefDismissListener(private val dialogRef: Ref.ObjectRef<Dialog?>) : View.OnClickListener {

    override fun onClick(v: View?) {
        dialogRef.element!!.dismiss()
    }
}
