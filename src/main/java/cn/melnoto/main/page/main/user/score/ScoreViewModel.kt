package cn.melnoto.main.page.main.user.score

import com.welvovel.base.ui.BaseViewModel

/**
 * 积分明细 activity's view model; the lists load in each ScoreInfoFragment's own ScoreInfoViewModel.
 */
class ScoreViewModel : BaseViewModel()
