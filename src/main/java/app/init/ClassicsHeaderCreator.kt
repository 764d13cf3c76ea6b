/*
 * Header factory for SmartRefreshLayout that returns a new ClassicsHeader each time a layout asks
 * for one.
 */
package app.init

import android.content.Context
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator
import com.scwang.smartrefresh.layout.api.RefreshHeader
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.header.ClassicsHeader

object ClassicsHeaderCreator : DefaultRefreshHeaderCreator {
    override fun createRefreshHeader(
        context: Context,
        layout: RefreshLayout
    ): RefreshHeader {
        // No setters are applied, so the library's default header settings stay in effect.
        return ClassicsHeader(context)
    }
}
