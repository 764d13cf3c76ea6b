/*
 * Sets up a registration or password-recovery screen, chosen by an intent extra: type 0 keeps the
 * registration title, and any other value changes the title and the confirm button text. initView
 * reads the extras and a config status, hides the code row when that status is 0, and attaches
 * click listeners. observe hands each of three view-model streams to an observer that holds this
 * activity. countDownCoroutines returns a cancellable per-second countdown job, and skip2Main
 * replaces this screen with MainActivity.
 */
package cn.melnoto.main.page.register

import android.content.Context
import android.content.Intent
import android.view.View

import app.register.listener.LoginInfoObserver
import app.register.listener.LoginStartObserver
import app.register.listener.RegisterClickListener
import app.register.listener.SendSmsClickListener
import app.register.listener.SmsCountdownObserver

import cn.melnoto.main.R
import cn.melnoto.main.page.main.MainActivity

import com.welvovel.base.AppConfig
import com.welvovel.base.ui.BaseVmActivity

import kotlinx.android.synthetic.main.activity_register.*
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

class RegisterActivity : BaseVmActivity<RegisterViewModel>() {
    var type = 0
    var isPlay = false
    var countDownJob: Job? = null

    // Emits total, total - 1, ..., 0 once per second on the main dispatcher
    @ExperimentalCoroutinesApi
    fun countDownCoroutines(
        total: Int,
        scope: CoroutineScope,
        onTick: (Int) -> Unit,
        onStart: (() -> Unit)? = null,
        onFinish: (() -> Unit)? = null
    ): Job {
        // With total = 3, it emits 3, 2, 1, 0, so there are four ticks, and onFinish runs about
        // four seconds after onStart. onCompletion also fires if the returned Job is cancelled
        // early.
        return flow {
            (total downTo 0).forEach {
                emit(it)
                // The delay follows every value, including 0, so finish comes one second after the
                // last tick is shown.
                delay(1000)
            }
        }.flowOn(Dispatchers.Main)
            .onStart { onStart?.invoke() }.onCompletion { onFinish?.invoke() }
            .onEach { onTick.invoke(it) }
            .launchIn(scope)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_register
    }

    override fun getLightMode(): Boolean {
        return true
    }


    override fun initView() {
        if (intent != null) {
            isPlay = intent.getBooleanExtra("isPlay", false)
        }
        type = intent.getIntExtra(KEY_TYPE, 0)
        // This is null when no config is loaded; the code row then stays visible and the register
        // listener gets null.
        val p = AppConfig.getConfigInfo()?.register_status
        setHeadBackgroundColor(R.drawable.bg_main_spread)
        setHeadTitleColor(R.color.white)
        setHeadRightText("登录")
        setHeadRightTextSize(14f)
        if (type == 0) {
            setHeadTitle("注册")
        } else {
            setHeadTitle("找回密码")
            login.setText("确定")
        }
        if (p != null) {
            // Only the exact status 0 hides the code field and its divider; other values leave
            // both shown.
            if (p == 0) {
                et_code_r.visibility = View.GONE
                view_code.visibility = View.GONE
            }
        }
        send_sms_r.setOnClickListener(SendSmsClickListener(activity = this))
        // The listener receives the config status p, not the screen type read above.
        login.setOnClickListener(RegisterClickListener(activity = this, type = p))
    }

    override fun initData() {
    }


    override fun onActionClick() {
        onBackPressed()
    }

    override fun observe() {
        with(mViewModel) {
            smsBean.observe(this@RegisterActivity, SmsCountdownObserver(activity = this@RegisterActivity))
            findPassBean.observe(this@RegisterActivity, LoginStartObserver(activity = this@RegisterActivity))
            loginDataBean.observe(this@RegisterActivity, LoginInfoObserver(activity = this@RegisterActivity))
        }
    }

    override fun viewModelClass(): Class<RegisterViewModel> {
        return RegisterViewModel::class.java
    }

    fun skip2Main() {
        startActivity(Intent(this, MainActivity::class.java))
        // Finishing here removes this screen from the back stack once the main page opens.
        finish()
    }

    companion object {
        /**
         * This key is shared by start and initView, so both must use the same constant.
         */
        val KEY_TYPE = "type"
        fun start(context: Context, type: Int, isPlay: Boolean = false) {
            val intent = Intent(context, RegisterActivity::class.java)
            intent.putExtra("isPlay", isPlay)
            intent.putExtra(KEY_TYPE, type)
            context.startActivity(intent)

        }
    }
}
