/*
 * Runs view-model work in viewModelScope coroutines and turns failures into observable UI state.
 * launch and launch2 first refresh the shared AppConfig.network flag from ConnectivityManager when
 * it is false, and post the result on the "network" event bus. They then either run the block or
 * hand a ConnectException to the error callback. Other failures go through onError, which writes
 * toastStr or handles an expired login, before reaching error. Screens observe toastStr and
 * submitting.
 */
package com.welvovel.base.ui

import android.content.Context
import android.net.ConnectivityManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.LogUtils
import com.google.gson.JsonParseException
import com.welvovel.base.AppConfig
import com.welvovel.base.BaseApp
import com.welvovel.base.bean.ApiException
import com.jeremyliao.liveeventbus.LiveEventBus
import java.io.IOException
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import javax.net.ssl.SSLException
import javax.net.ssl.SSLHandshakeException
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import okhttp3.internal.http2.StreamResetException

open class BaseViewModel : ViewModel() {

    /**
     * API error code that onError treats as an expired login; subclasses may override it.
     */
    open var login_invalid_code = 199

    open val submitting: MutableLiveData<Boolean> = MutableLiveData()
    open val toastStr: MutableLiveData<String> = MutableLiveData()

    /**
     * The first matching branch wins, so ApiException is tested before transport errors; a
     * matching login code clears user info and posts false on "user_login_state_changed" instead
     * of showing a message.
     */
    fun onError(e: Exception) {
        if (e is ApiException) {
            if (e.code == login_invalid_code) {
                onLoginInvalid()
                //通知登录界面
                LiveEventBus.get("user_login_state_changed", Boolean::class.javaObjectType).post(false)
            } else {
                toastStr.value = e.message
            }
        } else if (e is ConnectException) {
            toastStr.value = "连接失败"
        } else if (e is SocketTimeoutException) {
            toastStr.value = "连接超时"
        } else if (e is JsonParseException) {
            toastStr.value = "数据错误"
        }else if(e is InterruptedException){
            Thread.currentThread().interrupt()
        } else if (e is UnknownHostException) {
            toastStr.value = "网络错误"
        } else if (e is StreamResetException || e is SocketException || e is IOException || e is SSLHandshakeException || e is SSLException) {
            // other transport errors are not reported
        } else {
            // Any exception matching no branch above is logged with its stack trace and shown as a
            // fixed generic message.
            LogUtils.e(e.message)
            e.printStackTrace()
            toastStr.value = "未知错误"
        }
    }

    /**
     * The block runs in viewModelScope, so it is cancelled when the view model is cleared;
     * failures surface when the Deferred is awaited.
     */
    fun <T> async(block: suspend () -> T): Deferred<T> = viewModelScope.async {
        block()
    }

    /**
     * Cancels the job only while it is still active; a null job is ignored.
     */
    fun cancelJob(job: Job?) {
        job?.let {
            if (it.isActive && !it.isCompleted && !it.isCancelled) {
                it.cancel()
            }
        }
    }

    fun launch(
        block: suspend () -> Unit,
        error: (suspend (Exception) -> Unit)? = null,
        cancel: (suspend (Exception) -> Unit)? = null,

) : Job {
        if (AppConfig.network && !AppConfig.inHost) {
            // baseUrl is read but its value is not used
            AppConfig.baseUrl
        }
        return viewModelScope.launch {
            if (!AppConfig.network) {
                val cm = BaseApp.instance.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val ni = cm.activeNetworkInfo
                AppConfig.network = ni != null && ni.isConnected
                LiveEventBus.get("network", Boolean::class.javaObjectType).post(AppConfig.network)
            }
            if (AppConfig.network && !AppConfig.inHost) {
                // baseUrl is read but its value is not used
                AppConfig.baseUrl
            }
            // The block runs only when both the network flag and AppConfig.inHost are true;
            // otherwise error gets a new ConnectException without passing through onError, so no
            // toast appears.
            try {
                if (AppConfig.network && AppConfig.inHost) {
                    block()
                } else {
                    error?.invoke(ConnectException())
                }
            } catch (e: Exception) {
                // Cancellation reaches only the cancel callback, so cancelled work never toasts;
                // other exceptions go to onError first, then to error.
                when (e) {
                    is CancellationException -> {
                        cancel?.invoke(e)
                    }
                    else -> {
                        onError(e)
                        error?.invoke(e)
                    }
                }

            }
        }
    }


    /**
     * Like launch, but ignores AppConfig.inHost and refreshes the network flag on the calling
     * thread before the coroutine starts.
     */
    fun launch2(
        block: suspend () -> Unit,
        error: (suspend (Exception) -> Unit)? = null,
        cancel: (suspend (Exception) -> Unit)? = null
    ) : Job{
        if (!AppConfig.network) {
            val cm = BaseApp.instance.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val ni = cm.activeNetworkInfo
            AppConfig.network = ni != null && ni.isConnected
            LiveEventBus.get("network", Boolean::class.javaObjectType).post(AppConfig.network)
        }
        return viewModelScope.launch {
            try {
                if (!AppConfig.network) {
                    error?.invoke(ConnectException())
                } else {
                    block()
                }
            } catch (e: Exception) {
                when (e) {
                    is CancellationException -> {
                        cancel?.invoke(e)
                    }
                    else -> {
                        onError(e)
                        error?.invoke(e)
                    }
                }
            }
        }
    }

    fun onLoginInvalid() {
        AppConfig.clearUserInfo()
    }

}
