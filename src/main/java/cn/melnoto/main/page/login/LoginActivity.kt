/*
 * Login screen that wires its input fields and buttons to handler classes and reacts to four
 * view-model streams. Each edit to the phone, password or code field re-runs isSel, which decides
 * whether the login and send_sms buttons look selected. The public fields are shared state: the
 * handlers receive this activity and can read or change them. countDownCoroutines turns a second
 * count into a cancellable ticking job, and skip2Main ends the screen by opening the main page.
 */
package cn.melnoto.main.page.login

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.Window
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import app.login.handlers.LoginDataCacheObserver
import app.login.handlers.LoginDataObserver
import app.login.handlers.LoginViewResetObserver
import app.login.handlers.ForgotPasswordClickListener
import app.login.handlers.FinishClickListener
import app.login.handlers.RegisterClickListener
import app.login.handlers.SmsCountdownObserver
import app.login.handlers.SubmitClickListener
import app.login.handlers.SendSmsClickListener

import cn.melnoto.main.R
import cn.melnoto.main.page.main.MainActivity

import com.welvovel.base.AppConfig
import com.welvovel.base.ui.BaseVmActivity
import com.welvovel.base.util.getSpValue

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

/**
 * 登录
 */
class LoginActivity : BaseVmActivity<LoginViewModel>() {
    var type: Int = 0

    /**
     * Not assigned anywhere in this class, so code holding a reference to this activity has to
     * store a countdown Job here.
     */
    var countDownJob: Job? = null

    /**
     * Comes from the launching intent's isPlay extra and stays false when that extra is absent.
     */
    var isPlay: Boolean = false

    /**
     * When false, isSel also requires the code field, unless register_status is exactly 0.
     */
    var isLogin = true

    companion object {
        /**
         * 启动LoginActivity
         */
        fun start(context: Context) {
            val intent = Intent(context, LoginActivity::class.java)
            // No task flags are added, so the new screen joins the caller's task.
            context.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_login
    }

    override fun viewModelClass(): Class<LoginViewModel> = LoginViewModel::class.java

    override fun initData() {
        // Fills the fields from shared preferences, defaulting to empty. This throws if mContext
        // is null.
        findViewById<EditText>(R.id.et_phone).setText(getSpValue(mContext!!, "phone", ""))
        findViewById<EditText>(R.id.et_password).setText(getSpValue(mContext!!, "password", ""))

    }

    override fun initView() {
        if (intent != null) {
            isPlay = intent.getBooleanExtra("isPlay", false)
        }

        // Null until the config is loaded. The handlers receive it as it is.
        val show = AppConfig.configInfo?.register_status

        findViewById<TextView>(R.id.login).setOnClickListener(
            SubmitClickListener(
                this@LoginActivity, show
            )
        )

        val etPhone = findViewById<EditText>(R.id.et_phone)
        // All three watchers make the same call, so any edit recomputes the login button state
        // from all three fields.
        etPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // 在 afterTextChanged 中更新 login 的 isSelected 状态
                findViewById<TextView>(R.id.login).isSelected = isSel()
            }
        })

        val etPassword = findViewById<EditText>(R.id.et_password)
        etPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // 在 afterTextChanged 中更新 login 的 isSelected 状态
                findViewById<TextView>(R.id.login).isSelected = isSel()
            }
        })
        val etCode = findViewById<EditText>(R.id.et_code)
        etCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // 在 afterTextChanged 中更新 login 的 isSelected 状态
                findViewById<TextView>(R.id.login).isSelected = isSel()
            }
        })


        findViewById<LinearLayout>(R.id.to_register).setOnClickListener(
            RegisterClickListener(
                this@LoginActivity, show
            )
        )
        findViewById<TextView>(R.id.to_setting).setOnClickListener(
            ForgotPasswordClickListener(
                this@LoginActivity, show
            )
        )
        findViewById<TextView>(R.id.send_sms).setOnClickListener(SendSmsClickListener(this@LoginActivity))
        findViewById<ImageView>(R.id.iv_close).setOnClickListener(FinishClickListener(this@LoginActivity))

    }


    /**
     * 检查表单数据是否有效
     */
    fun isSel(): Boolean {
        // Returns true only for an 11-character phone and a 6–18 character password. For example,
        // "13800000000" with "abc123" gives true, but with "abc" it gives false and deselects
        // login. On the true path this method does not set login itself; the watchers assign the
        // result.
        val show = AppConfig.configInfo?.register_status
        val phone = findViewById<EditText>(R.id.et_phone).text.toString()
        val password = findViewById<EditText>(R.id.et_password).text.toString()
        val code = findViewById<EditText>(R.id.et_code).text.toString()
        // In register mode with register_status null or non-zero, an empty code returns false
        // before any button state is changed.
        if (!isLogin) {
            if (show == null || show != 0) {
                if (TextUtils.isEmpty(code)) {
                    return false
                }
            }

        }
        if (!TextUtils.isEmpty(phone) && phone.length == 11) {
            val sendSmsText = findViewById<TextView>(R.id.send_sms).text
            // Only the idle labels get selected, so while a countdown text is showing, send_sms
            // keeps its current state.
            if ("获取验证码" == sendSmsText || "重新发送" == sendSmsText) {
                findViewById<TextView>(R.id.send_sms).isSelected = true
            }
            if (!TextUtils.isEmpty(password) && password.length >= 6 && password.length <= 18) {
                return true
            }
            findViewById<TextView>(R.id.login).isSelected = false
            return false
        }
        findViewById<TextView>(R.id.login).isSelected = false
        findViewById<TextView>(R.id.send_sms).isSelected = false
        return false
    }


    override fun observe() {
        // Each stream is bound to this activity's lifecycle, so its handler stops receiving
        // updates once the screen is destroyed.
        mViewModel.run {
            loginDataBean.observe(this@LoginActivity, LoginDataCacheObserver(this@LoginActivity))
            smsBean.observe(this@LoginActivity, SmsCountdownObserver(this@LoginActivity))
            findPassBean.observe(this@LoginActivity, LoginViewResetObserver(this@LoginActivity))
            registerDataBean.observe(this@LoginActivity, LoginDataObserver(this@LoginActivity))

        }

    }

    /**
     * 执行倒计时（使用协程）
     */
    @ExperimentalCoroutinesApi
    fun countDownCoroutines(
        total: Int,
        scope: CoroutineScope,
        onTick: (Int) -> Unit,
        onStart: (() -> Unit)? = null,
        onFinish: (() -> Unit)? = null
    ): Job {
        // Emits total down to 0 with a one-second delay after every value, including 0. For
        // example, total 60 gives 61 ticks and about 61 seconds before onFinish.
        return flow {
            for (i in total downTo 0) {
                emit(i)
                delay(1000) // 延迟1秒
            }
        }.flowOn(Dispatchers.Main)
            .onStart { onStart?.let { it() } }
            .onCompletion { onFinish?.let { it() } }
            .onEach { onTick(it) }
            .launchIn(scope)
    }

    // 触摸空白区域时关闭页面
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Activity.onTouchEvent only receives touches that no view consumed, so a tap outside the
        // controls closes the screen. Returning true consumes the event.
        finish()
        return true
    }


    override fun setNotittle() {
        super.setNotittle()
        // Window features have to be requested before the content view is set, so this call has to
        // run earlier than setContentView.
        this.supportRequestWindowFeature(Window.FEATURE_NO_TITLE) //设置Activity为无标题,
    }

    override fun getLightMode(): Boolean = true

    /**
     * 跳转主页
     */
    fun skip2Main() {
        startActivity(Intent(this, MainActivity::class.java))
        // Finishing removes the login screen, so Back from the main page does not return here.
        finish()
    }
}
