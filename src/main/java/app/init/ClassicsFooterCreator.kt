/*
 * Supplies SmartRefreshLayout's default footer: each call builds a fresh ClassicsFooter for the
 * requesting context.
 */
package app.init

import android.content.Context
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator
import com.scwang.smartrefresh.layout.api.RefreshFooter
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.footer.ClassicsFooter

object ClassicsFooterCreator : DefaultRefreshFooterCreator {
    override fun createRefreshFooter(
        context: Context,
        layout: RefreshLayout
    ): RefreshFooter {
        // Each layout gets its own footer instance, with its drawable size set to 20.
        return ClassicsFooter(context).setDrawableSize(20f)
    }
}
