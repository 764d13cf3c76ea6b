/*
 * PermissionX rationale callback that shows the reason dialog for the denied permissions, using
 * the explanation and the two button labels fixed at construction.
 */
package app.permission

import com.permissionx.guolindev.callback.ExplainReasonCallback
import com.permissionx.guolindev.request.ExplainScope

class ExplainReasonHandler(
    private val explainContent: String,
    private val positiveText: String,
    private val negativeText: String
) : ExplainReasonCallback {
    override fun onExplainReason(
        scope: ExplainScope,
        deniedList: List<String>
    ) {
        scope.showRequestReasonDialog(deniedList, explainContent, positiveText, negativeText)
    }
}
