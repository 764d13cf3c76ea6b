/*
 * Hides the play-history bar and records the dismissal in the fragment's closeConPlayHis flag.
 */
package app.home.listener

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import cn.melnoto.main.R
import cn.melnoto.main.page.main.home.HomeFragment

class HomeCloseHistoryClickListener(private val fragment: HomeFragment) : View.OnClickListener {

    override fun onClick(view: View?) {
        // The !! throws if the fragment's view is gone or has no conPlayHis.
        fragment.view?.findViewById<ConstraintLayout>(R.id.conPlayHis)!!.visibility = View.GONE
        fragment.closeConPlayHis = true
    }
}
