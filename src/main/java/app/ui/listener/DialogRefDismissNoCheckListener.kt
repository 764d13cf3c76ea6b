/*
 * Click handler that dismisses the dialog in a shared reference, whose element must be assigned
 * before the first click.
 */
package app.ui.listener

import android.app.Dialog
import android.view.View
import kotlin.jvm.internal.Ref

class DialogRefDismissNoCheckListener(private val dialogRef: Ref.ObjectRef<Dialog>) : View.OnClickListener {

    override fun onClick(v: View?) {
        dialogRef.element.dismiss()
    }
}
