/*
 * Runnable that puts failure text on the controller, shows its play-error view, then calls the
 * view model's feedback.
 */
package app.callbacks

import cn.talroro.VideoDetailsActivity

class ErrorFeedbackTask(val activity: VideoDetailsActivity) : Runnable {
    override fun run() {
        activity.controller!!.updateJiexiProgess("嗅探资源失败,请换来源或者联系客服解决！")
        activity.controller!!.showPlayErrorView()
        activity.mViewModel.feedback(0,true,true)
    }
}
